// Stands in for the AlvaRel offer-wall SDK's configuration and its builder (called members only).
package com.alvarel.sdkone.offerwall;

import android.content.Context;
import android.graphics.Bitmap;

public final class OfferWallConfig {
    public final Context context;
    public final String appId;
    public final String uniqueId;
    public final Bitmap loaderBackground;
    public final Bitmap loaderForeground;
    public final boolean fullscreen;

    private OfferWallConfig(Builder b) {
        this.context = b.context;
        this.appId = b.appId;
        this.uniqueId = b.uniqueId;
        this.loaderBackground = b.loaderBackground;
        this.loaderForeground = b.loaderForeground;
        this.fullscreen = b.fullscreen;
    }

    public static final class Builder {
        private final Context context;
        private final String appId;
        private String uniqueId = "";
        private Bitmap loaderBackground;
        private Bitmap loaderForeground;
        private boolean fullscreen = true;

        public Builder(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        public Builder setUniqueId(String uniqueId) {
            this.uniqueId = uniqueId;
            return this;
        }

        public Builder setLoaderBackgroundBitmap(Bitmap bitmap) {
            this.loaderBackground = bitmap;
            return this;
        }

        public Builder setLoaderForegroundBitmap(Bitmap bitmap) {
            this.loaderForeground = bitmap;
            return this;
        }

        public Builder setFullscreenEnabled(boolean fullscreen) {
            this.fullscreen = fullscreen;
            return this;
        }

        public OfferWallConfig build() {
            return new OfferWallConfig(this);
        }
    }
}
