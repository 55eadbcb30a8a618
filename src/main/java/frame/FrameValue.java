package frame;

/** An animatable float of a Lottie layer transform (AnimatableFloatValue), as app.indicator.AnimationConfig keeps it. */
public class FrameValue {
    public final float value;

    public FrameValue(float value) {
        this.value = value;
    }
}
