package com.alvarel.caterpillar.analytics.implementation.scheduled_reader

import android.content.Context
import androidx.work.WorkerParameters
import com.alvarel.caterpillar.analytics.BatchedEventJobFactoryKt
import com.alvarel.caterpillar.analytics.JobResult
import com.alvarel.caterpillar.analytics.SessionInfo
import com.alvarel.caterpillar.analytics.Worker


import com.alvarel.caterpillar.analytics.implementation.room.BatchedEventDatabase

import com.google.gson.Gson
import kotlinx.coroutines.runBlocking

/**
 * The upload work (IAnalyticsImpl's sync request; inputs "session_details" = Gson SessionInfo,
 * "app_id"): drops stale rows, then claims and sends the stored batches one by one, oldest first
 * (BatchedEventJob: sent rows are deleted, failed ones counted). A failed send ends the run with a
 * retry.
 */
class EventSyncWork(context: Context, params: WorkerParameters) : androidx.work.Worker(context, params) {
    override fun doWork(): Result = runBlocking {
        val session = inputData.getString("session_details")?.let { Gson().fromJson(it, SessionInfo::class.java) }
            ?: return@runBlocking Result.failure()
        val dao = BatchedEventDatabase.get(applicationContext).eventDao()
        dao.deleteStale(System.currentTimeMillis() - MAX_AGE_MS, MAX_RETRY_COUNT)
        while (true) {
            val record = dao.fetchNextEvent(System.currentTimeMillis()) ?: break
            dao.updateStatus(record.id, System.currentTimeMillis())
            val result = Worker().runReport(BatchedEventJobFactoryKt.createBatchedEventJob(record, dao, session))
            if (result is JobResult.Failure) return@runBlocking Result.retry()
        }
        Result.success()
    }

    companion object {
        /** Rows older than a week are dropped unsent. */
        const val MAX_AGE_MS = 7L * 24 * 60 * 60 * 1000
        /** Rows retried more than this many times are dropped unsent. */
        const val MAX_RETRY_COUNT = 10
    }
}
