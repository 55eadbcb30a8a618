// Stand-in for Meta Audience Network (com.facebook.ads.MediaView): an empty frame with the fields
// the app's merged runnable resets.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.facebook.ads.internal.api.AdComponentViewApi;
import com.facebook.ads.internal.api.AdViewConstructorParams;
import com.facebook.ads.internal.api.MediaViewApi;

public class MediaView extends FrameLayout {
    public AdComponentViewApi mAdComponentViewApi;
    public MediaViewApi mMediaViewApi;
    public final AdViewConstructorParams mConstructorParams;

    public MediaView(Context context) {
        super(context);
        mConstructorParams = new AdViewConstructorParams(context);
    }

    public void attachAdComponentViewApi(AdComponentViewApi api) {
        mAdComponentViewApi = api;
    }
}
