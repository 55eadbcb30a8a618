// Stand-in for Meta Audience Network (com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory):
// the loader hands out a media-view API that does nothing.
package com.facebook.ads.internal.dynamicloading;

import android.content.Context;

public final class DynamicLoaderFactory {
    private DynamicLoaderFactory() {
    }

    public static DynamicLoader makeLoader(Context context) {
        return () -> (params, mediaView) -> {
        };
    }
}
