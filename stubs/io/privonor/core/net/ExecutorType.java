package io.privonor.core.net;

/**
 * Stands in for the Privonor SDK's executor kind of its error reporter (app.errors.ExtraMap picks
 * the pool by ordinal: 0 the io pool, 2 the serial event queue, others the disk thread).
 */
public enum ExecutorType {
    IO,
    DISK_IO,
    EVENT
}
