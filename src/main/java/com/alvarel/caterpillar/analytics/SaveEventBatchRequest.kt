package com.alvarel.caterpillar.analytics

import com.alvarel.caterpillar.analytics.implementation.room.BatchedEventDatabase
import com.google.gson.Gson

/**
 * A batch ready to be stored (OnBatchReadySuspend): run by a WorkerManager slot, it stores the
 * events as one batched_events row of the open database (SaveEventBatchJob), for EventSyncWork to
 * upload.
 */
class SaveEventBatchRequest(
    val batchId: String,
    val sessionInfo: SessionInfo?,
    val appKey: String,
    val events: List<HoneycombSignal>,
) : EventSource {
    override suspend fun fetch(): JobResult =
        SaveEventBatchJob(BatchedEventDatabase.instance(), Gson(), appKey, events).fetch()
}
