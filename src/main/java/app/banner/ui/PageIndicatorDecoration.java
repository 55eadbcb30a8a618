/*
 * Draws a row of dots over the bottom of a horizontal RecyclerView, one dot per adapter item, plus
 * a highlighted dot that tracks the first visible page. getItemOffsets reserves a bottom strip
 * under each item. onDrawOver runs after the items are drawn, centres the dots in that strip and
 * slides the highlight as the page is dragged.
 */
package app.banner.ui;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class PageIndicatorDecoration extends RecyclerView.ItemDecoration {
    /**
     * Read from the system resources once when the class loads, so every size below is in pixels
     * for that density.
     */
    public static final float density = Resources.getSystem().getDisplayMetrics().density;
    public final AccelerateDecelerateInterpolator interpolator;
    public final Paint dotPaint;
    public int selectedColor = -570425344;
    public int unselectedColor = 855638016;
    public final int bottomOffset = (int) (16 * density);
    public final float dotSize = 4 * density;
    public final float dotSpacing = 8 * density;

    /**
     * The two colours replace the field defaults. The Paint strokes circles with a line as wide as
     * the dot size.
     */
    public PageIndicatorDecoration(int selectedDotColor, int unselectedDotColor) {
        interpolator = new AccelerateDecelerateInterpolator();
        dotPaint = new Paint();
        dotPaint.setStrokeWidth(dotSize);
        dotPaint.setStyle(Paint.Style.STROKE);
        dotPaint.setAntiAlias(true);
        selectedColor = selectedDotColor;
        unselectedColor = unselectedDotColor;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = bottomOffset;
    }

    @Override
    public final void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        int itemCount = parent.getAdapter().getItemCount();
        // Example at density 2 with 3 items in a 1080 px list: dots are 8 px and gaps 16 px, so
        // totalLength is 3×8 + 2×16 = 56 and firstDotLeft is (1080 − 56) / 2 = 512. The loop then
        // draws at x = 512, 536 and 560.
        float totalLength = (itemCount * dotSize) + (Math.max(0, itemCount - 1) * dotSpacing);
        float firstDotLeft = (parent.getWidth() - totalLength) / 2;
        float dotY = parent.getHeight() - bottomOffset / 2f;
        Paint paint = dotPaint;
        paint.setColor(unselectedColor);
        float itemWidth = dotSize + dotSpacing;
        float x = firstDotLeft;
        for (int i = 0; i < itemCount; i++) {
            c.drawCircle(x, dotY, dotSize / 2, paint);
            x += itemWidth;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        int activePosition = layoutManager.findFirstVisibleItemPosition();
        if (activePosition == RecyclerView.NO_POSITION) {
            return;
        }
        View activeChild = layoutManager.findViewByPosition(activePosition);
        int activeChildLeft = activeChild.getLeft();
        int width = activeChild.getWidth();
        int childRight = activeChild.getRight();
        // Progress measures how far the first visible page has slid out to the left. A 1080 px
        // page at left −540 gives 0.5, which the accelerate-decelerate curve keeps at 0.5. The
        // highlight then sits 12 px, half of itemWidth 24, past its own dot.
        float progress = interpolator.getInterpolation(activeChildLeft * -1 / (float) width);
        paint.setColor(selectedColor);
        if (progress == 0) {
            c.drawCircle(firstDotLeft + itemWidth * activePosition, dotY, dotSize / 2, paint);
        } else {
            // Shift the active dot towards the next one while the page is being swiped
            float next = (dotSpacing * progress) + (dotSize * progress) + (itemWidth * activePosition + firstDotLeft);
            c.drawCircle(next, dotY, dotSize / 2, paint);
        }
    }
}
