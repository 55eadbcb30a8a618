package com.prirador.views;

/**
 * Declares an empty interface; NetworkLogger is the implementer shown here.
 */
public interface LogSink {
}
