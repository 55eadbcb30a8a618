package io.privonor.sdk;

import android.view.View;

/**
 * The app's holder of a view that a debounced click disabled; TaskRunnable's default case turns
 * it back on (`u`).
 */
public final class b0_2 {
    public final View u;

    public b0_2(View u) {
        this.u = u;
    }
}
