package layer;

/** An animatable anchor point of a Lottie layer transform (AnimatablePathValue), as app.indicator.AnimationConfig keeps it. */
public class LayerModel {
    public final float x;
    public final float y;

    public LayerModel(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
