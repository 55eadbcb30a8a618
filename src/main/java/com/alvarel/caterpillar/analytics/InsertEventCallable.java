/*
 * Callable behind EventDaoImpl.insert that writes one record through the DAO's insertion adapter
 * inside a database transaction.
 */
package com.alvarel.caterpillar.analytics;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class InsertEventCallable implements Callable {
    public final BatchedEventRecord record;
    public final EventDaoImpl dao;

    public InsertEventCallable(EventDaoImpl dao, BatchedEventRecord record) {
        this.dao = dao;
        this.record = record;
    }

    @Override
    public Object call() {
        EventDaoImpl.getDatabase(this.dao).beginTransaction();

        Unit result;
        try {
            EventDaoImpl.getInsertionAdapter(this.dao).insert(this.record);
            // Reached only when the insert succeeds; if it throws, endTransaction in finally rolls
            // back and the exception propagates.
            EventDaoImpl.getDatabase(this.dao).setTransactionSuccessful();
            result = Unit.INSTANCE;
        } finally {
            EventDaoImpl.getDatabase(this.dao).endTransaction();
        }

        return result;
    }
}
