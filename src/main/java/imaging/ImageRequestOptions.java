package imaging;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide's RequestOptions.diskCacheStrategyOf under the names the callers use (the shrunk code
 * also imports it as imageoptions.ImageRequestOptions and imagerequest.ImageRequestOptions).
 */
public final class ImageRequestOptions {
    private ImageRequestOptions() {
    }

    public static RequestOptions ofCacheStrategy(DiskCacheStrategy strategy) {
        return RequestOptions.diskCacheStrategyOf(strategy);
    }

    public static RequestOptions diskCacheOptions(DiskCacheStrategy strategy) {
        return ofCacheStrategy(strategy);
    }

    public static RequestOptions of(DiskCacheStrategy strategy) {
        return ofCacheStrategy(strategy);
    }
}
