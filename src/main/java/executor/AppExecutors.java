/*
 * Creates the shared thread pools once, when the class is first loaded, and exposes them through
 * static fields.
 */
package executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.errors.NamedThreadFactory;
import app.errors.SerialExecutor;

/**
 * Global executor pools for the whole application.
 */
public final class AppExecutors implements ExecutorSource {
    /**
     * Sized to the processor count read at class load; e.g. 8 cores gives 8 threads, and extra
     * tasks wait in the queue.
     */
    public static final ExecutorService ioExecutor;
    /**
     * A single thread, so disk tasks run one at a time in the order submitted.
     */
    public static final ExecutorService diskExecutor;
    public static final SerialExecutor mainExecutor;

    static {
        int cores = Runtime.getRuntime().availableProcessors();
        ioExecutor = Executors.newFixedThreadPool(cores, new NamedThreadFactory("io", 1));
        diskExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory("diskIO", 1));
        Executors.newScheduledThreadPool(cores, new NamedThreadFactory("scheduled", 1));
        mainExecutor = new SerialExecutor(1);
    }
}
