/*
 * Wraps the base EventLogger with a fixed set of extras that each logging call passes along as
 * tags. withExtras layers more extras into a new wrapper and leaves this one unchanged.
 */
package app.errors;

import java.util.HashMap;

public final class ScopedLogger implements Logger2 {
    public final EventLogger   logger;
    public final ExtraMap      context;

    @Override
    public final EventLogger getBaseLogger() {
        return this.logger;
    }

    public ScopedLogger(Logger2 logger2, ExtraMap extraMap) {
        // Unwrapping to the base logger keeps chains one level deep. The extras are copied, so
        // later changes to the argument's map do not leak in.
        this.logger = logger2.getBaseLogger();
        this.context = new ExtraMap(extraMap);
    }

    @Override
    public final void logError(String tag, String message) {
        EventLogger logger = this.logger;
        io.privonor.core.net.ErrorLevel errorLevel = io.privonor.core.net.ErrorLevel.ERROR;
        ExtraMap extras = this.context;
        // A fresh copy is passed because capture adds the tag to that map, and the tag would
        // otherwise stay in this scope's extras.
        logger.capture(tag, message, null, errorLevel, new HashMap((HashMap) extras.data));
    }

    @Override
    public final ScopedLogger withExtras(ExtraMap extraMap) {
        ExtraMap merged = new ExtraMap(3);
        // The argument's entries are added last, so they win on duplicate keys.
        merged.putAll2(this.context);
        merged.putAll2(extraMap);
        return new ScopedLogger(this.logger, merged);
    }

    public final void captureAtLevel(String tag, String message, Throwable throwable, io.privonor.core.net.ErrorLevel errorLevel) {
        EventLogger logger = this.logger;
        ExtraMap extras = this.context;
        logger.capture(tag, message, throwable, errorLevel, new HashMap((HashMap) extras.data));
    }

    @Override
    public final void logException(String tag, String message, Throwable throwable) {
        EventLogger logger = this.logger;
        io.privonor.core.net.ErrorLevel errorLevel = io.privonor.core.net.ErrorLevel.ERROR;
        ExtraMap extras = this.context;
        logger.capture(tag, message, throwable, errorLevel, new HashMap((HashMap) extras.data));
    }
}
