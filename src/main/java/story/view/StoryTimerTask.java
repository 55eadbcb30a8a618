package story.view;

import progress.ProgressSegment;

import galvino.instant.payout.util.storyview.StoryView;
import galvino.instant.payout.util.storyview.progress.StoriesProgressView;

public final class StoryTimerTask implements Runnable {
    public final int mode;
    public final StoryView storyView;

    /**
     * Mode 0 polls the touch on a background thread, mode 1 pauses and hides the controls, and any
     * other mode shows them again.
     */
    public StoryTimerTask(StoryView storyView, int i) {
        this.mode = i;
        this.storyView = storyView;
    }

    @Override
    public final void run() {

        switch (mode){
            case 0: {
                // Counts how long the touch is held; after 500 ms it counts as a long press
                while (storyView.touching) {
                    try {
                        Thread.sleep(100L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    storyView.touchDuration += 100L;
                    if (storyView.touchDuration >= 500L && !storyView.longPressed) {
                        storyView.longPressed = true;
                        // Without an activity the loop ends here and longPressed stays true.
                        if (storyView.getActivity() == null) {
                            return;
                        }
                        storyView.getActivity().runOnUiThread(new StoryTimerTask(storyView, 1));
                    }
                }
                // The UI restore is posted only after a hold that reached 500 ms, so a short tap
                // never shows the controls here.
                storyView.longPressed = false;
                if (storyView.getActivity() != null && storyView.touchDuration >= 500) {
                    storyView.getActivity().runOnUiThread(new StoryTimerTask(storyView, 2));
                }
                return;
            }
            case 1 :
                storyView.progressView.pause();
                storyView.setControlsVisibility(8);
                break;
            default: {
                int i = StoryView.DEFAULT_CODE;
                storyView.setControlsVisibility(0);
                StoriesProgressView progressView = storyView.progressView;
                int current = progressView.current;
                // A negative current means no segment is active, so the list lookup is skipped.
                if (current >= 0) {
                    ProgressSegment segment = (ProgressSegment) progressView.segments.get(current);
                    segment.getClass();
                }
            }
        }
    }
}
