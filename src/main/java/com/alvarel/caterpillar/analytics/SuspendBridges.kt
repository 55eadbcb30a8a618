package com.alvarel.caterpillar.analytics

// EventDao is a Java interface whose methods end in a Continuation: Kotlin sees them as suspend
// functions. This one fills the time, as EventDao.DefaultImpls.incrementRetry does for Java callers.

/** Marks the row failed once more, stamped with the current time. */
suspend fun EventDao.incrementRetry(id: Int) {
    incrementRetry(id, System.currentTimeMillis())
}
