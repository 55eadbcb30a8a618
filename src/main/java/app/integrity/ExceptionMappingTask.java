/*
 * Base for integrity service tasks that rewrite certain failures before passing them to the
 * parent's completion path. Only exceptions of type ad are rewritten; every other exception
 * reaches the parent unchanged.
 */
package app.integrity;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.integrity.StandardIntegrityException;
import com.google.android.play.integrity.internal.ad;

import app.playservice.CompletableServiceTask;

public abstract class ExceptionMappingTask extends CompletableServiceTask {
    public final IntegrityManager client;

    @Override
    public final void fail(Exception e) {
        // An ad failure becomes StandardIntegrityException code -2 when the client reports the API
        // unavailable, otherwise code -9, with the original kept as the cause.
        if (!(e instanceof ad)) {
            super.fail(e);
            return;
        }

        if (IntegrityManager.isApiUnavailable(client)) {
            super.fail(new StandardIntegrityException(-2, e));
            return;
        }

        super.fail(new StandardIntegrityException(-9, e));
    }

    public ExceptionMappingTask(IntegrityManager client, TaskCompletionSource source) {
        super(source);
        this.client = client;
    }
}
