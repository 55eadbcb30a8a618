/*
 * Holds an animator source, a layer model, and frame, opacity, position, rotation, scale and
 * timeline values, all fixed at construction; the no-argument constructor leaves every one null.
 * As an AnimatorFactory, createAnimator returns null for any input, and initialized starts false
 * with nothing here setting it.
 */
package app.indicator;

import cache.CacheEntry;
import frame.FrameValue;
import layer.LayerAnimator;
import layer.LayerModel;
import model.AnimatorFactory;
import render.RenderLayer;

public final class AnimationConfig implements AnimatorFactory {
    public final Source animatorSource;
    public boolean initialized;
    public final LayerModel layerModel;
    public final Property position;
    public final Property rotation;
    public final Property scale;
    public final FrameValue startFrame;
    public final Property endFrame;
    public final FrameValue opacity;
    public final Property timeline;


    public AnimationConfig() {
        this(null, null, null, null, null, null, null, null, null);
    }

    /**
     * Arguments are stored unchanged, with no null checks.
     */
    public AnimationConfig(LayerModel layerModel, Source animatorSource, FrameValue startFrame, Property endFrame, FrameValue opacity, Property rotation, Property position, Property scale, Property timeline) {
        this.initialized = false;
        this.layerModel = layerModel;
        this.animatorSource = animatorSource;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.opacity = opacity;
        this.rotation = rotation;
        this.position = position;
        this.scale = scale;
        this.timeline = timeline;
    }

    @Override
    public final LayerAnimator createAnimator(com.airbnb.lottie.b_2 drawable, CacheEntry cacheEntry, RenderLayer layer) {
        return null;
    }
}
