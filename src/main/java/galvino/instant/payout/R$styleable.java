package galvino.instant.payout;

/**
 * Attribute id arrays; an attribute's index in its array matches its styleable order.
 */
public final class R$styleable {
    public static final int[] carouselAttrs = {2130969844, 2130969845, 2130969846, 2130969847};
    public static final int[] iconAttrs = {2130969641};
    public static final int[] indicatorAttrs = {2130968801, 2130968802, 2130968803, 2130968804, 2130968805, 2130968806};
    public static final int[] shapeAttrs = {2130968998, 2130969682};
}
