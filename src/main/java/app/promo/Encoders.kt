package app.promo

import com.google.firebase.encoders.ObjectEncoder
import com.google.firebase.encoders.ObjectEncoderContext

// The report types PromoManager.configure registers, each with the encoder that writes its fields.
class ClientInfo(@JvmField var sdkVersion: String? = null, @JvmField var model: String? = null)
class CategoryHost(@JvmField var sdkVersion: String? = null, @JvmField var model: String? = null)
class AppInfo(@JvmField var packageName: String? = null, @JvmField var version: String? = null)
class AppUtils(@JvmField var packageName: String? = null, @JvmField var version: String? = null)
class DeviceInfo(@JvmField var manufacturer: String? = null, @JvmField var os: String? = null)
class CouponHolder(@JvmField var manufacturer: String? = null, @JvmField var os: String? = null)
class LogEvent(@JvmField var timeMs: Long = 0, @JvmField var source: String? = null)
class EventHost(@JvmField var timeMs: Long = 0, @JvmField var source: String? = null)
class Session(@JvmField var id: String? = null, @JvmField var startMs: Long = 0)
class OfferCouponHost(@JvmField var id: String? = null, @JvmField var startMs: Long = 0)
class Timing(@JvmField var name: String? = null, @JvmField var durationMs: Long = 0)
class Payload(@JvmField var name: String? = null, @JvmField var durationMs: Long = 0)

object ClientInfoEncoder : ObjectEncoder<Any> {
    override fun encode(value: Any, context: ObjectEncoderContext) {
        when (value) {
            is ClientInfo -> context.add("sdkVersion", value.sdkVersion).add("model", value.model)
            is CategoryHost -> context.add("sdkVersion", value.sdkVersion).add("model", value.model)
        }
    }
}

object AppUtilsEncoder : ObjectEncoder<Any> {
    override fun encode(value: Any, context: ObjectEncoderContext) {
        when (value) {
            is AppInfo -> context.add("packageName", value.packageName).add("version", value.version)
            is AppUtils -> context.add("packageName", value.packageName).add("version", value.version)
        }
    }
}

object DeviceInfoEncoder : ObjectEncoder<Any> {
    override fun encode(value: Any, context: ObjectEncoderContext) {
        when (value) {
            is DeviceInfo -> context.add("manufacturer", value.manufacturer).add("os", value.os)
            is CouponHolder -> context.add("manufacturer", value.manufacturer).add("os", value.os)
        }
    }
}

object LogEventEncoder : ObjectEncoder<Any> {
    override fun encode(value: Any, context: ObjectEncoderContext) {
        when (value) {
            is LogEvent -> context.add("timeMs", value.timeMs).add("source", value.source)
            is EventHost -> context.add("timeMs", value.timeMs).add("source", value.source)
        }
    }
}

object SessionEncoder : ObjectEncoder<Any> {
    override fun encode(value: Any, context: ObjectEncoderContext) {
        when (value) {
            is Session -> context.add("id", value.id).add("startMs", value.startMs)
            is OfferCouponHost -> context.add("id", value.id).add("startMs", value.startMs)
        }
    }
}

object WebBackListener : ObjectEncoder<Any> {
    override fun encode(value: Any, context: ObjectEncoderContext) {
        when (value) {
            is Timing -> context.add("name", value.name).add("durationMs", value.durationMs)
            is Payload -> context.add("name", value.name).add("durationMs", value.durationMs)
        }
    }
}
