/*
 * Callable that EventDaoImpl.deleteStale hands to Room. It binds before and maxRetryCount to the
 * statement held by the DAO's status adapter and runs it in a transaction.
 */
package com.alvarel.caterpillar.analytics;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class DeleteStaleCallable implements Callable {
    public final EventDaoImpl dao;
    public final long before;
    public final int maxRetryCount;

    public DeleteStaleCallable(EventDaoImpl dao, long before, int maxRetryCount) {
        this.dao = dao;
        this.before = before;
        this.maxRetryCount = maxRetryCount;
    }

    @Override
    public Object call() {
        // The statement is acquired before the transaction and released in finally, so it returns
        // to the adapter even if the update throws.
        SupportSQLiteStatement _stmt = EventDaoImpl.getStatusAdapter(this.dao).acquire();
        _stmt.bindLong(1, this.before);
        _stmt.bindLong(2, (long) this.maxRetryCount);
        EventDaoImpl.getDatabase(this.dao).beginTransaction();

        Unit result;
        try {
            _stmt.executeUpdateDelete();
            // Reached only when the update succeeds; otherwise endTransaction rolls the change
            // back.
            EventDaoImpl.getDatabase(this.dao).setTransactionSuccessful();
            result = Unit.INSTANCE;
        } finally {
            EventDaoImpl.getDatabase(this.dao).endTransaction();
            EventDaoImpl.getStatusAdapter(this.dao).release(_stmt);
        }

        return result;
    }
}
