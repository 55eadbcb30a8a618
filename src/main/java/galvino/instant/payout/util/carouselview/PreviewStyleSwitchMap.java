/*
 * Turns each PreviewSideBySideStyle ordinal into a fixed switch case number, filled once at class
 * load.
 */
package galvino.instant.payout.util.carouselview;

/**
 * Maps CarouselView.PreviewSideBySideStyle ordinals to switch case indices.
 */
public abstract class PreviewStyleSwitchMap {
    /**
     * Ordinals not set below stay 0, matching no case.
     */
    public static final int[] $SwitchMap$galvino$instant$payout$util$carouselview$CarouselView$PreviewSideBySideStyle = new int[CarouselView.PreviewSideBySideStyle.values().length];

    static {
        // Each entry is guarded alone, so a constant missing at runtime leaves only its slot at 0.
        try {
            $SwitchMap$galvino$instant$payout$util$carouselview$CarouselView$PreviewSideBySideStyle[CarouselView.PreviewSideBySideStyle.NORMAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$galvino$instant$payout$util$carouselview$CarouselView$PreviewSideBySideStyle[CarouselView.PreviewSideBySideStyle.SCALE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
