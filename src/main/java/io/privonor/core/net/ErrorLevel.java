package io.privonor.core.net;

import java.util.Locale;

public enum ErrorLevel {
    FATAL,
    ERROR;

    @Override
    public final String toString() {
        // Locale.ROOT keeps the output "fatal" or "error" whatever the device locale is.
        return name().toLowerCase(Locale.ROOT);
    }
}
