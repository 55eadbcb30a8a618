package app.imaging;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/** Glide's ActiveResources.ResourceWeakReference: a weak reference to an active resource. */
public final class ResourceWeakReference extends WeakReference<Object> {
    public ResourceWeakReference(Object resource, ReferenceQueue<Object> queue) {
        super(resource, queue);
    }
}
