package com.alvarel.caterpillar.analytics.implementation.room

import android.content.Context
import com.alvarel.caterpillar.analytics.EventBatcher
import com.alvarel.caterpillar.analytics.HoneycombSignal
import com.alvarel.caterpillar.analytics.OnBatchReadySuspend
import com.alvarel.caterpillar.analytics.WorkerManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Where EventStorage puts each event: the app key's EventBatcher, whose batches (10 events, or what
 * came in 3 s) are stored as batched_events rows through WorkerManager (SaveEventBatchRequest).
 * insert does not wait for the row.
 */
class DatabaseWrap(context: Context) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val db = BatchedEventDatabase.get(context)
    private val batchers = HashMap<String, EventBatcher>()
    private val wrapper = BatchedEventDatabaseWrapper(WorkerManager(scope, 2, null), null)

    fun insert(appKey: String, signal: HoneycombSignal): Any {
        val batcher = synchronized(batchers) {
            batchers.getOrPut(appKey) {
                EventBatcher().also { b ->
                    b.key = appKey
                    scope.launch { b.batchesFlow.collect { events -> OnBatchReadySuspend(wrapper, appKey, events)() } }
                }
            }
        }
        scope.launch { batcher.addEvent(signal) }
        return Unit
    }

    object Provider {
        @Volatile
        private var instance: DatabaseWrap? = null

        @JvmStatic
        fun get(context: Context): DatabaseWrap = instance ?: synchronized(this) {
            instance ?: DatabaseWrap(context.applicationContext).also { instance = it }
        }
    }
}
