/*
 * A FutureTask whose get methods swallow interruption instead of throwing it. The interrupt flag
 * is restored and null is returned, while ExecutionException and TimeoutException still reach the
 * caller.
 */
package executor;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SafeFuture extends FutureTask {
    public SafeFuture(java.util.concurrent.Callable callable) {
        super(callable);
        new AtomicBoolean(false);
    }

    /**
     * Completes with a null result, so get on a task built this way returns null both on success
     * and on interruption.
     */
    public SafeFuture(Runnable runnable) {
        super(runnable, null);
        new AtomicBoolean(false);
    }

    /**
     * Blocks until the task completes; an interruption while waiting returns null instead of a
     * result.
     */
    @Override
    public final Object get() throws ExecutionException {
        Object nativeGet = null;
        try {
            nativeGet = super.get();
        } catch (InterruptedException e) {
            Thread.currentThread().getName();
            // Throwing InterruptedException cleared the flag, so setting it again lets code higher
            // up still see the interruption.
            Thread.currentThread().interrupt();
        }
        return nativeGet;
    }

    @Override
    public final Object get(long timeout, TimeUnit timeUnit) throws ExecutionException, TimeoutException {
        Object nativeGet = null;
        try {
            nativeGet = super.get(timeout, timeUnit);
        } catch (InterruptedException e) {
            Thread.currentThread().getName();
            Thread.currentThread().interrupt();
        }
        return nativeGet;
    }

    /**
     * Overrides the completion hook with no work, so nothing runs when the task finishes or is
     * cancelled.
     */
    @Override
    public final void done() {
    }
}
