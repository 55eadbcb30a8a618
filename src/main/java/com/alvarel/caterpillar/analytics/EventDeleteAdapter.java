package com.alvarel.caterpillar.analytics;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/** Room delete of one batched_events row by its id. */
public final class EventDeleteAdapter extends EntityDeletionOrUpdateAdapter<BatchedEventRecord> {
    public EventDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    protected String createQuery() {
        return "DELETE FROM `batched_events` WHERE `id` = ?";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, BatchedEventRecord record) {
        statement.bindLong(1, record.id);
    }
}
