package com.alvarel.caterpillar.analytics

import android.content.Context

/**
 * Handed to IAnalyticsImpl at init. Uploads are scheduled with WorkManager (EventSyncWork), so it
 * holds only the context.
 */
class AlarmScheduler(val context: Context)
