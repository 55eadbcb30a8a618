// Small working replacement for AutoImageSlider's page-indicator right-to-left mode.
package com.smarteist.autoimageslider.IndicatorView.draw.data;

public enum RtlMode {
    On, Off, Auto
}
