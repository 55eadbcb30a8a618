package s0;

// Stands in for Glide's Target (com.bumptech.glide.request.target.Target) under the shrunk build's
// shortened name: the third argument of r0.f.h. It holds the real target Glide loads into.

import com.bumptech.glide.request.target.Target;

public final class e {
    public final Target<?> target;

    public e(Target<?> target) {
        this.target = target;
    }
}
