/*
 * Room entity for one queued analytics payload in the batched_events table, holding its app key,
 * lifecycle status, timestamps, retry count and generated id. Status is stored as an integer
 * through the nested Converters using the enum ordinal, and the hardcoded numbers in EventDao's
 * SQL rely on that mapping. Instances are immutable, so status changes happen through SQL updates
 * on the row rather than by changing an object.
 */
package com.alvarel.caterpillar.analytics;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverter;
import androidx.room.TypeConverters;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Entity(tableName = "batched_events")
@TypeConverters(value = BatchedEventRecord.Converters.class)
public final class BatchedEventRecord {
    public BatchedEventRecord(
        @Nullable String appKey,
        @NotNull String payload,
        @NotNull EventStatus status,
        long createdAt,
        long updatedAt,
        int retryCount,
        int id
    ) {
        this.appKey = appKey;
        this.payload = payload;
        this.status = status;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.retryCount = retryCount;
        this.id = id;
    }

    // Secondary constructor with default values:
    // status defaults to CREATED, timestamps default to current time, retryCount = 0, id = 0
    public BatchedEventRecord(@Nullable String appKey, @NotNull String payload) {
        // Each default timestamp comes from its own currentTimeMillis call, so createdAt and
        // updatedAt can differ by a millisecond.
        this(
            appKey,
            payload,
            EventStatus.CREATED,
            System.currentTimeMillis(),
            System.currentTimeMillis(),
            0,
            0
        );
    }

    /**
     * Nullable, so the column accepts NULL and the DAO reads it back as null.
     */
    @ColumnInfo(name = "app_key")
    public final @Nullable String appKey;
    @NotNull
    public final String payload;

    /**
     * Persisted as its ordinal by Converters.statusToInt.
     */
    @NotNull
    public final EventStatus status;
    @ColumnInfo(name = "created_at")
    public final long createdAt;
    @ColumnInfo(name = "updated_at")
    public final long updatedAt;

    /**
     * The column default of 0 applies only to rows inserted by SQL that omits retry_count; both
     * constructors here supply a value.
     */
    @ColumnInfo(name = "retry_count", defaultValue = "0")
    public final int retryCount;
    /**
     * With autoGenerate, an id of 0 tells Room to assign a new key on insert, which is why the
     * short constructor passes 0.
     */
    @PrimaryKey(autoGenerate = true)
    public final int id;

    @Nullable
    public final String getAppKey() {
        return this.appKey;
    }

    @NotNull
    public final String getPayload() {
        return this.payload;
    }

    @NotNull
    public final EventStatus getStatus() {
        return this.status;
    }

    public final long getCreatedAt() {
        return this.createdAt;
    }

    public final long getUpdatedAt() {
        return this.updatedAt;
    }

    public final int getRetryCount() {
        return this.retryCount;
    }

    public final int getId() {
        return this.id;
    }

    /**
     * Compares all seven fields, id included, so a record built in memory with id 0 is not equal
     * to the row Room stores for it.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BatchedEventRecord)) {
            return false;
        } else {
            BatchedEventRecord that = (BatchedEventRecord) other;
            if (!Objects.equals(this.appKey, that.appKey)) {
                return false;
            } else if (!Objects.equals(this.payload, that.payload)) {
                return false;
            } else if (this.status != that.status) {
                return false;
            } else if (this.createdAt != that.createdAt) {
                return false;
            } else if (this.updatedAt != that.updatedAt) {
                return false;
            } else if (this.retryCount != that.retryCount) {
                return false;
            } else {
                return this.id == that.id;
            }
        }
    }

    @Override
    public int hashCode() {
        // A null appKey contributes 0; each further field is folded in by multiplying by 31,
        // covering the same fields that equals compares.
        int result = this.appKey == null ? 0 : this.appKey.hashCode();
        result = result * 31 + this.payload.hashCode();
        result = result * 31 + this.status.hashCode();
        result = result * 31 + Long.hashCode(this.createdAt);
        result = result * 31 + Long.hashCode(this.updatedAt);
        result = result * 31 + Integer.hashCode(this.retryCount);
        result = result * 31 + Integer.hashCode(this.id);
        return result;
    }

    @Override
    @NotNull
    public String toString() {
        return new StringBuilder("BatchedEventRecord(appKey=").append(this.appKey).append(", payload=").append(this.payload)
                .append(", status=").append(this.status).append(", createdAt=").append(this.createdAt)
                .append(", updatedAt=").append(this.updatedAt).append(", retryCount=").append(this.retryCount)
                .append(", id=").append(this.id).append(')').toString();
    }

    public static final class Converters {
        @TypeConverter
        public static int statusToInt(@NotNull EventStatus status) {
            // Ordinal mapping: CREATED 0, FAILED 1, CLAIMED 2. Reordering or inserting enum
            // constants would change what existing rows mean.
            return status.ordinal();
        }

        @TypeConverter
        @NotNull
        public static EventStatus intToStatus(int value) {
            // Any stored value outside 0 to 2 makes the array lookup throw
            // ArrayIndexOutOfBoundsException.
            return EventStatus.values()[value];
        }
    }

    public enum EventStatus {
        CREATED,
        FAILED,
        CLAIMED
    }
}
