/*
 * Gathers several unrelated roles behind one class: encoder registration, bitmap supply, logging,
 * offerwall callbacks, Lottie-style color parsing, AES text encryption and JavaScript calls into a
 * WebView bridge. The companion object holds one shared context reference and a separate instance
 * for each role, so callers pick the field matching the interface they need rather than sharing
 * one object. getInstance must run before recordEvent, since recordEvent reads the context
 * reference without a null check. JavaScript goes from callJs to evaluateScript, either directly
 * or through a posted BackgroundTask when the caller is off the WebView's thread.
 */
package app.promo

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.webkit.WebView

import androidx.core.util.Preconditions

import com.airbnb.lottie.parser.moshi.JsonReader
import com.google.android.material.R
import com.google.firebase.encoders.config.Configurator
import com.google.firebase.encoders.config.EncoderConfig

import app.imaging.Resource

import bitmaps.BitmapSource

import contexts.ContextListener

import conversion.ResourceConverter

import debugging.DebugFlags

import encoding.EncodingOptions
import encoding.EncodingStrategies
import encoding.EncodingStrategy
import encoding.Sink

import io.privonor.sdk.PrivonorOfferwallListener
import io.privonor.sdk.c2_2
import io.privonor.sdk.f0_2
import io.privonor.sdk.i1_2
import io.privonor.sdk.x0_2
import io.privonor.sdk.y1_2

import kotlin.reflect.KVariance

import loading.Cache
import load.Options

import nativeads.NativeAdListener

import offerwall.webview.BackgroundTask

import galvino.instant.payout.activity.SplashScreenActivity

import kotlin.reflect.KTypeProjection as TypeProjection

import session.SessionListener

import settings.SettingsHolder

import shape.FixedCornerSize
import shape.ShapeModel

import styling.ColorAttributes

import java.lang.ref.WeakReference
import java.security.MessageDigest
import java.time.format.DateTimeFormatter
import java.util.logging.Level

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Each interface is served by plain, mostly stateless overrides, so any instance can stand in for
 * any role.
 */
