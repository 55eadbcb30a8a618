/*
 * Holds the margin, padding and view pager that the slide and zoom page transformers read when
 * they compute each page's horizontal offset.
 */
package carousel;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

public abstract class BaseTransformer implements ViewPager2.PageTransformer {

    public final int margin;
    public final int padding;
    public final ViewPager2 viewPager;

    public BaseTransformer(int margin, int padding, @NonNull ViewPager2 viewPager2) {
        this.margin = margin;
        this.padding = padding;
        this.viewPager = viewPager2;
    }
}
