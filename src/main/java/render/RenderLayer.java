package render;

/** The Lottie layer a content model is drawn in (BaseLayer), as model.AnimatorFactory takes it. */
public class RenderLayer {
    public final String name;

    public RenderLayer(String name) {
        this.name = name;
    }
}
