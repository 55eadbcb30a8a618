package com.alvarel.caterpillar.analytics

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// EventRepository, EventDao and EventHandler are Java interfaces whose methods take the
// continuation as their last parameter, the form a Kotlin suspend function has on the JVM. These
// suspend extensions hand them the caller's own continuation, so the Kotlin code calls them as
// suspend functions and the Java implementations resume it (or return the result at once).

suspend fun EventRepository.sendEvent(appKey: String, jobId: String, request: EventBatchRequest): JobResult =
    suspendCoroutineUninterceptedOrReturn { sendEvent(appKey, jobId, request, it) }

suspend fun EventRepository.fetchEvents(jobId: String, payload: EventPayload): JobResult =
    suspendCoroutineUninterceptedOrReturn { fetchEvents(jobId, payload, it) }

suspend fun EventDao.insert(record: BatchedEventRecord) {
    suspendCoroutineUninterceptedOrReturn<Unit> { insert(record, it) }
}

suspend fun EventDao.delete(record: BatchedEventRecord) {
    suspendCoroutineUninterceptedOrReturn<Unit> { delete(record, it) }
}

/** Marks the row failed once more, stamped with the current time. */
suspend fun EventDao.incrementRetry(id: Int) {
    suspendCoroutineUninterceptedOrReturn<Unit> { EventDao.DefaultImpls.incrementRetry(this, id, it) }
}

/** Claims the row (status CLAIMED), stamped with the current time. */
suspend fun EventDao.updateStatus(id: Int) {
    suspendCoroutineUninterceptedOrReturn<Unit> { EventDao.DefaultImpls.updateStatus(this, id, it) }
}

suspend fun EventDao.fetchNextEvent(): BatchedEventRecord? =
    suspendCoroutineUninterceptedOrReturn { EventDao.DefaultImpls.fetchNextEvent(this, it) }

suspend fun EventDao.deleteStale(before: Long) {
    suspendCoroutineUninterceptedOrReturn<Unit> { deleteStale(before, it) }
}

suspend fun EventHandler.handle(appKey: String, signal: HoneycombSignal) {
    suspendCoroutineUninterceptedOrReturn<Unit> { handle(appKey, signal, it) }
}
