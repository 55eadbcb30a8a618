// Stand-in for Meta Audience Network (com.facebook.ads.internal.api.MediaViewApi).
package com.facebook.ads.internal.api;

import com.facebook.ads.MediaView;

public interface MediaViewApi extends AdComponentViewApi {
    void initialize(AdViewConstructorParams params, MediaView mediaView);
}
