/*
 * Lets a dialog treat touches outside its visible content as outside touches. A touch inside the
 * content area, shifted by the stored rect's left and top, is passed through. Any other touch is
 * copied, rewritten into a form the dialog's outside-touch handling accepts on the running
 * platform level, and handed to the dialog.
 */
package dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchListener implements View.OnTouchListener {
    public final int left;
    public final int top;
    public final int touchSlop;
    public final Dialog dialog;

    /**
     * Only the rect's left and top are kept; the touch slop is read once, scaled for the dialog's
     * display.
     */
    public OutsideTouchListener(Dialog dialog, Rect rect) {
        this.dialog = dialog;
        this.left = rect.left;
        this.top = rect.top;
        ViewConfiguration configs = ViewConfiguration.get(dialog.getContext());
        this.touchSlop = configs.getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        View view2 = view.findViewById(android.R.id.content);

        int left = this.left + view2.getLeft();
        int right = left + view2.getWidth();
        int top = this.top + view2.getTop();
        int bottom = top + view2.getHeight();

        RectF innerRect = new RectF(left, top, right, bottom);

        // Returning false leaves the event to normal handling, so taps on the dialog's own content
        // still reach its views.
        if (innerRect.contains(event.getX(), event.getY())) {
            return false;
        }

        MotionEvent newEvent = MotionEvent.obtain(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            newEvent.setAction(MotionEvent.ACTION_OUTSIDE);
        }

        // Below API 28 this replaces the ACTION_OUTSIDE set above, so every outside touch on those
        // levels becomes a down event.
        if (Build.VERSION.SDK_INT < 28) {
            newEvent.setAction(MotionEvent.ACTION_DOWN);

            // One pixel past the slop puts the point beyond the window edge by more than the slop;
            // e.g. a slop of 24 gives (-25, -25).
            int outerX = -touchSlop - 1;
            int outerY = -touchSlop - 1;
            newEvent.setLocation(outerX, outerY);
        }

        view.performClick();

        return dialog.onTouchEvent(newEvent);
    }
}
