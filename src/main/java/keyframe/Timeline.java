package keyframe;

/** The running animation of one animatable value (Lottie's BaseKeyframeAnimation): progress 0..1. */
public class Timeline {
    public float progress;

    public void setProgress(float progress) {
        this.progress = progress;
    }
}
