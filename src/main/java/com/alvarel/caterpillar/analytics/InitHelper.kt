/*
 * Builds the session description sent with the sync work: getCreateSessionRequest combines device,
 * time-zone and package details into a SessionInfo. The device id is the advertising id when
 * allowed and obtainable. Otherwise it is a random UUID persisted in the session store, so it
 * stays the same across calls.
 */
package com.alvarel.caterpillar.analytics

import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build

import androidx.ads.identifier.AdvertisingIdClient
import androidx.ads.identifier.AdvertisingIdInfo
import androidx.work.DirectExecutor

import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

private suspend fun Context.awaitAdvertisingIdInfo(): AdvertisingIdInfo {
    val advertisingIdFuture = AdvertisingIdClient.getAdvertisingIdInfo(this@awaitAdvertisingIdInfo)
    // An already completed future is read directly without suspending; an ExecutionException is
    // unwrapped to its cause.
    return if (advertisingIdFuture.isDone) {
        try {
            advertisingIdFuture.get()
        } catch (e: ExecutionException) {
            throw e.cause ?: e
        }
    } else {
        suspendCancellableCoroutine { cont ->
            advertisingIdFuture.addListener({
                try {
                    cont.resume(advertisingIdFuture.get())
                } catch (e: Throwable) {
                    val cause = e.cause ?: e
                    if (e is CancellationException) {
                        cont.cancel(cause)
                    } else {
                        cont.resumeWithException(cause)
                    }
                }
            }, DirectExecutor.INSTANCE)
            // Cancelling the coroutine cancels the future without interrupting it.
            cont.invokeOnCancellation { advertisingIdFuture.cancel(false) }
        }
    }
}

// Returns the stored fallback id, creating and storing a random one first if none exists.
fun getOrCreateUuid(sharedPrefHelper: SessionStore): String {
    if (sharedPrefHelper.getSessionId().isEmpty()) {
        val uuid = UUID.randomUUID().toString()
        sharedPrefHelper.setSessionId(uuid)
    }
    return sharedPrefHelper.getSessionId()
}

suspend fun Context.newDeviceLog(
    canCollectAdvId: Boolean,
    sharedPrefHelper: SessionStore
): DeviceLog {
    // Any failure thrown while reading the advertising id falls back to the stored UUID.
    val id = if (!canCollectAdvId) getOrCreateUuid(sharedPrefHelper) else runCatching {
        awaitAdvertisingIdInfo().id
    }.getOrElse { getOrCreateUuid(sharedPrefHelper) }

    // The model text joins manufacturer and model with a hyphen: Acme and X1 give Acme-X1.
    return DeviceLog(
        Build.VERSION.SDK_INT.toFloat(),
        id,
        "${Build.MANUFACTURER}-${Build.MODEL}",
        Build.VERSION.RELEASE,
    )
}

suspend fun Context.getCreateSessionRequest(
    canCollectAdvId: Boolean,
    sharedPrefHelper: SessionStore
): SessionInfo {
    // appId here is the package name, not the app key passed to IAnalyticsImpl.
    val appId: String = packageName
    val deviceLog: DeviceLog = newDeviceLog(canCollectAdvId, sharedPrefHelper)
    val geoLog = GeoLog(
        TimeZone.getDefault().displayName
    )
    val packInfo: PackageInfo = packageManager.getPackageInfo(packageName, 1)
    val sdkInfo = SdkInfo(
        applicationVersionCode = packInfo.versionCode,
        applicationVersionName = packInfo.versionName,
        packageName = packageName
    )
    return SessionInfo.Factory.create(appId, deviceLog, geoLog, sdkInfo)
}
