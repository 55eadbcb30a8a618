package layer;

/** Drawing content a Lottie content model makes (Content): model.AnimatorFactory.createAnimator's result. */
public interface LayerAnimator {
    String getName();
}
