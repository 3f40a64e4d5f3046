package ahmed.jassim.giganet.ui.main;

import ahmed.jassim.giganet.R;
import ahmed.jassim.giganet.utils.DaggerFragmentActivity;

/**
 * The browse screen: activity_main hosts MainFragment.
 */
public class MainActivity extends DaggerFragmentActivity {

    public MainActivity() {
        super(R.layout.activity_main);
    }
}
