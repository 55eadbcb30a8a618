package com.alvarel.caterpillar.analytics

/**
 * One of WorkerManager's slots: runs a request (an EventSource) to its JobResult. Not
 * androidx.work.Worker.
 */
class Worker {
    suspend fun runReport(source: EventSource): JobResult = source.fetch()
}
