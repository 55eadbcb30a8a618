/*
 * Holds a page indicator's settings as public mutable fields that callers read and write directly:
 * count, colours, sizes, positions, animation and layout direction. The two getters replace a null
 * animation type with NONE and a null orientation with HORIZONTAL. They store the default, so
 * later direct field reads see it too.
 */
package indicator;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.IndicatorView.draw.data.Orientation;
import com.smarteist.autoimageslider.IndicatorView.draw.data.RtlMode;

public final class IndicatorConfig {
    public int animationDuration;
    public boolean autoVisibility;
    public IndicatorAnimationType animationType;
    public int count = 3;
    public boolean dynamicCount = false;
    public int maxCount;
    public int slideCount;
    public long animationDelay = 0;
    public boolean interactive;
    public int currentPosition = 0;
    public int previousPosition = 0;
    public int selectedColor;
    public int unselectedColor;
    public float scaleFactor;
    public int radius;
    public int padding;
    public int strokeWidth = 0;
    public int selectedPosition = 0;
    /**
     * Starts at -1 while the other position fields start at 0.
     */
    public int lastPosition = -1;
    public RtlMode rtlMode;
    public Orientation orientation;
    public int minimumRadius;

    public final IndicatorAnimationType getAnimationType() {
        if (this.animationType == null) {
            this.animationType = IndicatorAnimationType.NONE;
        }
        return this.animationType;
    }

    public final Orientation getOrientation() {
        if (this.orientation == null) {
            this.orientation = Orientation.HORIZONTAL;
        }
        return this.orientation;
    }
}
