package com.alvarel.caterpillar.analytics

object BackoffCalculator {
    /** Exponential backoff: base, 2×base, 4×base ... for retries 1, 2, 3 ..., plus the jitter. */
    @JvmStatic
    fun backoffDelay(base: Int, retry: Int, jitter: Long): Long =
        base.toLong() * (1L shl (retry - 1).coerceIn(0, 20)) + jitter
}
