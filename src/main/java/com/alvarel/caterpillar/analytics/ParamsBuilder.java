package com.alvarel.caterpillar.analytics;

import android.os.Bundle;

import java.util.Map;

/** Builds an event's params from the user properties, the event's own params and the defaults. */
public interface ParamsBuilder {
    Map buildParams(Bundle userProps, Bundle eventProps, Bundle defaultParams);
}
