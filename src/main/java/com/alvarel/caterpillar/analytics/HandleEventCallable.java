package com.alvarel.caterpillar.analytics;

import runtime.UnitValue;

import java.util.concurrent.Callable;

/**
 * Deletes one record through the delete adapter in its own transaction. A throw rolls back and
 * propagates.
 */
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

        UnitValue result;
        try {
            EventDaoImpl.getDeleteAdapter(this.dao).handle(this.record);
            EventDaoImpl.getDatabase(this.dao).setTransactionSuccessful();
            result = UnitValue.INSTANCE;
        } finally {
            EventDaoImpl.getDatabase(this.dao).endTransaction();
        }

        return result;
    }
}
