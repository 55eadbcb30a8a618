package cache;

import com.airbnb.lottie.LottieComposition;

/** A loaded Lottie animation (the bundled copy's name for LottieComposition), as app.indicator.AnimationConfig takes it. */
public final class CacheEntry {
    public final LottieComposition composition;

    public CacheEntry(LottieComposition composition) {
        this.composition = composition;
    }
}
