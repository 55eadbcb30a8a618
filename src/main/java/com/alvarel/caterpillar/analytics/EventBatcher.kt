/*
 * Groups signals into lists and publishes each list on a shared flow. Events enter an unbounded
 * channel; two coroutines launched at construction both receive from it, so each event reaches
 * only one of them, and both append to the batch under the mutex.
 */
package com.alvarel.caterpillar.analytics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.onTimeout
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class EventBatcher(
    private val interval: Long = 3000L,
    private val batchSize: Int = 10,
) {
    private val scope = CoroutineScope(Dispatchers.IO)
    internal val mutex = Mutex()

    internal var batch = mutableListOf<HoneycombSignal>()
    /**
     * Replay of 10 lets a collector that subscribes late still receive up to the last ten
     * published batches.
     */
    private val batches = MutableSharedFlow<List<HoneycombSignal>>(replay = 10)
    val batchesFlow = batches
    private val eventChannel = Channel<HoneycombSignal>(Channel.UNLIMITED)
    var key: String = ""

    init {
        scope.launch {
            collectEvents()
        }

        // Flush either when the batch is full or when the interval elapses without a new event
        scope.launch {
            while (true) {
                // The timeout branch publishes after interval milliseconds in which this loop
                // received no event; the timer restarts on every iteration.
                select<Boolean> {
                    eventChannel.onReceive { event ->
                        mutex.withLock {
                            batch.add(event)
                            // With batchSize 10, the tenth event publishes a list of ten and
                            // leaves the batch empty.
                            if (batch.size >= batchSize) {
                                emitBatch()
                            }
                        }
                        true
                    }
                    onTimeout(interval) {
                        mutex.withLock {
                            emitBatch()
                        }
                        true
                    }
                }
            }
        }
    }

    suspend fun addEvent(event: HoneycombSignal) {
        // Returns without waiting; the channel is unlimited, so send does not suspend.
        scope.launch {
            eventChannel.send(event)
        }
    }

    private suspend fun collectEvents() {
        eventChannel.receiveAsFlow().collect { event ->
            mutex.withLock {
                batch.add(event)
                if (batch.size >= batchSize) {
                    emitBatch()
                }
            }
        }
    }

    // Swaps in a fresh list and publishes the filled one; callers hold the mutex
    private suspend fun emitBatch() {
        // A timeout with nothing pending publishes nothing.
        if (batch.isNotEmpty()) {
            val currentBatch = batch
            batch = mutableListOf()
            // Launching the emit means the caller's lock is not held while emit waits on slow
            // collectors.
            scope.launch {
                batches.emit(currentBatch)
            }
        }
    }
}
