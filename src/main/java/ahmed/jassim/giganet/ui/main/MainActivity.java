package ahmed.jassim.giganet.ui.main;

import ahmed.jassim.giganet.R;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import dagger.android.AndroidInjection;

/**
 * The browse screen: activity_main hosts MainFragment, which the application's injector injects.
 */
public class MainActivity extends FragmentActivity {

    public MainActivity() {
        super(R.layout.activity_main);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }
}
