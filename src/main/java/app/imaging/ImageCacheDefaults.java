package app.imaging;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * The disk-cache strategy the app hands Glide for server images (dialogs, banners, thumbnails).
 * The shrunk code reads the one value under several names; all are DiskCacheStrategy.ALL, so the
 * source and the resized image stay cached between screens.
 */
public final class ImageCacheDefaults {
    public static final DiskCacheStrategy CACHE_STRATEGY = DiskCacheStrategy.ALL;
    public static final DiskCacheStrategy DEFAULT_STRATEGY = CACHE_STRATEGY;
    public static final DiskCacheStrategy DEFAULT = CACHE_STRATEGY;
    public static final DiskCacheStrategy defaultStrategy = CACHE_STRATEGY;

    private ImageCacheDefaults() {
    }
}
