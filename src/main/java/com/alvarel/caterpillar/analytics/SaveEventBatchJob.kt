/*
 * Stores one signal list as a single database record: fetch serializes the list to JSON with Gson,
 * inserts it tagged with appKey, and reports success.
 */
package com.alvarel.caterpillar.analytics

import com.google.gson.Gson
import com.alvarel.caterpillar.analytics.implementation.room.BatchedEventDatabase
import java.util.UUID

class SaveEventBatchJob(
    private val db: BatchedEventDatabase,
    private val gson: Gson,
    private val appKey: String,
    private val list: List<HoneycombSignal>,
) : EventSource {
    override suspend fun fetch(): JobResult {
        // Convert List<HoneycombSignal> to JSON
        val payload = gson.toJson(list)
        // Create and insert the record into the database
        val record = BatchedEventRecord(appKey, payload)
        db.eventDao().insert(record)
        // The returned id is a fresh random UUID, not taken from the stored record.
        return JobResult.Success(UUID.randomUUID().toString())
    }
}
