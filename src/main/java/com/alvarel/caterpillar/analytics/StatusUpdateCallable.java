/*
 * Callable behind EventDaoImpl.updateStatus that binds the CLAIMED status code, the update time
 * and the record id to the update adapter's statement and runs it in a transaction.
 */
package com.alvarel.caterpillar.analytics;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class StatusUpdateCallable implements Callable {
    public final EventDaoImpl dao;
    public final long updateTime;

    public final int recordId;
    public final int status;

    public StatusUpdateCallable(EventDaoImpl dao, long updateTime, int recordId) {
        this.dao = dao;
        // Always CLAIMED, whose ordinal is 2, matching the stored integer form produced by
        // BatchedEventRecord.Converters.
        this.status = BatchedEventRecord.EventStatus.CLAIMED.ordinal();
        this.updateTime = updateTime;
        this.recordId = recordId;
    }

    @Override
    public Object call() {
        SupportSQLiteStatement _stmt = EventDaoImpl.getUpdateAdapter(this.dao).acquire();
        // The binding order is status, time, id, which must match the placeholder order in the
        // update adapter's SQL.
        _stmt.bindLong(1, (long) this.status);
        _stmt.bindLong(2, this.updateTime);
        _stmt.bindLong(3, (long) this.recordId);
        EventDaoImpl.getDatabase(this.dao).beginTransaction();

        Unit result;
        try {
            _stmt.executeUpdateDelete();
            EventDaoImpl.getDatabase(this.dao).setTransactionSuccessful();
            result = Unit.INSTANCE;
        } finally {
            EventDaoImpl.getDatabase(this.dao).endTransaction();
            // Released in finally, so the statement returns to the adapter even when the update
            // throws.
            EventDaoImpl.getUpdateAdapter(this.dao).release(_stmt);
        }

        return result;
    }
}
