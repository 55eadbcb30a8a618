/*
 * Stores each incoming event and its HoneycombSignal through a DatabaseWrap, and Factory.create
 * gets that wrapper for a Context from DatabaseWrap.Provider.
 */
package com.alvarel.caterpillar.analytics;

import android.content.Context;

import com.alvarel.caterpillar.analytics.implementation.room.DatabaseWrap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EventStorage implements EventHandler {
    @NotNull
    public final DatabaseWrap databaseWrap;

    public EventStorage(@NotNull DatabaseWrap databaseWrap) {
        this.databaseWrap = databaseWrap;
    }

    @Override
    @Nullable
    public final Object handle(@NotNull String event, @NotNull HoneycombSignal signal, @NotNull Continuation co) {
        Object stored = this.databaseWrap.insert(event, signal);
        // When the insert suspends, its marker is passed back so the caller's coroutine waits. Any
        // other return means the insert has finished, and its value is replaced by Unit.
        return stored == CoroutineSingletons.COROUTINE_SUSPENDED ? stored : Unit.INSTANCE;
    }

    public static final class Factory {
        @NotNull
        public static EventStorage create(@NotNull Context context) {
            return new EventStorage(DatabaseWrap.Provider.get(context));
        }
    }
}
