package indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * A small animated indicator view (driven by offerwall.ui.AnimationUpdateListener, kinds other
 * than 0): the animated value, clamped to the threshold, sets how far the dot has grown.
 */
public class IndicatorView extends View {
    /** The drawable state the indicator shows while it animates (pressed + enabled). */
    public static final int[] STATE_SET = {android.R.attr.state_pressed, android.R.attr.state_enabled};

    public float progress;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndicatorView(Context context) {
        super(context);
    }

    public void applyAnimatedValue(float value, float threshold) {
        progress = threshold > 0 ? Math.min(value, threshold) / threshold : value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(getWidth(), getHeight()) / 2f * progress;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }
}
