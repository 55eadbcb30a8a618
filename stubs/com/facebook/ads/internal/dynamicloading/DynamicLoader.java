// Stand-in for Meta Audience Network (com.facebook.ads.internal.dynamicloading.DynamicLoader).
package com.facebook.ads.internal.dynamicloading;

import com.facebook.ads.internal.api.MediaViewApi;

public interface DynamicLoader {
    MediaViewApi createMediaViewApi();
}
