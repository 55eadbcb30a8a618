package app.playservice;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * A unit of work against a Play service (Play Core's internal service task): run() calls
 * execute(), and a failure goes to fail(), which ends the task's completion source (when any).
 */
public abstract class ServiceTask implements Runnable {
    public final TaskCompletionSource source;

    protected ServiceTask() {
        this(null);
    }

    protected ServiceTask(TaskCompletionSource source) {
        this.source = source;
    }

    public abstract void execute();

    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception e) {
            fail(e);
        }
    }

    public void fail(Exception e) {
        if (source != null) {
            source.trySetException(e);
        }
    }
}
