package com.alvarel.caterpillar.analytics;

import runtime.UnitValue;

import java.util.concurrent.Callable;

/**
 * Inserts one record in its own transaction. If the insert throws, endTransaction rolls it back
 * and the exception propagates.
 */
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

        UnitValue result;
        try {
            EventDaoImpl.getInsertionAdapter(this.dao).insert(this.record);
            EventDaoImpl.getDatabase(this.dao).setTransactionSuccessful();
            result = UnitValue.INSTANCE;
        } finally {
            EventDaoImpl.getDatabase(this.dao).endTransaction();
        }

        return result;
    }
}
