/*
 * Callable behind EventDaoImpl.delete that removes one record through the DAO's delete adapter
 * inside a database transaction.
 */
package com.alvarel.caterpillar.analytics;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class HandleEventCallable implements Callable {
    public final BatchedEventRecord record;
    public final EventDaoImpl dao;

    public HandleEventCallable(EventDaoImpl dao, BatchedEventRecord record) {
        this.dao = dao;
        this.record = record;
    }

    @Override
    public Object call() {
        EventDaoImpl.getDatabase(this.dao).beginTransaction();

        Unit result;
        try {
            EventDaoImpl.getDeleteAdapter(this.dao).handle(this.record);
            // Skipped if the delete throws; endTransaction in finally then rolls back, and the
            // exception reaches Room's caller.
            EventDaoImpl.getDatabase(this.dao).setTransactionSuccessful();
            result = Unit.INSTANCE;
        } finally {
            EventDaoImpl.getDatabase(this.dao).endTransaction();
        }

        return result;
    }
}
