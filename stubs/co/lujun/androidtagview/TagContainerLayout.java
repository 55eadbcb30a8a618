// Small working replacement for AndroidTagView's TagContainerLayout (co.lujun:androidtagview, not
// served here): a ViewGroup that shows each tag as a rounded TextView, laid out left to right and
// wrapped into rows. The shrunk members the first commit's drag callback (offerwall.ui.
// TagDragCallback) reads keep their names: T the drag state, n0 the (left, top) of each tag slot,
// m0 the tag views in order, l0 the ViewDragHelper, S whether tags may be dragged.
package co.lujun.androidtagview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.List;

import offerwall.ui.TagDragCallback;

public class TagContainerLayout extends ViewGroup {
    /** Space between tags, in dp (the library's default). */
    public static int y0 = 5;

    /** The drag state (ViewDragHelper.STATE_*). */
    public int T;
    /** Left and top of each tag's slot, two ints per tag. */
    public int[] n0 = new int[0];
    /** The tag views in their order. */
    public List<View> m0 = new ArrayList<>();
    public ViewDragHelper l0;
    /** Tags can be dragged to another slot. */
    public boolean S;

    private final List<String> tags = new ArrayList<>();
    private final int interval;

    public TagContainerLayout(Context context) {
        this(context, null);
    }

    public TagContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        interval = dp(y0);
        l0 = ViewDragHelper.create(this, new TagDragCallback(this));
    }

    public int getTagViewState() {
        return T;
    }

    /** Shows these tags, replacing the ones shown. */
    public void setTags(List<String> list) {
        removeAllViews();
        m0.clear();
        tags.clear();
        if (list != null) {
            for (String text : list) {
                addTag(text);
            }
        }
        requestLayout();
    }

    private void addTag(String text) {
        TextView tag = new TextView(getContext());
        tag.setText(text);
        tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tag.setTextColor(Color.parseColor("#FF666666"));
        tag.setPadding(dp(10), dp(4), dp(10), dp(4));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#FFF0F0F0"));
        background.setStroke(dp(1), Color.parseColor("#FFDDDDDD"));
        background.setCornerRadius(dp(15));
        tag.setBackground(background);
        tag.setTag(m0.size());
        tags.add(text);
        m0.add(tag);
        addView(tag);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int available = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : width - getPaddingLeft() - getPaddingRight();
        int rowWidth = 0;
        int rowHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (rowWidth > 0 && rowWidth + interval + w > available) {
                height += rowHeight + interval;
                rowWidth = 0;
                rowHeight = 0;
            }
            rowWidth += (rowWidth > 0 ? interval : 0) + w;
            rowHeight = Math.max(rowHeight, h);
            widest = Math.max(widest, rowWidth);
        }
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        int measuredWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                ? width : Math.min(widest + getPaddingLeft() + getPaddingRight(), width == 0 ? Integer.MAX_VALUE : width);
        setMeasuredDimension(measuredWidth, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int right = r - l - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int rowHeight = 0;
        n0 = new int[getChildCount() * 2];
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (left > getPaddingLeft() && left + w > right) {
                left = getPaddingLeft();
                top += rowHeight + interval;
                rowHeight = 0;
            }
            child.layout(left, top, left + w, top + h);
            n0[i * 2] = left;
            n0[i * 2 + 1] = top;
            left += w + interval;
            rowHeight = Math.max(rowHeight, h);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return S ? l0.shouldInterceptTouchEvent(event) : super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!S) {
            return super.onTouchEvent(event);
        }
        l0.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (l0.continueSettling(true)) {
            invalidate();
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
