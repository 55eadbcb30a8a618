/*
 * Records the first visible item of a RecyclerViewPagerIntro into its currentPosition on every
 * scroll state change; AutoScrollTask reads that value to choose the next page.
 */
package app.banner.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import galvino.instant.payout.util.Pager.RecyclerViewPagerIntro;

public final class IntroPageScrollListener extends RecyclerView.OnScrollListener {
    public final RecyclerViewPagerIntro pager;

    public IntroPageScrollListener(RecyclerViewPagerIntro pager) {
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
        // Requires a LinearLayoutManager. An empty list stores -1, and from -1 AutoScrollTask
        // scrolls to 0.
        pager.currentPosition = ((LinearLayoutManager) pager.getLayoutManager()).findFirstVisibleItemPosition();
    }
}
