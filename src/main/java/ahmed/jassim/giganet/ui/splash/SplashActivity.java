/*
 * Shows the splash screen by setting the activity_splash layout as this activity's content when it
 * is created.
 */
package ahmed.jassim.giganet.ui.splash;

import ahmed.jassim.giganet.R;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public class SplashActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
    }
}
