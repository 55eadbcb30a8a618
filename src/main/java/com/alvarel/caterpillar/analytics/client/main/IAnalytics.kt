package com.alvarel.caterpillar.analytics.client.main

import android.os.Bundle

/** The analytics SDK's public face (IAnalyticsImpl). */
interface IAnalytics {
    fun isInitialized(): Boolean

    fun logEvent(key: String, bundle: Bundle)

    fun removeUserProperty(key: String)

    fun setUserId(value: String)

    fun setUserProperty(key: String, value: String)

    fun defaultParameters(bundle: Bundle)
}
