package com.alvarel.caterpillar.analytics

import android.content.Context
import android.content.SharedPreferences

/**
 * The analytics SDK's stored state: the fallback device id (used when no advertising id may be
 * read) and whether the first open is still to be logged.
 */
class SharedPrefHelper(private val prefs: SharedPreferences) : SessionStore {
    override fun setSessionId(sessionId: String) {
        prefs.edit().putString("session_id", sessionId).apply()
    }

    override fun getSessionId(): String = prefs.getString("session_id", "") ?: ""

    /** True until the first open has been logged and clear() called. */
    override fun isActive(): Boolean = !prefs.getBoolean("first_open_logged", false)

    override fun clear() {
        prefs.edit().putBoolean("first_open_logged", true).apply()
    }

    object Factory {
        @JvmStatic
        fun create(context: Context): SharedPrefHelper =
            SharedPrefHelper(context.getSharedPreferences("hcmb_analytics", Context.MODE_PRIVATE))
    }
}
