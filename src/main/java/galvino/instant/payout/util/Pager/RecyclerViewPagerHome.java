package galvino.instant.payout.util.Pager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import app.banner.ui.HomePageScrollListener;

/**
 * The home screen's banner pager: a RecyclerView that app.banner.ui.AutoScrollTask (mode 0)
 * advances one page per tick from currentPosition, and whose HomePageScrollListener keeps
 * currentPosition on the page a manual swipe leaves showing. The layout manager is the caller's
 * (the listener and the task expect a LinearLayoutManager).
 */
public class RecyclerViewPagerHome extends RecyclerView {
    /** Milliseconds between auto-scroll ticks; the app's other carousel also turns every 6 s. */
    public static int scrollInterval = 6000;
    /** The page shown last; -1 before any page, so the next tick goes to page 0. */
    public int currentPosition = -1;

    public RecyclerViewPagerHome(Context context) {
        this(context, null);
    }

    public RecyclerViewPagerHome(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new HomePageScrollListener(this));
    }
}
