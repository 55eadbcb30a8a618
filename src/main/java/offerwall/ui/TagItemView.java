package offerwall.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * One tag of a TagContainerLayout (AndroidTagView's TagView): its text, the ripple radius its
 * animator drives (AnimationUpdateListener kind 0) and whether a drag moved it, which cancels
 * the long click (TaskRunnable case 0).
 */
public class TagItemView extends View {
    /** Current ripple radius; 0 draws no ripple. */
    public float animationValue;
    /** Set once the finger has moved the tag. */
    public boolean moved;

    private final String text;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TagItemView(Context context, String text) {
        super(context);
        this.text = text;
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public String getText() {
        return text;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (animationValue > 0) {
            paint.setAlpha(40);
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, animationValue, paint);
            paint.setAlpha(255);
        }
        canvas.drawText(text, getPaddingLeft(), getHeight() / 2f - (paint.descent() + paint.ascent()) / 2f, paint);
    }
}
