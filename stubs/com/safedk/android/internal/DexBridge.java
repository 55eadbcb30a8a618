// Stand-in for SafeDK (com.safedk.android.internal.DexBridge): its application hook; a no-op.
package com.safedk.android.internal;

import android.app.Application;

public final class DexBridge {
    private DexBridge() {
    }

    public static void appClassOnCreateBefore(Application application) {
    }
}
