/*
 * Room DAO implementation for batched_events. Each write method wraps its work in one of the
 * package's Callable classes and hands it to CoroutinesRoom.execute with the transaction flag set.
 * fetchNextEvent instead builds its query inline and maps at most one cursor row to a
 * BatchedEventRecord. The Callables reach this object's database and adapters through the static
 * getters at the end, and each runs its statement or adapter call inside its own begin,
 * mark-successful and end transaction sequence.
 */
package com.alvarel.caterpillar.analytics;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.alvarel.caterpillar.analytics.implementation.room.BatchedEventDatabase;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EventDaoImpl implements EventDao {
    /**
     * Used by every callable for beginTransaction, setTransactionSuccessful and endTransaction,
     * and directly by fetchNextEvent for its query.
     */
    @NotNull
    public final RoomDatabase database;
    /**
     * Used by InsertEventCallable to write a record.
     */
    @NotNull
    public final EventInsertionAdapter insertionAdapter;
    /**
     * Used by HandleEventCallable to remove a record.
     */
    @NotNull
    public final EventDeleteAdapter deleteAdapter;
    /**
     * Supplies the statement StatusUpdateCallable binds with status, time and id.
     */
    @NotNull
    public final EventUpdateAdapter updateAdapter;
    /**
     * Supplies the statement DeleteStaleCallable binds with before and maxRetryCount.
     */
    @NotNull
    public final EventStatusAdapter statusAdapter;
    /**
     * Supplies the statement RetryUpdateCallable binds with the time and the record id.
     */
    @NotNull
    public final EventRetryAdapter retryAdapter;
    @NotNull
    public final BatchedEventRecord.Converters __converters;

    /**
     * All adapters are built against the same database passed in; only the insertion adapter also
     * receives this DAO.
     */
    public EventDaoImpl(@NotNull BatchedEventDatabase database) {
        super();
        this.__converters = new BatchedEventRecord.Converters();
        this.database = database;
        this.insertionAdapter = new EventInsertionAdapter(this, database);
        this.deleteAdapter = new EventDeleteAdapter(database);
        this.updateAdapter = new EventUpdateAdapter(database);
        this.statusAdapter = new EventStatusAdapter(database);
        this.retryAdapter = new EventRetryAdapter(database);
    }

    @Override
    @Nullable
    public Object insert(@NotNull BatchedEventRecord recs, @NotNull Continuation<? super kotlin.Unit> continuation) {
        // true selects Room's transaction executor; the callable itself begins and ends the
        // transaction around the insert.
        return CoroutinesRoom.execute(this.database, true, new InsertEventCallable(this, recs), continuation);
    }

    @Override
    @Nullable
    public Object delete(@NotNull BatchedEventRecord record, @NotNull Continuation<? super kotlin.Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new HandleEventCallable(this, record), continuation);
    }

    @Override
    @Nullable
    public Object updateStatus(int recordId, long updateTime, @NotNull Continuation<? super kotlin.Unit> continuation) {
        // The callable takes updateTime before recordId, the reverse of this method's parameter
        // order.
        return CoroutinesRoom.execute(this.database, true, new StatusUpdateCallable(this, updateTime, recordId), continuation);
    }

    @Override
    @Nullable
    public Object deleteStale(long before, int maxRetryCount, @NotNull Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new DeleteStaleCallable(this, before, maxRetryCount), continuation);
    }

    @Override
    @Nullable
    public Object incrementRetry(int id, long currentTime, @NotNull Continuation<? super kotlin.Unit> continuation) {
        // As with updateStatus, the callable takes the time first and the id second.
        return CoroutinesRoom.execute(this.database, true, new RetryUpdateCallable(this, currentTime, id), continuation);
    }

    @Override
    @Nullable
    public Object fetchNextEvent(long currentTime, @NotNull Continuation<? super BatchedEventRecord> continuation) {
        // The SQL and its single placeholder must stay in step with the @Query on EventDao;
        // currentTime is bound as parameter 1.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from batched_events where ( status != 2 or (status == 2 AND (? - updated_at)>5000)) order by created_at ASC LIMIT 1", 1);
        _statement.bindLong(1, currentTime);
        CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false marks this as a read, so Room runs it on its query executor rather than the
        // transaction one.
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable() {
            @Override
            @Nullable
            public BatchedEventRecord call() {
                Cursor cursor = DBUtil.query(EventDaoImpl.getDatabase(EventDaoImpl.this), _statement, false, (CancellationSignal) null);

                BatchedEventRecord result;
                try {
                    // Column positions are looked up by name, so the column order of SELECT * does
                    // not matter; a missing column throws IllegalArgumentException.
                    int _cursorIndexOfAppKey = CursorUtil.getColumnIndexOrThrow(cursor, "app_key");
                    int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(cursor, "payload");
                    int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                    int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
                    int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(cursor, "retry_count");
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    BatchedEventRecord _result;
                    // LIMIT 1 means only the first row is read; an empty result leaves the
                    // returned record null.
                    if (cursor.moveToFirst()) {
                        String appKey;
                        // A NULL app_key maps to a null appKey.
                        if (cursor.isNull(_cursorIndexOfAppKey)) {
                            appKey = null;
                        } else {
                            appKey = cursor.getString(_cursorIndexOfAppKey);
                        }

                        String payload;
                        if (cursor.isNull(_cursorIndexOfPayload)) {
                            payload = null;
                        } else {
                            payload = cursor.getString(_cursorIndexOfPayload);
                        }

                        // Goes through the ordinal converter. A stored value outside 0 to 2 throws
                        // here, and the finally block still closes the cursor.
                        BatchedEventRecord.EventStatus status = BatchedEventRecord.Converters.intToStatus(cursor.getInt(_cursorIndexOfStatus));
                        long createdAt = cursor.getLong(_cursorIndexOfCreatedAt);
                        long updatedAt = cursor.getLong(_cursorIndexOfUpdatedAt);
                        int retryCount = cursor.getInt(_cursorIndexOfRetryCount);
                        int id = cursor.getInt(_cursorIndexOfId);
                        _result = new BatchedEventRecord(appKey, payload, status, createdAt, updatedAt, retryCount, id);
                    } else {
                        _result = null;
                    }

                    result = _result;
                } finally {
                    cursor.close();
                    _statement.release();
                }

                return result;
            }
        }, continuation);
    }

    /**
     * These static accessors let the separate Callable classes in this package reach this DAO's
     * database and adapters.
     */
    @NotNull
    public static final BatchedEventRecord.Converters getConverters(@NotNull EventDaoImpl dao) {
        return dao.__converters;
    }

    @NotNull
    public static final RoomDatabase getDatabase(@NotNull EventDaoImpl dao) {
        return dao.database;
    }

    @NotNull
    public static final EventInsertionAdapter getInsertionAdapter(@NotNull EventDaoImpl dao) {
        return dao.insertionAdapter;
    }

    @NotNull
    public static final EventDeleteAdapter getDeleteAdapter(@NotNull EventDaoImpl dao) {
        return dao.deleteAdapter;
    }

    @NotNull
    public static final EventUpdateAdapter getUpdateAdapter(@NotNull EventDaoImpl dao) {
        return dao.updateAdapter;
    }

    @NotNull
    public static final EventStatusAdapter getStatusAdapter(@NotNull EventDaoImpl dao) {
        return dao.statusAdapter;
    }

    @NotNull
    public static final EventRetryAdapter getRetryAdapter(@NotNull EventDaoImpl dao) {
        return dao.retryAdapter;
    }
}
