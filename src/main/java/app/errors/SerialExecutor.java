package app.errors;

import java.util.ArrayDeque;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.Executors;

/**
 * Runs submitted tasks one at a time, in order, on a background thread (mode 0: the error
 * reporter's event queue; 1: the executor module's main queue).
 */
public final class SerialExecutor extends AbstractExecutorService {
    public final int mode;
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private final ExecutorService worker = Executors.newSingleThreadExecutor(new NamedThreadFactory("serial-executor", 0));
    private Runnable active;

    public SerialExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public synchronized void execute(Runnable task) {
        tasks.offer(() -> {
            try {
                task.run();
            } finally {
                scheduleNext();
            }
        });
        if (active == null) scheduleNext();
    }

    private synchronized void scheduleNext() {
        if ((active = tasks.poll()) != null) worker.execute(active);
    }

    // Served as an ExecutorService (ExtraMap.getExecutor); shutting it down stops its one thread.
    @Override
    public void shutdown() {
        worker.shutdown();
    }

    @Override
    public List<Runnable> shutdownNow() {
        return worker.shutdownNow();
    }

    @Override
    public boolean isShutdown() {
        return worker.isShutdown();
    }

    @Override
    public boolean isTerminated() {
        return worker.isTerminated();
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return worker.awaitTermination(timeout, unit);
    }
}
