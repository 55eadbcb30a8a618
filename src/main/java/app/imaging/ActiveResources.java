package app.imaging;

import java.lang.ref.ReferenceQueue;
import java.util.HashSet;
import java.util.Set;

/**
 * Glide's ActiveResources (library copy): the resources in use, held weakly. offerwall.ui.TaskRunnable
 * case 2 drains `d`, the queue of collected references, through `b` (cleanupActiveReference).
 */
public final class ActiveResources {
    public final ReferenceQueue<Object> d = new ReferenceQueue<>();
    public final Set<ResourceWeakReference> active = new HashSet<>();

    public final synchronized ResourceWeakReference a(Object resource) {
        ResourceWeakReference ref = new ResourceWeakReference(resource, d);
        active.add(ref);
        return ref;
    }

    public final synchronized void b(ResourceWeakReference ref) {
        active.remove(ref);
    }
}
