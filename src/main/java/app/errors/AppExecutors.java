/*
 * Creates the shared executors once, when the class is first initialized: an io pool with one
 * thread per available processor, a single diskIO thread and a SerialExecutor. Instances of the
 * class hold no state of their own.
 */
package app.errors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AppExecutors implements ExecutorProvider {
    public static final ExecutorService diskIoExecutor;
    public static final SerialExecutor  eventQueue;
    public static final ExecutorService ioExecutor;

    static {
        int i = Runtime.getRuntime().availableProcessors();
        ioExecutor = Executors.newFixedThreadPool(i, new NamedThreadFactory("io", 0));
        diskIoExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory("diskIO", 0));
        Executors.newScheduledThreadPool(i, new NamedThreadFactory("scheduled", 0));
        eventQueue = new SerialExecutor(0);
    }
}
