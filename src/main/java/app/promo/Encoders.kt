package app.promo

import com.google.firebase.encoders.ObjectEncoder
import com.google.firebase.encoders.ObjectEncoderContext

// The report types PromoManager.configure registers, each with the encoder that writes its fields.
// configure names each type twice; the second name is the same type.
class ClientInfo(@JvmField var sdkVersion: String? = null, @JvmField var model: String? = null)
typealias CategoryHost = ClientInfo
class AppInfo(@JvmField var packageName: String? = null, @JvmField var version: String? = null)
typealias AppUtils = AppInfo
class DeviceInfo(@JvmField var manufacturer: String? = null, @JvmField var os: String? = null)
typealias CouponHolder = DeviceInfo
class LogEvent(@JvmField var timeMs: Long = 0, @JvmField var source: String? = null)
typealias EventHost = LogEvent
class Session(@JvmField var id: String? = null, @JvmField var startMs: Long = 0)
typealias OfferCouponHost = Session
class Timing(@JvmField var name: String? = null, @JvmField var durationMs: Long = 0)
typealias Payload = Timing

object ClientInfoEncoder : ObjectEncoder<ClientInfo> {
    override fun encode(value: ClientInfo, context: ObjectEncoderContext) {
        context.add("sdkVersion", value.sdkVersion).add("model", value.model)
    }
}

object AppUtilsEncoder : ObjectEncoder<AppInfo> {
    override fun encode(value: AppInfo, context: ObjectEncoderContext) {
        context.add("packageName", value.packageName).add("version", value.version)
    }
}

object DeviceInfoEncoder : ObjectEncoder<DeviceInfo> {
    override fun encode(value: DeviceInfo, context: ObjectEncoderContext) {
        context.add("manufacturer", value.manufacturer).add("os", value.os)
    }
}

object LogEventEncoder : ObjectEncoder<LogEvent> {
    override fun encode(value: LogEvent, context: ObjectEncoderContext) {
        context.add("timeMs", value.timeMs).add("source", value.source)
    }
}

object SessionEncoder : ObjectEncoder<Session> {
    override fun encode(value: Session, context: ObjectEncoderContext) {
        context.add("id", value.id).add("startMs", value.startMs)
    }
}

object WebBackListener : ObjectEncoder<Timing> {
    override fun encode(value: Timing, context: ObjectEncoderContext) {
        context.add("name", value.name).add("durationMs", value.durationMs)
    }
}
