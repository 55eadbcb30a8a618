package com.alvarel.caterpillar.analytics

import com.google.gson.annotations.SerializedName

/** The host app's version and package, sent with every batch as "app". */
class SdkInfo(
    @SerializedName("v_code") val applicationVersionCode: Int,
    @SerializedName("v_name") val applicationVersionName: String?,
    @SerializedName("package") val packageName: String,
)
