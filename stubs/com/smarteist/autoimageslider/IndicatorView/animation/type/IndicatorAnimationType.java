// Small working replacement for AutoImageSlider's (com.github.smarteist:autoimageslider, not
// served here) page-indicator animation types; the code uses NONE and DROP.
package com.smarteist.autoimageslider.IndicatorView.animation.type;

public enum IndicatorAnimationType {
    NONE, COLOR, SCALE, WORM, SLIDE, FILL, THIN_WORM, DROP, SWAP, SCALE_DOWN
}
