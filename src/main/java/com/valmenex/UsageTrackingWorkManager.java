/*
 * A background worker that starts a fetch unless a sync is already flagged in progress, and
 * reports success either way.
 */
package com.valmenex;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import fetch.FetchListener;

public class UsageTrackingWorkManager extends Worker {

    public UsageTrackingWorkManager(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public final Result doWork() {
        // The alarm receiver clears this shared flag after repeated ticks, so a stuck sync does
        // not block this worker forever.
        if(!getApplicationContext().getSharedPreferences(ValmeNex.getInstance().getPName(), Context.MODE_PRIVATE).getBoolean("IS_SYNC_IN_PROGRESS", false)) {
            final FetchListener listener = new FetchListener(4);
            listener.fetch(getApplicationContext());
        }

        return Result.success();
    }

}
