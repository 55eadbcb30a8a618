/*
 * Flow collector that adds each incoming HoneycombSignal to an EventBatcher's shared batch.
 */
package com.alvarel.caterpillar.analytics

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock

class EventChannelCollector(private val batcher: EventBatcher): FlowCollector<HoneycombSignal> {

    override suspend fun emit(value: HoneycombSignal) {
        // Taking the batcher's mutex keeps this add from interleaving with other code that locks
        // the same mutex around batch.
        batcher.mutex.withLock {
            batcher.batch.add(value)
        }
    }
}
