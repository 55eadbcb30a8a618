/*
 * Keeps RecyclerViewPagerHome.currentPosition in step with the page on screen, so AutoScrollTask
 * advances from the page the user actually sees.
 */
package app.banner.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import galvino.instant.payout.util.Pager.RecyclerViewPagerHome;

public final class HomePageScrollListener extends RecyclerView.OnScrollListener {
    public final RecyclerViewPagerHome pager;

    public HomePageScrollListener(RecyclerViewPagerHome pager) {
        super();
        this.pager = pager;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager layoutManager = pager.getLayoutManager();
        // Runs on every state change (drag, settle, idle). The cast needs a LinearLayoutManager,
        // and an empty list yields RecyclerView.NO_POSITION, which is -1.
        pager.currentPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
    }
}
