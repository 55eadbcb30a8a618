package app.indicator;

import java.util.List;

import keyframe.Timeline;

/** An animatable value of a Lottie layer transform (position, rotation, scale, ...): its keyframes. */
public class Property implements Source {
    public final List keyframes;

    public Property(List keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    public Timeline getTimeline() {
        return new Timeline();
    }

    @Override
    public List getKeyframes() {
        return keyframes;
    }

    /** One keyframe: the value does not change. */
    @Override
    public boolean isLooping() {
        return keyframes == null || keyframes.size() <= 1;
    }
}
