/*
 * Interface for storing and reading a session id, plus isActive and clear operations.
 */
package com.alvarel.caterpillar.analytics;

import org.jetbrains.annotations.NotNull;

public interface SessionStore {
    void setSessionId(@NotNull String sessionId);

    @NotNull
    String getSessionId();

    boolean isActive();

    void clear();
}
