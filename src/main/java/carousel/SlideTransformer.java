/*
 * Shifts each page sideways in proportion to its scroll offset, pulling neighbouring pages toward
 * the current one by padding and margin. The translation is applied only when the pager is
 * horizontal, and vertical pagers are left untouched.
 */
package carousel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

public final class SlideTransformer extends BaseTransformer {

    public final int mode;

    public SlideTransformer(int margin, int padding, @NonNull ViewPager2 viewPager2, int mode) {
        super(margin, padding, viewPager2);
        this.mode = mode;
    }

    @Override
    public final void transformPage(@NonNull View page, float position) {
        // Mode 0 shifts pages by one padding, any other mode by two.
        float translationX;
        switch (mode) {
            case 0:
                translationX = -(padding + margin) * position;
                break;
            default:
                // Example: padding 20, margin 10 and position 1 give -50 here, against -30 in mode
                // 0.
                translationX = -(padding * 2 + margin) * position;
                break;
        }
        if (viewPager.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL) {
            page.setTranslationX(translationX);
        }
    }
}
