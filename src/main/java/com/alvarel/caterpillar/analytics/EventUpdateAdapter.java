package com.alvarel.caterpillar.analytics;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/** Room's shared statement for EventDao.updateStatus: claims a row (StatusUpdateCallable binds status, time, id). */
public final class EventUpdateAdapter extends SharedSQLiteStatement {
    public EventUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    protected String createQuery() {
        return "UPDATE batched_events SET status = ?, updated_at = ? WHERE id = ?";
    }
}
