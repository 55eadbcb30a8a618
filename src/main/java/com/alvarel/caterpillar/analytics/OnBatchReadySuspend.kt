/*
 * Saves one batch of events: invoking an instance submits a SaveEventBatchRequest to the wrapper's
 * request handler. The request holds a fresh batch id from the wrapper, the wrapper's session
 * details, the app key and the events.
 */
package com.alvarel.caterpillar.analytics

import com.alvarel.caterpillar.analytics.implementation.room.BatchedEventDatabaseWrapper

class OnBatchReadySuspend(
    private val wrapper: BatchedEventDatabaseWrapper,
    private val appKey: String,
    private val events: List<HoneycombSignal>
) {
    suspend operator fun invoke() {
        wrapper.requestHandler.submitRequest(
            SaveEventBatchRequest(
                wrapper.newBatchId(),
                wrapper.sessionDetails,
                appKey,
                events
            )
        )
    }
}
