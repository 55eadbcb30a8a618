/*
 * Sends one express integrity token request to the bound remote service over a raw Binder
 * transaction. execute first checks availability, then builds the request bundle from nonce, cloud
 * project number and timestamp, and writes an ExpressTokenCallback as a binder next to it. No
 * reply parcel is read; the callback, built with taskSource, is the only return path. Failures
 * take two routes: the availability check goes through fail to the source given to the parent,
 * while a RemoteException is logged and set on taskSource.
 */
package app.integrity;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.integrity.StandardIntegrityException;

import app.playservice.ExpressIntegrityServiceProxy;
import app.playservice.ParcelHelper;

public final class ExpressTokenTask extends ExceptionMappingTask {
    public final IntegrityManager client2;

    public final String nonce;

    public final long cloudProjectNumber;

    public final long timestamp;

    public final TaskCompletionSource taskSource;

    @Override
    public final void execute() {
        // When the API is unavailable, the service cast and the transaction are both skipped.
        if (IntegrityManager.isApiUnavailable(client2)) {
            fail(new StandardIntegrityException(-2, null));
            return;
        }

        try {
            ExpressIntegrityServiceProxy service = (ExpressIntegrityServiceProxy) client2.connection.service;
            Bundle request = IntegrityManager.buildRequestBundle(client2, nonce, cloudProjectNumber, timestamp);
            ExpressTokenCallback callback = new ExpressTokenCallback(client2, taskSource, 0);
            Parcel data = Parcel.obtain();
            // The interface token must come first, and the bundle and callback binder must follow
            // in this order, because the remote side reads them back in the order written.
            data.writeInterfaceToken("com.google.android.play.core.integrity.protocol.IExpressIntegrityService");
            int unused = ParcelHelper.value;
            // Non-null marker followed by the request bundle
            data.writeInt(1);
            request.writeToParcel(data, 0);
            data.writeStrongBinder(callback);
            try {
                // One-way call, the result arrives through the callback binder
                service.remote.transact(3, data, null, 1);
            } finally {
                data.recycle();
            }
        }
        catch (RemoteException e)

        {
            // Only RemoteException is caught here; it is reported as code -100 on taskSource, with
            // the exception as cause.
            client2.logger.error(e, "requestExpressIntegrityToken(%s, %s)", new Object[] {
                nonce, cloudProjectNumber});
            taskSource.trySetException(new StandardIntegrityException(
                    -100, e));
        }
    }

    public ExpressTokenTask(IntegrityManager client2, TaskCompletionSource source,
                            String nonce, long cloudProjectNumber, long timestamp, TaskCompletionSource taskSource) {
        super(client2, source);
        this.client2 = client2;
        this.nonce = nonce;
        this.cloudProjectNumber = cloudProjectNumber;
        this.timestamp = timestamp;
        this.taskSource = taskSource;
    }
}
