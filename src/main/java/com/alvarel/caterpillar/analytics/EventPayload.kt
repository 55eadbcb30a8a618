package com.alvarel.caterpillar.analytics

import com.google.gson.annotations.SerializedName

/** A raw report (postReport): the job id and the events' JSON text as stored. */
class EventPayload(
    @SerializedName("job_id") val jobId: String,
    @SerializedName("payload") val payload: String,
)
