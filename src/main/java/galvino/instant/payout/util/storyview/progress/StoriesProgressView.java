package galvino.instant.payout.util.storyview.progress;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import progress.ProgressSegment;

/** The story viewer's segmented progress bar: one ProgressSegment per story, current = the running one. */
public class StoriesProgressView extends LinearLayout {
    public final List<ProgressSegment> segments = new ArrayList<>();
    public int current = -1;

    public StoriesProgressView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    /** Stops the running segment where it is. */
    public void pause() {
        if (current >= 0 && current < segments.size()) {
            segments.get(current).pause();
        }
    }
}
