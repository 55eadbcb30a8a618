package handlers;

import androidx.core.widget.NestedScrollView;

import galvino.instant.payout.activity.Q_ReferFriendHistory;

/**
 * Paging listener of the standalone friend-referral history. Unlike the referral tab's
 * app.refer.listeners.ReferHistoryScrollListener, the screen keeps no current/total page (it asks
 * for page "1" once), so reaching the bottom has no further page to ask for.
 */
public final class ReferHistoryScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final Q_ReferFriendHistory activity;

    public ReferHistoryScrollListener(Q_ReferFriendHistory activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    }
}
