package com.alvarel.caterpillar.analytics;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/** Room's shared statement for EventDao.deleteStale: drops rows created before the cutoff or retried too often (DeleteStaleCallable binds cutoff, limit). */
public final class EventStatusAdapter extends SharedSQLiteStatement {
    public EventStatusAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    protected String createQuery() {
        return "DELETE FROM batched_events WHERE created_at < ? or retry_count > ?";
    }
}