class PromoManager():Configurator,Cache,BitmapSource,Sink,NativeAdListener, PrivonorOfferwallListener,
    ResourceConverter,SessionListener,ContextListener {

    /**
     * Writes the companion-level contextRef, so building any instance this way replaces the shared
     * context for every caller.
     */
    constructor(context: Context) : this() {
        contextRef = WeakReference(context)
    }

    constructor(
        colors: ColorStateList?,
        colors2: ColorStateList?,
        colors3: ColorStateList?,
        pixelSize: Int,
        shapeModel: ShapeModel?,
        rect: Rect
    ) : this() {
        // The four edges are only validated here; a negative offset throws
        // IllegalArgumentException before construction finishes.
        Preconditions.checkArgumentNonnegative(rect.left)
        Preconditions.checkArgumentNonnegative(rect.top)
        Preconditions.checkArgumentNonnegative(rect.right)
        Preconditions.checkArgumentNonnegative(rect.bottom)
    }

    /**
     * Accepts its arguments without storing them and behaves like the primary constructor.
     */
    constructor(states: IntArray?, animator: ValueAnimator?) : this()

    /**
     * Writes to standard output instead of Logcat, followed by the full stack trace.
     */
    override fun logError(level: Level, message: String, e: Throwable) {
        println("[$level] $message")
        e.printStackTrace(System.out)
    }

    override fun logInfo(level: Level?, message: String?) {
        println("[$level] $message")
    }

    /**
     * Registers each encoder for two types, so the two classes in each pair serialize through the
     * same encoder.
     */
    override fun configure(encoderConfig: EncoderConfig<*>) {
        encoderConfig.registerEncoder(ClientInfo::class.java, ClientInfoEncoder)
        encoderConfig.registerEncoder(CategoryHost::class.java, ClientInfoEncoder)

        encoderConfig.registerEncoder(AppInfo::class.java, AppUtilsEncoder)
        encoderConfig.registerEncoder(AppUtils::class.java, AppUtilsEncoder)

        encoderConfig.registerEncoder(DeviceInfo::class.java, DeviceInfoEncoder)
        encoderConfig.registerEncoder(CouponHolder::class.java, DeviceInfoEncoder)

        encoderConfig.registerEncoder(LogEvent::class.java, LogEventEncoder)
        encoderConfig.registerEncoder(EventHost::class.java, LogEventEncoder)

        encoderConfig.registerEncoder(Session::class.java, SessionEncoder)
        encoderConfig.registerEncoder(OfferCouponHost::class.java, SessionEncoder)

        encoderConfig.registerEncoder(Timing::class.java, WebBackListener)
        encoderConfig.registerEncoder(Payload::class.java, WebBackListener)
    }

    override fun clearMemory() {
    }

    override fun onTrimMemory(level: Int) {
    }

    override fun getEncodeStrategy(options: EncodingOptions): EncodingStrategy {
        return EncodingStrategies.DEFAULT
    }

    /**
     * Adds nothing to the digest, so no part of the resource affects a key built from it.
     */
    override fun updateDigest(messageDigest: ByteArray, resource: Any?, inputStream: MessageDigest) {

    }

    /**
     * Always allocates a new bitmap; a null config fails on the non-null assertion with a
     * NullPointerException.
     */
    override fun obtainBitmap(width: Int, height: Int, config: Bitmap.Config?): Bitmap {
        return Bitmap.createBitmap(width, height, config!!)
    }

    /**
     * Recycles immediately, so the caller must not touch the bitmap afterwards.
     */
    override fun releaseBitmap(bitmap: Bitmap) {
        bitmap.recycle()
    }

    override fun obtainDirtyBitmap(width: Int, height: Int, config: Bitmap.Config?): Bitmap {
        return Bitmap.createBitmap(width, height, config!!)
    }

    /**
     * Returns the input unchanged whatever the options are.
     */
    override fun transform(resource: Resource<Bitmap>, options: Options): Resource<Bitmap> {
        return resource
    }

    /**
     * Reopens app-open handling once the offerwall closes; onOfferwallOpened below blocks it while
     * the offerwall is showing.
     */
    override fun onOfferwallClosed(offerwallId: String) {
        SplashScreenActivity.appOpenAllowed = true
    }

    override fun onOfferwallOpened(offerwallId: String) {
        SplashScreenActivity.appOpenAllowed = false
    }

    companion object{
        @JvmField
        var instance : PromoManager? = null
        @JvmField
        var contextRef: WeakReference<Context>? = null
        @JvmField
        val configurator = PromoManager()
        @JvmField
        val digestUpdater = PromoManager()
        @JvmField
        val bitmapSource = PromoManager()
        @JvmField
        val encodingSink = PromoManager()
        @JvmField
        val colorParser = PromoManager()
        @JvmField
        val offerwallListener = PromoManager()
        @JvmField
        val logger = PromoManager()
        @JvmField
        val scriptBridge = PromoManager()
        @JvmField
        val resourceConverter = PromoManager()
        @JvmField
        val sessionListener = PromoManager()
        /**
         * Unlike the neighbouring fields this is a SettingsHolder, not a PromoManager.
         */
        @JvmField
        val lruCache = SettingsHolder(10)
        @JvmField
        val contextListener = PromoManager()

        /** Decrypts "cipherText:iv" (both Base64) with the key padded or cut to 16 characters. */
        @JvmStatic
        fun decrypt(_key: String, _text:String):String?{
            try{
                var key = _key
                val keyLength = 16
                if(key.length < keyLength){
                    var i = 0
                    val ilen = keyLength - key.length
                    while(i < ilen){
                        key += "0"
                        i++
                    }
                }else if(key.length > keyLength){
                    key = key.substring(0, keyLength)
                }

                val parts = _text.split(":").toTypedArray()
                val iv = IvParameterSpec(Base64.decode(parts[1], Base64.DEFAULT))
                val aesKey = SecretKeySpec(key.toByteArray(charset("ISO-8859-1")), "AES")
                val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
                cipher.init(Cipher.DECRYPT_MODE, aesKey, iv)
                val decrypted = cipher.doFinal(Base64.decode(parts[0], Base64.DEFAULT))

                // Decodes the plaintext bytes with the platform default charset.
                return String(decrypted)
            }catch (e:Exception){e.printStackTrace()}
            return null
        }

        /** Encrypts the text and returns "cipherText:iv", both Base64 encoded. */
        @JvmStatic
        fun encrypt(_key: String, ivText: String, plainText: String):String?{
            try{
                var key = _key
                val keyLength = 16
                if(key.length < keyLength){
                    var i = 0
                    val ilen = keyLength - key.length
                    while(i < ilen){
                        key += "0"
                        i++
                    }
                }else if(key.length > keyLength){
                    key = key.substring(0, keyLength)
                }
                val iv = IvParameterSpec(ivText.toByteArray(charset("ISO-8859-1")))
                val skeySpec = SecretKeySpec(key.toByteArray(charset("ISO-8859-1")), "AES")

                val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
                cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv)
                val encrypted = cipher.doFinal(plainText.toByteArray())
                // Base64.DEFAULT ends each part with a line break; decrypt's Base64.decode skips
                // that whitespace, so the output round-trips.
                return Base64.encodeToString(encrypted, Base64.DEFAULT) + ":" + Base64.encodeToString(ivText.toByteArray(charset("ISO-8859-1")), Base64.DEFAULT)
            }catch(e: Exception){e.printStackTrace()}
            return null
        }

        @JvmStatic
        fun getInstance(context: Context):PromoManager{
            if (instance == null) {
                instance = PromoManager(context.applicationContext)
            }
            if (contextRef?.get() == null || contextRef!!.isEnqueued) {
                contextRef = WeakReference(context)
            }
            return instance!!
        }

        @JvmStatic
        fun recordEvent(value: String, key: String?) {
            // Throws if getInstance has never run; returns silently if the context has been
            // collected.
            val context = contextRef!!.get() ?: return
            // Reuses what y1_2.M returns for the key; if it returns null, a fresh x0_2 is created
            // and its n set to the key.
            var event = y1_2.M(context, key)
            if (event == null) {
                event = x0_2()
                event.n = key
            }
            val dateFormatter: DateTimeFormatter = i1_2.a
            event.v = System.currentTimeMillis()
            event.x = value
            // Stamps the current time and the value, then hands over a one-element list.
            y1_2.H(context, listOf(event))
        }

        @JvmStatic
        fun fromStyle(context: Context, i: Int): PromoManager {
            Preconditions.checkArgument(i != 0, "Cannot create a CalendarItemStyle with a styleResId of 0")
            val obtainStyledAttributes = context.obtainStyledAttributes(i, R.styleable.MaterialCalendarItem)
            val dimensionPixelOffset = obtainStyledAttributes.getDimensionPixelOffset(0, 0)
            val dimensionPixelOffset2 = obtainStyledAttributes.getDimensionPixelOffset(2, 0)
            val dimensionPixelOffset3 = obtainStyledAttributes.getDimensionPixelOffset(1, 0)
            val dimensionPixelOffset4 = obtainStyledAttributes.getDimensionPixelOffset(3, 0)
            // Rect takes left, top, right, bottom, so these come from attribute indices 0, 2, 1
            // and 3 in that order.
            val rect = Rect(dimensionPixelOffset, dimensionPixelOffset2, dimensionPixelOffset3, dimensionPixelOffset4)
            val colorStateList = ColorAttributes.get(context, obtainStyledAttributes, 4)
            val colorStateList2 = ColorAttributes.get(context, obtainStyledAttributes, 9)
            val colorStateList3 = ColorAttributes.get(context, obtainStyledAttributes, 7)
            val dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(8, 0)
            val styleId = obtainStyledAttributes.getResourceId(5, 0)
            val styleId2 = obtainStyledAttributes.getResourceId(6, 0)
            val fixedCornerSize = FixedCornerSize(0f)
            val shapeAppearanceModel = ShapeModel.builder(context, styleId, styleId2, fixedCornerSize)
            val shapeModel = ShapeModel(shapeAppearanceModel)
            // Recycled only after every attribute has been read, because reading a recycled array
            // throws.
            obtainStyledAttributes.recycle()
            return PromoManager(
                colorStateList,
                colorStateList2,
                colorStateList3,
                dimensionPixelSize,
                shapeModel,
                rect
            )
        }

        @JvmStatic
        fun invariantProjection(typeArgument: kotlin.reflect.KType): TypeProjection =
            TypeProjection(KVariance.INVARIANT, typeArgument)

        @JvmStatic
        fun reportInitError(e:Exception) {
            // Skips only an exception whose message is exactly "already initializing"; a null
            // message still gets reported.
            if ("already initializing" != e.message) {
                f0_2.h(i1_2.b, "Error while initializing Privonor protection library", e)
                val errorReport = c2_2("protection-init")
                errorReport.e = "Error Callback on Protection Init"
                errorReport.f = e
                errorReport.f()
            }
        }

        @JvmStatic
        fun evaluateScript(view: WebView?, script: String) {
            // A null view or an empty script does nothing.
            if (view != null && !TextUtils.isEmpty(script)) {
                try {
                    view.evaluateJavascript(script, null)
                } catch (e: IllegalStateException) {
                    // Falls back to a javascript: URL when evaluateJavascript throws
                    // IllegalStateException.
                    view.loadUrl("javascript: $script")
                }
            }
        }
    }

    /**
     * For example, callJs(view, "setState", "ready", 3, null) produces
     * if(window.omidBridge!==undefined){omidBridge.setState("ready",3,null)}.
     */
    fun callJs(webView: WebView?, jsMethod: String, vararg _data: Any?) {
        if (webView != null) {
            // Arguments are joined with commas; strings are quoted unless they hold JSON objects.
            val finalScript = StringBuilder(128).apply {
                append("if(window.omidBridge!==undefined){omidBridge.")
                append(jsMethod)
                append("(")
                if (_data.isNotEmpty()) {
                    _data.forEach {
                        when {
                            it == null -> append("null")
                            it is String -> it.toString().run {
                                // A string starting with "{" is inserted raw as a JSON object;
                                // every other string is wrapped in double quotes without escaping.
                                if (!startsWith("{")) {
                                    append('\"')
                                    append(this)
                                    append('\"')
                                } else {
                                    append(this)
                                }
                            }
                            else -> append(it)
                        }
                        append(",")
                    }
                    // Drops the trailing comma, which is only present when there was at least one
                    // argument.
                    setLength(length - 1)
                }
            }.append(")}").toString()
            val uiThLopper = webView.handler
            // A detached WebView has no handler, so the script then runs on the current thread.
            // Otherwise it is posted whenever the caller's looper differs from the WebView's.
            if(uiThLopper != null && Looper.myLooper() != uiThLopper.looper) {
                uiThLopper.post(BackgroundTask(this, webView, finalScript,3))
            } else {
                evaluateScript(webView, finalScript)
            }
        } else {
            val message = "The WebView is null for $jsMethod"
            // The null-view message is logged only when debug logging is on.
            if (DebugFlags.enabled && !TextUtils.isEmpty(message)) {
                Log.i("OMIDLIB", message)
            }
        }
    }

    fun getFraction(f: Float, f2: Float): Float {
        // Returns 1 whatever the inputs are.
        return 1.0f
    }

    /**
     * Accepts either an array or bare numbers: three components plus an optional fourth for alpha,
     * which defaults to 1.0.
     */
    override fun parseColor(reader: JsonReader, scale: Float): Any {
        val isArray = reader.peek() == JsonReader.Token.BEGIN_ARRAY
        if (isArray) {
            reader.beginArray()
        }

        var r = reader.nextDouble()
        var g = reader.nextDouble()
        var b = reader.nextDouble()

        var a = 1.0
        if (reader.peek() == JsonReader.Token.NUMBER) {
            a = reader.nextDouble()
        }

        if (isArray) {
            reader.endArray()
        }

        // Components given in the 0..1 range are scaled up to 0..255.
        if (r <= 1.0 && g <= 1.0 && b <= 1.0) {
            r *= 255.0
            g *= 255.0
            b *= 255.0
            if (a <= 1) {
                a *= 255
            }
        }

        // toInt truncates, so 127.5 becomes 127, giving Color.argb(255, 255, 127, 0).
        return Color.argb(a.toInt(), r.toInt(), g.toInt(), b.toInt())
    }
}
