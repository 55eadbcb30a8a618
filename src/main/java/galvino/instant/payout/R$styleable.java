/*
 * Groups R.attr ids into four static int arrays for carousel, icon, indicator and shape
 * attributes. An attribute's index is its position in its array, so carousel_slideInterval is
 * index 1 of carouselAttrs.
 */
package galvino.instant.payout;

public final class R$styleable {
    public static final int[] carouselAttrs = {R.attr.carousel_autoPlay, R.attr.carousel_slideInterval, R.attr.carousel_indicatorGravity, R.attr.carousel_previewStyle};
    public static final int[] iconAttrs = {R.attr.icon_tintColor};
    public static final int[] indicatorAttrs = {R.attr.piv_count, R.attr.piv_selectedColor, R.attr.piv_unselectedColor, R.attr.piv_radius, R.attr.piv_padding, R.attr.piv_animationType};
    public static final int[] shapeAttrs = {R.attr.shape_cornerRadius, R.attr.shape_strokeColor};
}
