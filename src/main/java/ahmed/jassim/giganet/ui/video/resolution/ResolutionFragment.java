/*
 * Shows a Leanback guided step that lists the resolutions it was given. When the user picks one,
 * it returns that resolution's URL to the target fragment through onActivityResult under the extra
 * "result", then pops itself off the back stack. The list travels in the fragment arguments and is
 * read in onCreate before the step builds its actions. Each action's id is the index of its
 * resolution in that list.
 */
package ahmed.jassim.giganet.ui.video.resolution;

import ahmed.jassim.giganet.R;
import ahmed.jassim.giganet.models.Resolution;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.leanback.app.GuidedStepSupportFragment;
import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.GuidedAction;

import java.util.ArrayList;
import java.util.List;

public class ResolutionFragment extends GuidedStepSupportFragment {
    private static final String TAG = "ResolutionFragment";
    private static final String ARG_RESOLUTIONS = "resolutions";
    /**
     * Null until onCreate reads it from the arguments.
     */
    private List<Resolution> resolutions;

    /**
     * Used when the framework recreates the fragment. The list then comes back from the saved
     * arguments.
     */
    public ResolutionFragment() {
    }

    /**
     * The list is kept in the arguments, in the order passed, so a recreated step shows it too.
     * Action ids are positions in it, so its order must not change while the step is shown.
     */
    public ResolutionFragment(List<Resolution> resolutions) {
        Bundle args = new Bundle();
        // Copied into an ArrayList so it can be stored with putSerializable. The Resolution
        // elements must also be serializable for the arguments to be saved.
        args.putSerializable(ARG_RESOLUTIONS, new ArrayList<>(resolutions));
        setArguments(args);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, which calls onCreateActions.
        resolutions = (List<Resolution>) requireArguments().getSerializable(ARG_RESOLUTIONS);
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public GuidanceStylist.Guidance onCreateGuidance(Bundle savedInstanceState) {
        return new GuidanceStylist.Guidance(getString(R.string.choose_resolution)
                , "", "", null);
    }

    @Override
    public void onCreateActions(@NonNull List<GuidedAction> actions,
                                Bundle savedInstanceState) {
        for (int i = 0; i < resolutions.size(); i++) {
            // With two resolutions, the actions get ids 0 and 1, titled with each one's type.
            actions.add(new GuidedAction.Builder(requireContext()).id(i)
                    .title(resolutions.get(i).getType()).build());
        }

    }

    @Override
    public void onGuidedActionClicked(GuidedAction guidedAction) {
        Log.d(TAG, "onGuidedActionClicked: " + guidedAction.getId());
        String url = null;
        // Maps the clicked id back to a list index. For example, id 1 yields the second
        // resolution's URL, and an id outside 0..size-1 leaves url null.
        for (int i = 0; i < resolutions.size(); i++) {
            if (guidedAction.getId() == i) {
                url = resolutions.get(i).getUrl();
                break;
            }
        }
        if (url != null) {
            Intent intent = new Intent();
            intent.putExtra("result", url);
            // getTargetFragment must have been set by the caller, or this call fails on null.
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
        }
        // Pops on every click, including when no URL was found and no result was sent.
        getParentFragmentManager().popBackStack();
    }

}
