package model;

import cache.CacheEntry;
import layer.LayerAnimator;
import render.RenderLayer;

/** A Lottie content model (ContentModel): makes its drawing content for a layer (app.indicator.AnimationConfig). */
public interface AnimatorFactory {
    LayerAnimator createAnimator(com.airbnb.lottie.b_2 drawable, CacheEntry cacheEntry, RenderLayer layer);
}
