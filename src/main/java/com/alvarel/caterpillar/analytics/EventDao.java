/*
 * Room DAO for the batched_events queue, with each operation exposed as a Kotlin suspend function,
 * hence the Continuation parameter and Object return. updateStatus moves a row to CLAIMED,
 * incrementRetry sets it to FAILED, and delete or deleteStale remove it. fetchNextEvent picks the
 * oldest row that is not freshly claimed.
 */
package com.alvarel.caterpillar.analytics;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface EventDao {

    @Insert
    @Nullable
    Object insert(@NotNull BatchedEventRecord brec, @NotNull Continuation<? super kotlin.Unit> continuation);

    @Delete
    @Nullable
    Object delete(@NotNull BatchedEventRecord record, @NotNull Continuation<? super kotlin.Unit> continuation);

    /**
     * A row is removed if either test holds: it is too old, or it has been retried more than
     * maxRetryCount times.
     */
    @Query("DELETE FROM batched_events WHERE created_at < :before or retry_count > :maxRetryCount")
    @Nullable
    Object deleteStale(long before, int maxRetryCount, @NotNull Continuation continuation);

    /**
     * Returns the oldest row that is unclaimed or was claimed more than 5000 ms ago, or null if
     * there is none. For example, a row with updated_at 10000 and status 2 becomes eligible again
     * at currentTime 15001.
     */
    @Query("SELECT * from batched_events where ( status != 2 or (status == 2 AND (:currentTime - updated_at)>5000)) order by created_at ASC LIMIT 1")
    @Nullable
    Object fetchNextEvent(long currentTime, @NotNull Continuation<? super BatchedEventRecord> continuation);

    /**
     * Status 2 is CLAIMED. Stamping updated_at starts the 5000 ms window during which
     * fetchNextEvent skips the row.
     */
    @Query("UPDATE batched_events SET status = 2, updated_at = :updateTime WHERE id = :recordId")
    @Nullable
    Object updateStatus(int recordId, long updateTime, @NotNull Continuation<? super kotlin.Unit> continuation);

    /**
     * Status 1 is FAILED, which makes the row selectable again at once, and the higher count feeds
     * deleteStale's maxRetryCount test.
     */
    @Query("UPDATE batched_events SET retry_count = retry_count + 1,status = 1,updated_at=:currentTime WHERE id = :id")
    @Nullable
    abstract Object incrementRetry(int id, long currentTime, @NotNull Continuation<? super kotlin.Unit> continuation);

    // Overloads that pass the current time as the timestamp argument
    public final static class DefaultImpls {
        public static Object incrementRetry(EventDao dao, int id, Continuation<? super kotlin.Unit> continuation) {
            return dao.incrementRetry(id, System.currentTimeMillis(), continuation);
        }

        public static Object updateStatus(EventDao dao, int recordId, Continuation<? super kotlin.Unit> continuation) {
            return dao.updateStatus(recordId, System.currentTimeMillis(), continuation);
        }

        public static Object fetchNextEvent(EventDao dao, Continuation continuation) {
            return dao.fetchNextEvent(System.currentTimeMillis(), continuation);
        }
    }
}
