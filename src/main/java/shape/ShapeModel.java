package shape;

import android.content.Context;

/** A shape read from a shape-appearance style and its overlay. */
public final class ShapeModel {
    public final Builder builder;

    public ShapeModel(Builder builder) {
        this.builder = builder;
    }

    public static Builder builder(Context context, int styleId, int overlayId, FixedCornerSize cornerSize) {
        return new Builder(styleId, overlayId, cornerSize);
    }

    public static final class Builder {
        public final int styleId;
        public final int overlayId;
        public final FixedCornerSize cornerSize;

        Builder(int styleId, int overlayId, FixedCornerSize cornerSize) {
            this.styleId = styleId;
            this.overlayId = overlayId;
            this.cornerSize = cornerSize;
        }
    }
}
