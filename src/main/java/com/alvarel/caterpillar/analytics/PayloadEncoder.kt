package com.alvarel.caterpillar.analytics

object PayloadEncoder {
    /**
     * A batch upload's signature header and body text: the header is the reversed MD5 of the
     * client key and the JSON, the body the JSON Base64-encoded, reversed and Base64-encoded again
     * (the same layering as a raw report's body, ReportJsonKt.encodeSignal).
     */
    @JvmStatic
    fun encode(clientKey: String, json: String): Pair<String, String> {
        val header = DataUtilsKt.md5(clientKey + json).reversed()
        val body = DataUtilsKt.base64Encode(DataUtilsKt.base64Encode(json).reversed())
        return Pair(header, body)
    }
}
