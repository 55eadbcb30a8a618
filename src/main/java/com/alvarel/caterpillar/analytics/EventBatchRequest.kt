package com.alvarel.caterpillar.analytics

import com.google.gson.annotations.SerializedName

/** Body of a batch upload (postEvents): the stored events with the session's device, app and user parts. */
class EventBatchRequest(
    @SerializedName("job_id") val jobId: String,
    @SerializedName("events") val events: List<Any?>,
    @SerializedName("device") val device: DeviceLog,
    @SerializedName("app") val app: SdkInfo,
    @SerializedName("user") val user: GeoLog,
)
