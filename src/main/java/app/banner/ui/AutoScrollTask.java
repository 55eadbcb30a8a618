/*
 * Advances a banner pager by one page each time a timer fires, wrapping from the last page back to
 * the first. Mode 0 expects a RecyclerViewPagerHome and any other mode a RecyclerViewPagerIntro; a
 * mismatched pager fails the cast. The page it starts from is the pager's currentPosition, which
 * the matching scroll listener rewrites on every scroll state change.
 */
package app.banner.ui;

import androidx.recyclerview.widget.RecyclerView;

import java.util.TimerTask;

import galvino.instant.payout.util.Pager.RecyclerViewPagerHome;
import galvino.instant.payout.util.Pager.RecyclerViewPagerIntro;

public final class AutoScrollTask extends TimerTask {
    public final int mode;
    public final RecyclerView pager;

    public AutoScrollTask(RecyclerView pager, int mode) {
        super();
        this.mode = mode;
        this.pager = pager;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        RecyclerView pager = this.pager;
        switch (mode) {
            case 0: {
                RecyclerViewPagerHome home = (RecyclerViewPagerHome) pager;
                int i = RecyclerViewPagerHome.scrollInterval;
                home.getClass();
                // Example with 5 items: currentPosition 4 meets 4 >= 4, becomes -1, and the pager
                // scrolls to 0, while currentPosition 2 scrolls to 3. A null adapter throws here
                // and is only logged.
                try {
                    // Wrap around to the first page after the last one
                    if (home.currentPosition >= home.getAdapter().getItemCount() - 1) {
                        home.currentPosition = -1;
                    }
                    home.smoothScrollToPosition(1 + home.currentPosition);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            default:
                RecyclerViewPagerIntro intro = (RecyclerViewPagerIntro) pager;
                int i2 = RecyclerViewPagerIntro.scrollInterval;
                intro.getClass();
                try {
                    if (intro.currentPosition >= intro.getAdapter().getItemCount() - 1) {
                        intro.currentPosition = -1;
                    }
                    intro.smoothScrollToPosition(1 + intro.currentPosition);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                break;
        }
    }
}
