/*
 * Hosts the details screen: reads a movie id from the launching intent's extras and places a
 * MovieDetailsFragment built for that id into the details frame.
 */
package ahmed.jassim.giganet.ui.details;

import ahmed.jassim.giganet.R;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

public class DetailsActivity extends FragmentActivity {
    public static final String MOVIE_ID = "movieId";
    private static final String TAG = "DetailsActivity";

    /**
     * Stays 0 when the intent has no extras, and getInt also yields 0 when the key is absent.
     */
    private int movieId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);

        final Bundle bundle = getIntent().getExtras();
        if (bundle != null)
            movieId = bundle.getInt(MOVIE_ID);

        Log.d(TAG, "onCreate: movieId " + movieId);

        // Runs after setContentView so the details_frame container exists for the fragment
        // transaction.
        startFragment();
    }

    private void startFragment() {
        final MovieDetailsFragment movieDetailsFragment = MovieDetailsFragment.newInstance(movieId);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.details_frame, movieDetailsFragment)
                .commit();
    }
}
