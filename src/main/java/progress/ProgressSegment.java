package progress;

import android.content.Context;
import android.widget.ProgressBar;

/** One segment of the story viewer's progress bar (StoriesProgressView): a bar that can pause. */
public class ProgressSegment extends ProgressBar {
    public boolean paused;

    public ProgressSegment(Context context) {
        super(context, null, android.R.attr.progressBarStyleHorizontal);
    }

    public void pause() {
        paused = true;
    }
}
