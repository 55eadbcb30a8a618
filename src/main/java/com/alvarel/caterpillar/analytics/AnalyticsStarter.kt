/*
 * Starts analytics by having the supplied implementation set up its session.
 */
package com.alvarel.caterpillar.analytics

class AnalyticsStarter(private val impl: IAnalyticsImpl) {
    suspend fun start() {
        impl.initSession()
    }
}
