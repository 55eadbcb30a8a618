package galvino.instant.payout.util.storyview;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import galvino.instant.payout.util.storyview.progress.StoriesProgressView;

/**
 * The bundled story viewer's dialog (StoryView library): a full-screen DialogFragment with a
 * segmented progress bar; a long press (story.view.StoryTimerTask) pauses it and hides the
 * controls, the close button (story.view.StoryCloseListener) dismisses it.
 */
public class StoryView extends DialogFragment {
    public static final int DEFAULT_CODE = 0;

    public boolean touching;
    public long touchDuration;
    public boolean longPressed;
    public StoriesProgressView progressView;
    /** The views hidden during a long press (close button, title, ...). */
    public View[] controls = new View[0];

    public void setControlsVisibility(int visibility) {
        for (View view : controls) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
        if (progressView != null) {
            progressView.setVisibility(visibility);
        }
    }
}
