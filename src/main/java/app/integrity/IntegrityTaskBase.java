/*
 * Base for service tasks that need the integrity client and the completion source that receives
 * their result.
 */
package app.integrity;

import com.google.android.gms.tasks.TaskCompletionSource;

import app.playservice.ServiceTask;

public abstract class IntegrityTaskBase extends ServiceTask {
    public final IntegrityManager client;

    public final TaskCompletionSource taskSource;

    public IntegrityTaskBase(IntegrityManager client, TaskCompletionSource taskSource) {
        this.client = client;
        this.taskSource = taskSource;
    }
}
