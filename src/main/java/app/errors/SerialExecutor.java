package app.errors;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs submitted tasks one at a time, in order, on a background thread (mode 0: the error
 * reporter's event queue; 1: the executor module's main queue).
 */
public final class SerialExecutor implements Executor {
    public final int mode;
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private final Executor worker = Executors.newSingleThreadExecutor(new NamedThreadFactory("serial-executor", 0));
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
}
