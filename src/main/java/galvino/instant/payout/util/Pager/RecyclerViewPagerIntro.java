package galvino.instant.payout.util.Pager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import app.banner.ui.IntroPageScrollListener;

/**
 * The intro pager: the same as RecyclerViewPagerHome, driven by app.banner.ui.AutoScrollTask with
 * any mode but 0 and kept in step with swipes by IntroPageScrollListener.
 */
public class RecyclerViewPagerIntro extends RecyclerView {
    /** Milliseconds between auto-scroll ticks, as for the home pager. */
    public static int scrollInterval = 6000;
    /** The page shown last; -1 before any page, so the next tick goes to page 0. */
    public int currentPosition = -1;

    public RecyclerViewPagerIntro(Context context) {
        this(context, null);
    }

    public RecyclerViewPagerIntro(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new IntroPageScrollListener(this));
    }
}
