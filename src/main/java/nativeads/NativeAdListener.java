package nativeads;

import java.util.logging.Level;

/** Receives the offer-wall script bridge's log lines. */
public interface NativeAdListener {
    void logError(Level level, String message, Throwable e);

    void logInfo(Level level, String message);
}
