package app.integrity;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.integrity.StandardIntegrityException;

/**
 * The callback binder the express integrity service answers into (ExpressTokenTask): the answer
 * bundle's "token" completes the task, an "error" code fails it.
 */
public final class ExpressTokenCallback extends Binder {
    public final IntegrityManager client;
    public final TaskCompletionSource source;
    public final int kind;

    public ExpressTokenCallback(IntegrityManager client, TaskCompletionSource source, int kind) {
        this.client = client;
        this.source = source;
        this.kind = kind;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code < FIRST_CALL_TRANSACTION || code > LAST_CALL_TRANSACTION) {
            return false;
        }
        data.enforceInterface("com.google.android.play.core.integrity.protocol.IExpressIntegrityServiceCallback");
        Bundle bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : new Bundle();
        int error = bundle.getInt("error", 0);
        if (error != 0) {
            source.trySetException(new StandardIntegrityException(error, null));
        } else {
            source.trySetResult(bundle.getString("token"));
        }
        return true;
    }
}
