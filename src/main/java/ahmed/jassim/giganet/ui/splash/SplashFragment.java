/*
 * Shows the splash layout and, once its view exists, posts a start of MainActivity on a Handler
 * owned by the fragment, to run 3000 ms later. The launch uses the new-task and clear-task flags,
 * so the main screen replaces the whole task and back does not return to the splash. onDestroyView
 * removes every pending post, so the launch only happens while the view still exists.
 */
package ahmed.jassim.giganet.ui.splash;

import ahmed.jassim.giganet.R;
import ahmed.jassim.giganet.ui.main.MainActivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dagger.android.support.DaggerFragment;

public class SplashFragment extends DaggerFragment {

    private final Handler handler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_splash, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The delay is in milliseconds, and one post is made each time the view is created.
        handler.postDelayed(this::startMainActivity, 3000);
    }

    @Override
    public void onDestroyView() {
        // Leaving before the delay ends cancels the start of the browse screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    private void startMainActivity() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
