/*
 * Thread factory that creates threads through the default factory and renames each one with its
 * prefix and a running count.
 */
package app.errors;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final int            mode;
    public final String         prefix;
    public final ThreadFactory  delegate;
    public final AtomicInteger  threadCount;

    public NamedThreadFactory(String prefix, int mode) {
        this.mode = mode;
        // Both modes set up the same prefix, delegate and counter.
        if (mode != 1) {
            this.prefix = prefix;
            this.delegate = Executors.defaultThreadFactory();
            this.threadCount = new AtomicInteger(0);
        } else {
            this.prefix = prefix;
            this.delegate = Executors.defaultThreadFactory();
            this.threadCount = new AtomicInteger(0);
        }
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        AtomicInteger threadCount = this.threadCount;
        int mode = this.mode;
        String prefix = this.prefix;
        ThreadFactory delegate = this.delegate;
        switch (mode) {
            case 0:
                // The default factory yields non-daemon threads at normal priority.
                Thread thread = delegate.newThread(runnable);
                // incrementAndGet is atomic, so names stay unique per factory even when a pool
                // creates threads concurrently; the first thread is prefix-th-1, e.g. io-th-1.
                thread.setName(prefix + "-th-" + threadCount.incrementAndGet());
                return thread;
            default:
                Thread otherThread = delegate.newThread(runnable);
                otherThread.setName(prefix + "-th-" + threadCount.incrementAndGet());
                return otherThread;
        }
    }
}
