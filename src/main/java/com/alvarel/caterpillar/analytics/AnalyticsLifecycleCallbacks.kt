package com.alvarel.caterpillar.analytics

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Logs a "screen_view" event with the screen's class name each time an activity comes to the front. */
class AnalyticsLifecycleCallbacks(private val log: (String, Bundle) -> Unit) : Application.ActivityLifecycleCallbacks {
    override fun onActivityResumed(activity: Activity) {
        log("screen_view", Bundle().apply { putString("screen_name", activity.javaClass.simpleName) })
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
