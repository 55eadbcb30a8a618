/*
 * Callable behind EventDaoImpl.incrementRetry that binds the time and record id to the retry
 * adapter's statement and runs it once in a transaction.
 */
package com.alvarel.caterpillar.analytics;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class RetryUpdateCallable implements Callable {
    public final EventDaoImpl dao;
    public final long currentTime;
    public final int recordId;

    public RetryUpdateCallable(EventDaoImpl dao, long currentTime, int recordId) {
        this.dao = dao;
        this.currentTime = currentTime;
        this.recordId = recordId;
    }

    @Override
    public Object call() {
        SupportSQLiteStatement _stmt = EventDaoImpl.getRetryAdapter(this.dao).acquire();
        // Parameter 1 is the time and parameter 2 the id, so the retry adapter's SQL must list its
        // placeholders in that order.
        _stmt.bindLong(1, this.currentTime);
        _stmt.bindLong(2, this.recordId);
        EventDaoImpl.getDatabase(this.dao).beginTransaction();

        Unit result;
        try {
            _stmt.executeUpdateDelete();
            EventDaoImpl.getDatabase(this.dao).setTransactionSuccessful();
            result = Unit.INSTANCE;
        } finally {
            EventDaoImpl.getDatabase(this.dao).endTransaction();
            // Released in finally, so the statement goes back to the adapter whether or not the
            // update succeeded.
            EventDaoImpl.getRetryAdapter(this.dao).release(_stmt);
        }

        return result;
    }
}
