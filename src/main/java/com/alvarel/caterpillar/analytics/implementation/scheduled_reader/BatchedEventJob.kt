/*
 * Sends one stored event record over the network and then updates local storage according to the
 * outcome. fetch picks the request shape by whether the record has an app key, deletes the record
 * on success or raises its retry count on failure, and returns the same result.
 */
package com.alvarel.caterpillar.analytics.implementation.scheduled_reader

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.alvarel.caterpillar.analytics.BatchedEventRecord
import com.alvarel.caterpillar.analytics.EventBatchRequest
import com.alvarel.caterpillar.analytics.EventDao
import com.alvarel.caterpillar.analytics.EventPayload
import com.alvarel.caterpillar.analytics.EventRepository
import com.alvarel.caterpillar.analytics.EventSource
import com.alvarel.caterpillar.analytics.JobResult
import com.alvarel.caterpillar.analytics.NetworkEventSender
import com.alvarel.caterpillar.analytics.SessionInfo
import com.alvarel.caterpillar.analytics.incrementRetry
import java.util.UUID

internal class BatchedEventJob(
    private val record: BatchedEventRecord,
    private val dao: EventDao,
    private val sessionInfo: SessionInfo,
    repo: NetworkEventSender
) : EventSource {
    private val repo: EventRepository = repo
    /**
     * Each job instance gets a fresh random id, used both inside the request and in the send call.
     */
    val jobId: String = UUID.randomUUID().toString()

    override suspend fun fetch(): JobResult {
        val result: JobResult = if (record.appKey != null) {
            // The TypeToken keeps the generic list type at runtime so Gson parses the stored JSON
            // array into untyped items.
            val eventItems = Gson().fromJson<List<Any?>>(
                record.payload, object : TypeToken<List<Any?>>() {}.type
            )
            val request = EventBatchRequest(
                jobId, eventItems, sessionInfo.deviceInfo(), sessionInfo.appInfo(), sessionInfo.userInfo()
            )
            repo.sendEvent(record.appKey, jobId, request)
        } else {
            // Records without an app key are sent as a single raw payload
            val eventPayload = EventPayload(jobId, record.payload)
            repo.fetchEvents(jobId, eventPayload)
        }

        when (result) {
            is JobResult.Success -> {
                // Removing the record after success stops it from being sent again.
                dao.delete(record)
            }

            is JobResult.Failure -> {
                // On failure the record stays stored, with its retry count raised.
                dao.incrementRetry(record.id)
            }
        }

        return result
    }
}
