package ahmed.jassim.giganet.ui.search;

import ahmed.jassim.giganet.R;

import androidx.fragment.app.FragmentActivity;

/**
 * The search screen: activity_search hosts SearchFragment.
 */
public class SearchActivity extends FragmentActivity {

    public SearchActivity() {
        super(R.layout.activity_search);
    }
}
