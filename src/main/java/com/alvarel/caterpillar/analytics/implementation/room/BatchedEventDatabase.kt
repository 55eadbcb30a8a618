package com.alvarel.caterpillar.analytics.implementation.room

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.alvarel.caterpillar.analytics.EventDao

/**
 * The analytics SDK's Room database: one table, batched_events (BatchedEventRecord). Its Room
 * implementation is BatchedEventDatabase_Impl (written by hand: the build runs no annotation
 * processor).
 */
abstract class BatchedEventDatabase : RoomDatabase() {
    abstract fun eventDao(): EventDao

    companion object {
        @Volatile
        private var db: BatchedEventDatabase? = null

        @JvmStatic
        fun get(context: Context): BatchedEventDatabase = db ?: synchronized(this) {
            db ?: Room.databaseBuilder(context.applicationContext, BatchedEventDatabase::class.java, "hcmb_batched_events.db")
                .build().also { db = it }
        }

        /** The database opened by get(context). */
        @JvmStatic
        fun instance(): BatchedEventDatabase = db ?: error("BatchedEventDatabase is not open")
    }
}
