/*
 * Lets a ViewDragHelper drag tag views inside a TagContainerLayout, clamped to its padding, and on
 * release snaps the dragged view to the nearest slot in the layout's n0 array. The release handler
 * reorders the m0 list and the layout's children together so that tag, list position and child
 * index agree. It then has the helper l0 settle the view into place.
 */
package offerwall.ui;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import co.lujun.androidtagview.TagContainerLayout;

import java.util.ArrayList;

public final class TagDragCallback extends ViewDragHelper.Callback {
    public final TagContainerLayout layout;

    @Override
    public final int clampViewPositionHorizontal(View view, int proposedLeft, int dx) {
        View layout = this.layout;
        int paddingLeft = layout.getPaddingLeft();
        int maxLeft = layout.getWidth() - view.getWidth() - layout.getPaddingRight();
        // Clamps the proposed left into [paddingLeft, maxLeft]: a width of 500, a tag width of 100
        // and padding 10 on both sides give a range of 10 to 390, so a proposed 420 returns 390.
        return Math.min(Math.max(proposedLeft, paddingLeft), maxLeft);
    }

    @Override
    public final int clampViewPositionVertical(View view, int proposedTop, int dy) {
        View layout = this.layout;
        int paddingTop = layout.getPaddingTop();
        int maxTop = layout.getHeight() - view.getHeight() - layout.getPaddingBottom();
        return Math.min(Math.max(proposedTop, paddingTop), maxTop);
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        super.onViewDragStateChanged(state);
        // Keeps the layout's T field in step with the helper's current drag state.
        layout.T = state;
    }

    // Snaps the released tag to the nearest slot and moves it to that position among the children
    @Override
    public final void onViewReleased(View view, float xVelocity, float yVelocity) {
        super.onViewReleased(view, xVelocity, yVelocity);
        TagContainerLayout layout = this.layout;
        layout.requestDisallowInterceptTouchEvent(false);
        int y0 = TagContainerLayout.y0;
        int left = view.getLeft();
        int top = view.getTop();
        // n0 stores one (left, top) pair per slot, so slot i sits at n0[2i] and n0[2i+1]. The
        // view's Integer tag is its slot index, so the search starts from the view's own slot.
        int targetLeft = layout.n0[((Integer) view.getTag()).intValue() * 2];
        int targetTop = layout.n0[((Integer) view.getTag()).intValue() * 2 + 1];
        int minDist = Math.abs(top - targetTop);
        int index = 0;
        // The first pass picks the slot top closest to the view's current top, which selects the
        // nearest row.
        while (true) {
            int[] positions = layout.n0;
            if (index >= positions.length / 2) {
                break;
            }
            int valueIndex = index * 2 + 1;
            if (Math.abs(top - positions[valueIndex]) < minDist) {
                targetTop = layout.n0[valueIndex];
                minDist = Math.abs(top - targetTop);
            }
            index++;
        }
        int index2 = 0;
        int matchCount = 0;
        int bestDist = 0;
        // The second pass looks only at slots on that row and picks the closest left, with the
        // first match seeding bestDist. Example: slots (0,0), (100,0) and (0,50) with the view at
        // left 90, top 10 give row 0 and left 100.
        while (true) {
            int[] positions = layout.n0;
            if (index2 >= positions.length / 2) {
                break;
            }
            int valueIndex2 = index2 * 2;
            if (positions[valueIndex2 + 1] == targetTop) {
                if (matchCount == 0) {
                    targetLeft = positions[valueIndex2];
                    bestDist = Math.abs(left - targetLeft);
                } else if (Math.abs(left - positions[valueIndex2]) < bestDist) {
                    targetLeft = layout.n0[valueIndex2];
                    bestDist = Math.abs(left - targetLeft);
                }
                matchCount++;
            }
            index2++;
        }
        int[] target = {targetLeft, targetTop};
        int index3 = 0;
        int newIndex = 0;
        // Finds the slot index holding exactly the chosen pair; the last match wins, and index 0
        // is kept if none matches.
        while (true) {
            int[] positions = layout.n0;
            if (index3 >= positions.length / 2) {
                break;
            }
            int valueIndex3 = index3 * 2;
            if (targetLeft == positions[valueIndex3]) {
                valueIndex3++;
                if (targetTop == positions[valueIndex3]) {
                    newIndex = index3;
                }
            }
            index3++;
        }
        int tagIndex = (Integer) view.getTag();
        layout.m0.remove(tagIndex);
        layout.m0.add(newIndex, view);
        // Retags every child with its new list index so later drags read the right slot.
        for (View child : (ArrayList<View>) layout.m0) {
            child.setTag(Integer.valueOf(layout.m0.indexOf(child)));
        }
        // Removes and reinserts the child at the same indices used for m0, so the child order
        // matches the list.
        layout.removeViewAt(tagIndex);
        layout.addView(view, newIndex);
        layout.l0.settleCapturedViewAt(target[0], target[1]);
        layout.invalidate();
    }

    @Override
    public final boolean tryCaptureView(View view, int pointerId) {
        TagContainerLayout layout = this.layout;
        layout.requestDisallowInterceptTouchEvent(true);
        return layout.S;
    }

    public TagDragCallback(TagContainerLayout layout) {
        super();
        this.layout = layout;
    }

    @Override
    public final int getViewHorizontalDragRange(View view) {
        return layout.getMeasuredWidth() - view.getMeasuredWidth();
    }

    @Override
    public final int getViewVerticalDragRange(View view) {
        return layout.getMeasuredHeight() - view.getMeasuredHeight();
    }
}
