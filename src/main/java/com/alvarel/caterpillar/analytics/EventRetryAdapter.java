package com.alvarel.caterpillar.analytics;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/** Room's shared statement for EventDao.incrementRetry: marks a row FAILED once more (RetryUpdateCallable binds time, id). */
public final class EventRetryAdapter extends SharedSQLiteStatement {
    public EventRetryAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    protected String createQuery() {
        return "UPDATE batched_events SET retry_count = retry_count + 1,status = 1,updated_at=? WHERE id = ?";
    }
}
