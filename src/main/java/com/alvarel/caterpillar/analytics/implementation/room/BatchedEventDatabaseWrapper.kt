package com.alvarel.caterpillar.analytics.implementation.room

import com.alvarel.caterpillar.analytics.SessionInfo
import com.alvarel.caterpillar.analytics.WorkerManager
import java.util.UUID

/**
 * What a ready batch is stored through (OnBatchReadySuspend): the request queue (WorkerManager
 * slots), fresh batch ids and the session the events belong to (null until one is known).
 */
class BatchedEventDatabaseWrapper(
    val requestHandler: WorkerManager,
    val sessionDetails: SessionInfo?,
) {
    fun newBatchId(): String = UUID.randomUUID().toString()
}
