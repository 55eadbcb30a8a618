package com.alvarel.caterpillar.analytics

import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * One analytics session: its id and what is known of the device, the app and the user. It travels
 * to EventSyncWork as Gson JSON (input "session_details").
 */
class SessionInfo(
    @SerializedName("sid") val sessionId: String,
    @SerializedName("app_id") val appId: String,
    @SerializedName("device") val device: DeviceLog,
    @SerializedName("geo") val geo: GeoLog,
    @SerializedName("app") val app: SdkInfo,
) {
    fun deviceInfo(): DeviceLog = device

    fun appInfo(): SdkInfo = app

    fun userInfo(): GeoLog = geo

    object Factory {
        /** Each session gets a fresh random id. */
        @JvmStatic
        fun create(appId: String, deviceLog: DeviceLog, geoLog: GeoLog, sdkInfo: SdkInfo): SessionInfo =
            SessionInfo(UUID.randomUUID().toString(), appId, deviceLog, geoLog, sdkInfo)
    }
}
