package app.errors;

/**
 * The error reporter's logger: EventLogger sends, ScopedLogger adds extras to every event and
 * hands on to its base EventLogger.
 */
public interface Logger2 {
    EventLogger getBaseLogger();

    void logException(String tag, String message, Throwable throwable);

    void logError(String tag, String message);

    ScopedLogger withExtras(ExtraMap extraMap);
}
