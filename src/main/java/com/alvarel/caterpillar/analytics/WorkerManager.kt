/*
 * Runs submitted EventSource requests on a pool of count Worker objects. A dispatcher coroutine
 * pairs each queued request with a free worker, runs its report, then forwards the JobResult and
 * returns the worker.
 */
package com.alvarel.caterpillar.analytics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class WorkerManager(private val jobScope: CoroutineScope, count: Int, resultChannel: Channel<JobResult>?) {
    private val workItems: Channel<Worker> = Channel(count)
    private val requests: Channel<EventSource> = Channel(Channel.UNLIMITED)
    private val jobs: ArrayList<Job> = ArrayList<Job>()

    init {
        jobScope.launch {
            //fill up the work items
            for (i in 0 until count) {
                jobScope.launch {
                    workItems.send(Worker())
                }
            }

            while (true) {
                val r: EventSource = requests.receive()
                // Suspends until a worker is free, so requests beyond count wait in the unlimited
                // queue.
                val w: Worker = workItems.receive()
                jobs.removeAll { it.isCompleted }
                jobs.add(launch {
                    val result : JobResult = w.runReport(r)
                    jobScope.launch {
                        resultChannel?.send(result)
                    }
                    // Sent in its own coroutine, so a full or slow result channel never delays the
                    // worker's return to the pool.
                    jobScope.launch {
                        workItems.send(w)
                    }
                })
            }
        }
    }

    suspend fun submitRequest(s: EventSource) : Unit {
        requests.send(s)
    }
}
