package story.view;

import android.view.View;

import galvino.instant.payout.util.storyview.StoryView;

public final class StoryCloseListener implements View.OnClickListener {
    public final StoryView storyView;

    public StoryCloseListener(StoryView storyView) {
        this.storyView = storyView;
    }

    @Override
    public final void onClick(View view) {
        int i = StoryView.DEFAULT_CODE;
        // The state-loss variant still dismisses after the host state is saved, at the cost of
        // losing dialog state.
        storyView.dismissAllowingStateLoss();
    }
}
