package target;

// Stands in for Glide's Target (com.bumptech.glide.request.target.Target) under the readable name the
// listeners request.LoadCallback and request.ImageLoadListener use. It holds the real target.

import com.bumptech.glide.request.target.Target;

public final class LoadTarget {
    public final Target<?> target;

    public LoadTarget(Target<?> target) {
        this.target = target;
    }
}
