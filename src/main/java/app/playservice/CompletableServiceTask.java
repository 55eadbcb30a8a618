package app.playservice;

import com.google.android.gms.tasks.TaskCompletionSource;

/** A ServiceTask that reports into a completion source (app.integrity.ExceptionMappingTask). */
public abstract class CompletableServiceTask extends ServiceTask {
    protected CompletableServiceTask(TaskCompletionSource source) {
        super(source);
    }
}
