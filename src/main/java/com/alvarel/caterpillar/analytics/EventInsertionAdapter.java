package com.alvarel.caterpillar.analytics;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/** Room insert of one batched_events row; an id of 0 lets SQLite assign the key. */
public final class EventInsertionAdapter extends EntityInsertionAdapter<BatchedEventRecord> {
    public final EventDaoImpl dao;

    public EventInsertionAdapter(EventDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    protected String createQuery() {
        return "INSERT OR ABORT INTO `batched_events` (`app_key`,`payload`,`status`,`created_at`,`updated_at`,`retry_count`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, BatchedEventRecord record) {
        if (record.appKey == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, record.appKey);
        }
        statement.bindString(2, record.payload);
        statement.bindLong(3, BatchedEventRecord.Converters.statusToInt(record.status));
        statement.bindLong(4, record.createdAt);
        statement.bindLong(5, record.updatedAt);
        statement.bindLong(6, record.retryCount);
        statement.bindLong(7, record.id);
    }
}
