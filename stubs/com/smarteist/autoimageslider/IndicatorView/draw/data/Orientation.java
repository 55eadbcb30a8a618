// Small working replacement for AutoImageSlider's page-indicator orientation.
package com.smarteist.autoimageslider.IndicatorView.draw.data;

public enum Orientation {
    HORIZONTAL, VERTICAL
}
