/*
 * Slides horizontal pages toward the current one by twice the padding plus the margin per unit of
 * offset, and shrinks their height the further they sit from the centre.
 */
package carousel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

public final class ZoomTransformer extends BaseTransformer {

    public final float scaleFactor;

    public ZoomTransformer(float scaleFactor, int margin, int padding, @NonNull ViewPager2 viewPager2) {
        super(margin, padding, viewPager2);
        this.scaleFactor = scaleFactor;
    }

    @Override
    public final void transformPage(@NonNull View page, float position) {
        float translationX = -(padding * 2 + margin) * position;
        if (viewPager.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL) {
            page.setTranslationX(translationX);
            // Example: with scaleFactor 0.2, a page at position 0 keeps full height, at 0.5 it
            // scales to 0.9, and one page away it scales to 0.8.
            page.setScaleY(1 - scaleFactor * Math.abs(position));
        }
    }
}
