/*
 * Gathers unrelated static helpers in the companion object of a class that also implements five
 * small interfaces: a GIF encoder, a throwable-to-text converter, a character encoder for a matrix
 * barcode, a logger factory and a sample stream that never yields data. The helpers share no
 * working state. They cooperate only through direct calls: blendColors uses srgbToLinear and
 * linearToSrgb, insertionIndex wraps binarySearchOffset, scaleSizeFactor packs its result with
 * packFloatPair, and encodeMessage builds codewords through encodeBase64Chunk. A group of helpers
 * reads and writes one int array laid out as records of five ints, where slot 1 mixes a 26-bit
 * size with flag bits. encodeMessage depends on the EncoderContext position and symbol info, which
 * it moves forward as it runs.
 */
package app.util

import android.util.Pair
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.WindowManager
import base.Predicate
import com.bumptech.glide.util.ByteBufferUtil
import collect.NaturalOrdering
import collect.SortedIterable
import androidx.collection.ArrayMap as LiteArrayMap
import com.bytedance.sdk.openadsdk.api.PAGRequest
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.mediation.MediationAdConfiguration
import com.inmobi.compliance.InMobiPrivacyCompliance
import common.Checks
import common.AppExecutors
import config.ConfigValue
import app.core2.RemoteConfig
import datamatrix.Encoder
import datamatrix.EncoderContext
import decoder.DecoderInputBuffer
import com.bumptech.glide.load.engine.Resource
import fancy.lib.application.ApplicationDelegateManager
import fancyoptimizer.clean.security.battery.phonemaster.R
import format.FormatHolder
import geometry.OffsetHelper
import geometry.SizeHelper
import com.bumptech.glide.load.resource.gif.GifDrawable
import keys.ConfigKey
import layout.CoordinatesHelper
import layout.ScaleFactor
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceEncoder
import org.slf4j.Logger as LogSink
import mathutil.LerpHelper
import util.ParsableByteArray
import node.LayoutElement
import org.slf4j.helpers.NOPLogger as SilentLogger
import qrcode.ByteMatrix
import slots.Anchor
import source.SampleStream
import async.BaseAsyncTask
import helpers.StringHelper
import transform.Converter
import android.view.View as HostView
import java.io.File
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.net.UnknownHostException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.text.SimpleDateFormat
import java.util.Comparator
import java.util.Locale
import java.util.SortedSet
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sign
import kotlin.math.sqrt
import org.json.JSONException
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject
import org.slf4j.ILoggerFactory

/**
 * The class-level overrides serve Glide encoding, throwable formatting, barcode encoding, logger
 * lookup and a media sample stream, and each is independent of the others. The companion holds
 * everything callable without an instance.
 */
class CommonUtils : ResourceEncoder<GifDrawable>, Converter, Encoder, ILoggerFactory, SampleStream {

    companion object {
        @JvmField
        var storedValue: Long = 0

        @JvmField
        var storedBitmap: Bitmap? = null

        // The int buffers below hold five ints per entry.
        @JvmStatic
        fun setCellWidth(index: Int, width: Int, buffer: IntArray) {
            require(width >= 0)
            // Slot 3 of the record holds the width. getField3 reads it back unchanged.
            buffer[index * 5 + 3] = width
        }

        @JvmStatic
        fun setCellHeight(index: Int, height: Int, buffer: IntArray) {
            // The height must fit in 26 bits, because the top six bits of slot 1 carry flags that
            // hasFlag26 through hasFlag30 and getPackedOffset read.
            require(height in 0..0x3FFFFFE)
            // Keeps the six flag bits (mask 0xfc000000) and replaces only the low 26 bits. For
            // example, a slot holding 0x10000005 set to height 9 becomes 0x10000009.
            buffer[1 + index * 5] = height or (buffer[1 + index * 5] and 0xfc000000.toInt())
        }

        @JvmStatic
        fun replaceSpan(
            spannable: SpannableStringBuilder,
            replacement: Any,
            start: Int,
            end: Int
        ) {
            // getSpans returns every span of the replacement's class that overlaps the range, so
            // the loop below filters down to exact matches.
            val span = spannable.getSpans(
                start,
                end,
                replacement.javaClass
            )
            for (span_span in span) {
                // Only a span with the same start, the same end and exclusive-exclusive flags is
                // removed. Overlapping spans, or spans with other flags, stay in place next to the
                // new one.
                if (spannable.getSpanStart(span_span) == start &&
                    spannable.getSpanEnd(span_span) == end &&
                    spannable.getSpanFlags(span_span) == Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                ) {
                    spannable.removeSpan(span_span)
                }
            }
            // The replacement is attached after the cleanup, so at most one matching span of this
            // class is left on the exact range.
            spannable.setSpan(
                replacement,
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        @JvmStatic
        fun countRunPenalty(info: ByteMatrix, isHorizontal: Boolean): Int {
            // Scans each row (horizontal) or each column (vertical) for runs of equal bytes. A run
            // of length n >= 5 adds n - 2, so a run of 5 costs 3 and a run of 7 costs 5.
            var penalty = 0
            val width = info.width
            val height = info.height
            val primary = if (isHorizontal) height else width
            val secondary = if (isHorizontal) width else height
            // Row-major storage: elements[y][x]. The vertical pass swaps the indexes to walk down
            // columns.
            val elements = info.bytes as Array<ByteArray>
            for (y in 0 until primary) {
                var runLength = 0
                // -1 starts each line with no previous value, so the first cell always begins a
                // new run of length 1.
                var lastVal: Byte = -1
                for (x in 0 until secondary) {
                    val current = if (isHorizontal) elements[y][x] else elements[x][y]
                    if (current == lastVal) {
                        runLength++
                    } else {
                        if (runLength >= 5) {
                            penalty += runLength - 2
                        }
                        runLength = 1
                        lastVal = current
                    }
                }
                // A run that reaches the end of the line is never closed by a change of value, so
                // it is scored here.
                if (runLength >= 5) {
                    penalty += runLength - 2
                }
            }
            return penalty
        }

        @JvmStatic
        fun buildAdRequestParams(
            context: Context,
            tp: String?,
            bundle: Bundle?
        ): Pair<HashMap<String, String?>, String> {
            // Builds the extra parameter map for an ad request and returns it paired with an empty
            // string.
            val appDataMap = HashMap<String, String?>()
            if (bundle != null && bundle.keySet() != null) {
                for (bundleKey in bundle.keySet()) {
                    // Any bundle key containing the privacy string name is left out of the map.
                    // Every other key is copied through getString, which yields null for a value
                    // that is not a String.
                    if (!bundleKey.contains("IABUSPrivacy_String")) {
                        appDataMap[bundleKey] = bundle.getString(bundleKey)
                    }
                }
            }
            // The privacy string is read from the shared preferences file named "NonNullPackage"
            // and handed to InMobi's compliance API. It is not added to the map.
            val usPrivacyString = context.getSharedPreferences("NonNullPackage", Context.MODE_PRIVATE)
                .getString("IABUSPrivacy_String", null)
            if (usPrivacyString != null) {
                InMobiPrivacyCompliance.setUSPrivacyString(usPrivacyString)
            }
            appDataMap["tp"] = tp
            appDataMap["tp-ver"] = MobileAds.getVersion().toString()
            // coppa is "1" only when the global request configuration is tagged for child-directed
            // treatment. Unset and false both give "0".
            if (MobileAds.getRequestConfiguration().tagForChildDirectedTreatment == RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE) {
                appDataMap["coppa"] = "1"
            } else {
                appDataMap["coppa"] = "0"
            }
            return Pair(appDataMap, "")
        }

        @JvmStatic
        fun createIronSourceError(errorCode: Int, errorMessage: String): AdError =
            AdError(errorCode, errorMessage, "com.google.ads.mediation.ironsource")

        @JvmStatic
        fun buildOpusHeaders(initializationData: ByteArray): ArrayList<ByteArray> {
            // Reads an unsigned 16-bit little-endian value from bytes 10 and 11, so
            // initializationData needs at least 12 bytes.
            val preSkip = (initializationData[11].toInt() and 0xFF shl 8) or (initializationData[10].toInt() and 0xFF)
            // Converts samples at 48000 per second to nanoseconds. For example, 312 samples gives
            // 312 * 1e9 / 48000 = 6,500,000 ns.
            val codecDelayNs = preSkip * 1000000000L / 48000L
            // The result holds three entries in a fixed order: the input bytes, the computed delay
            // and a fixed 80,000,000 value, the last two as 8-byte longs in native byte order.
            val headers = ArrayList<ByteArray>(3)
            headers.add(initializationData)
            headers.add(
                ByteBuffer.allocate(8)
                    .order(ByteOrder.nativeOrder())
                    .putLong(codecDelayNs)
                    .array()
            )
            headers.add(
                ByteBuffer.allocate(8)
                    .order(ByteOrder.nativeOrder())
                    .putLong(80000000L)
                    .array()
            )
            return headers
        }

        @JvmStatic
        fun checkArgument(message: String, expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException(message)
            }
        }

        @JvmStatic
        fun checkArgumentState(expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun checkNotNull(any: Any?) {
            if (any == null) {
                throw NullPointerException("Argument must not be null")
            }
        }

        @JvmStatic
        fun checkProvidesNotNull(any: Any?) {
            if (any == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }

        @JvmStatic
        fun toCharChecked(c: Long): Char {
            // Narrows the Long to a Char and accepts it only if the char code round-trips. For 65
            // the result is 'A'. For 70000 the code becomes 4464, so the check receives false.
            val result = c.toInt().toChar()
            Checks.checkArgument("Out of range: %s", result.code.toLong() == c, c)
            return result
        }

        @JvmStatic
        fun compareFloatPairs(a: Long, b: Long): Int {
            // The low 32 bits act as a flag (any non-zero value) and the high 32 bits as a float.
            // Entries whose flag is set sort before those whose flag is clear.
            val v0 = (a and 0xFFFFFFFFL).toInt() != 0
            val v1 = (b and 0xFFFFFFFFL).toInt() != 0
            if (v0 != v1) {
                return if (v0) -1 else 1
            }
            val firstFloat = Float.fromBits((a shr 32).toInt())
            val secondFloat = Float.fromBits((b shr 32).toInt())
            // Among entries with the same flag, the sign of the float difference decides the
            // order. A NaN difference turns into 0 through toInt, so it compares as equal.
            return sign((firstFloat - secondFloat).toDouble()).toInt()
        }

        @JvmStatic
        fun negateRounded(it: Float): Int =
            (if (it >= 0) ceil(it.toDouble()) else floor(it.toDouble())).toFloat().toInt() * -1

        @JvmStatic
        fun mapStyleToCode(mode: Int): Int {
            // Groups the values 0 through 6 into codes 0 to 2. Any other value, including the
            // negatives that getPackedOffset can pass in, maps to 3.
            return when (mode) {
                0 -> 0
                1, 2, 4 -> 1
                3, 5, 6 -> 2
                else -> 3
            }
        }

        @JvmStatic
        fun createPangleError(errorCode: Int, errorMessage: String): AdError {
            return AdError(errorCode, errorMessage, "com.google.ads.mediation.pangle")
        }

        @JvmStatic
        fun createGtmError(errorCode: Int, errorMessage: String): AdError {
            return AdError(errorCode, errorMessage, "com.google.ads.mediation.th.googletagmanager.customevent")
        }

        @JvmStatic
        fun createPangleAdsError(errorCode: Int, errorMessage: String): AdError {
            return AdError(errorCode, errorMessage, "com.pangle.ads")
        }

        // Packs up to four 6-bit values into up to three chars.
        @JvmStatic
        fun encodeBase64Chunk(chunk: StringBuilder): String {
            // A chunk of 1 to 4 values gives 1, 2, 3 and 3 output chars respectively. Any values
            // past the fourth are ignored.
            val count = chunk.length
            if (count == 0) {
                throw IllegalStateException("StringBuilder must not be empty")
            }
            val value = chunk[0].code shl 18
            val c1 = if (count >= 2) chunk[1].code shl 12 else 0
            val c2 = if (count >= 3) chunk[2].code shl 6 else 0
            val c3 = if (count >= 4) chunk[3].code else 0
            // Concatenates four 6-bit fields into 24 bits. For example, [1,2,3,4] gives 270532,
            // which splits into the chars 4, 32 and 196 below.
            val packed = value + c1 + c2 + c3
            val b0 = (packed shr 16 and 0xff).toChar()
            val b1 = (packed shr 8 and 0xff).toChar()
            val b2 = (packed and 0xff).toChar()
            return buildString(3) {
                append(b0)
                if (count >= 2) append(b1)
                if (count >= 3) append(b2)
            }
        }

        @JvmStatic
        fun equalsNullable(a: Any?, b: Any?): Boolean {
            // The identity check covers two nulls and the same instance, and equals is consulted
            // only when a is non-null.
            return (a === b || a != null && a == b)
        }

        // Interpolates two ARGB colors in linear color space.
        @JvmStatic
        fun blendColors(ratio: Float, start: Int, end: Int): Int {
            // Equal colors return at once, which skips the conversions. Alpha is blended in the
            // 0..1 range without linearizing. Red, green and blue are converted to linear, blended
            // with LerpHelper.lerp, converted back to sRGB and rounded to 0..255.
            if (start == end) return start
            val startAlpha = (start shr 24 and 0xff) / 255.0f
            val redStart = srgbToLinear((start shr 16 and 0xff) / 255.0f)
            val greenStart = srgbToLinear((start shr 8 and 0xff) / 255.0f)
            val blueStart = srgbToLinear((start and 0xff) / 255.0f)
            val redEnd = srgbToLinear((end shr 16 and 0xff) / 255.0f)
            val greenEnd = srgbToLinear((end shr 8 and 0xff) / 255.0f)
            val blueEnd = srgbToLinear((end and 0xff) / 255.0f)
            val alpha = LerpHelper.lerp((end shr 24 and 0xff) / 255.0f, startAlpha, ratio, startAlpha)
            val red = LerpHelper.lerp(redEnd, redStart, ratio, redStart)
            val green = LerpHelper.lerp(greenEnd, greenStart, ratio, greenStart)
            val blue = LerpHelper.lerp(blueEnd, blueStart, ratio, blueStart)
            val redOut = linearToSrgb(red) * 255.0f
            val greenOut = linearToSrgb(green) * 255.0f
            val blueOut = linearToSrgb(blue) * 255.0f
            return Math.round(alpha * 255.0f) shl 24 or
                    (Math.round(redOut) shl 16) or
                    (Math.round(greenOut) shl 8) or
                    Math.round(blueOut)
        }

        @JvmStatic
        fun <P> executeTask(task: BaseAsyncTask<P, *, *>?, vararg objects: P) {
            // A null task fails with IllegalArgumentException before anything runs. A non-null
            // task runs on the shared AppExecutors.executor with the given parameters.
            requireNotNull(task) { "task can not be null" }
            task.executeOnExecutor(AppExecutors.executor, *objects)
        }

        @JvmStatic
        fun throwStub() {
            throw RuntimeException("Stub!")
        }

        @JvmStatic
        fun parseAdUnitId(json: String?): String? {
            try {
                // Null or empty input returns null without parsing.
                if (TextUtils.isEmpty(json)) {
                    return null
                }
                val jsonObject = JSONObject(json)
                // A JSON object without the key yields an empty string rather than null. Malformed
                // JSON is logged and returns null.
                return jsonObject.optString("ad_unit_id")
            } catch (e: JSONException) {
                Log.e("GamConstants", e.message, e)
                return null
            }
        }

        @JvmStatic
        fun getSecureRecordFile(context: Context, id: Long) = File(
            File(
                File(
                    context.getExternalFilesDir(null),
                    "secure_browser"
                ), "tab_webview_back_forward_record"
            ), StringHelper.concat("tab_", id)
        )

        @JvmStatic
        fun buildBrowserPath(path: String): String {
            // The builder already holds the environment's external root. It is handed with the
            // separator, a fixed folder name, a second separator and the path to i_2.f, which
            // produces the returned string.
            val builder = StringBuilder().append(ApplicationDelegateManager.instance.environment.externalRoot)
            val separator = File.separator
            return androidx.emoji2.text.i_2.f(builder, separator, "FancyBrowser", separator, path)
        }

        @JvmStatic
        fun loadFacebookEvents(): HashMap<String, String>? {
            // Returns null when the remote config has no value under "app" for this key.
            val config = RemoteConfig.getInstance().getValue("app", "FacebookEvents", null) ?: return null
            val iterator = config.json.keys()
            val map = HashMap<String, String>()
            while (iterator.hasNext()) {
                val key = iterator.next()
                // Keys whose value getString reports as null are skipped, so the result can be an
                // empty map but never contains null values.
                val value = config.getString(key, null) ?: continue
                map[key] = value
            }

            return map
        }

        @JvmStatic
        fun loadDailyReport(): ConfigValue? {
            // Returns the remote config value for the key, or null when there is none.
            return RemoteConfig.getInstance().getValueForKey(ConfigKey("com_DailyReport"), null)
        }

        @JvmStatic
        fun Iterable<*>.last(): Any? {
            when (this) {
                is List<*> -> {
                    // An empty list fails here before i_2.e is called.
                    if (isEmpty()) throw NoSuchElementException()
                    return androidx.emoji2.text.i_2.e(this, 1)
                }

                else -> {
                    // For a non-list, every element is walked and the last one kept. An empty
                    // iterable fails at the first next() call, which follows the Iterator
                    // contract.
                    val iterator = iterator()
                    var last = iterator.next()
                    while (iterator.hasNext()) {
                        last = iterator.next()
                    }
                    return last
                }
            }
        }

        @JvmStatic
        fun List<*>.lastOrNull(): Any? {
            // Returns null for an empty list and otherwise defers to i_2.e, like last().
            if (isEmpty()) return null
            return androidx.emoji2.text.i_2.e(this, 1)
        }

        @JvmStatic
        fun getLanguageDisplayName(context: Context, code: String?): String {
            // Three Chinese codes map to fixed native names. Every other code goes through Locale,
            // so its name is shown in its own language.
            return if ("zh" == code) {
                "简体中文"
            } else if ("zh_TW" == code) {
                "繁體中文（臺灣）"
            } else if ("zh_HK" == code) {
                "繁體中文（香港）"
            } else {
                var locale: Locale? = null
                if (!TextUtils.isEmpty(code)) {
                    var lang = code!!
                    var country: String? = null
                    if (lang.contains("_")) {
                        // A code such as "pt_BR" splits into language "pt" and country "BR". A
                        // code without an underscore is used whole as the language.
                        val split = lang.split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        lang = split[0]
                        country = split[1]
                    }
                    locale = if (country != null) Locale(lang, country) else Locale(lang)
                }
                // A null or empty code has no locale and shows the localized "auto" string.
                if (locale == null) {
                    context.getString(R.string.auto)
                } else {
                    val displayName = locale.getDisplayName(locale)
                    // Names of two or more characters that start lowercase get a capital first
                    // letter. For example, "français" becomes "Français".
                    if (displayName.length >= 2 && Character.isLowerCase(displayName[0])) {
                        Character.toUpperCase(displayName[0]).toString() + displayName.substring(
                            1
                        )
                    } else {
                        displayName
                    }
                }
            }
        }

        @JvmStatic
        fun packFloatPair(legacy: Float, color: Float): Long {
            // Puts the first float's bits in the high 32 bits and the second's in the low 32. The
            // mask stops a negative low word from sign-extending over the high word. For example,
            // (1.0f, 0f) gives 0x3F80000000000000.
            return (legacy.toBits().toLong() shl 32) or (color.toBits()
                .toLong() and 0xffffffffL)
        }

        @JvmStatic
        fun Iterable<*>.single(): Any? {
            // An empty iterable fails at the first next() call.
            val iterator = iterator()
            val single = iterator.next()
            if (!iterator.hasNext()) {
                return single
            }
            val builder = StringBuilder("expected one element but was: <")
            builder.append(single)
            var i = 0
            // The message lists at most five elements, and ", ..." marks any beyond them. For
            // example, seven elements give "expected one element but was: <1, 2, 3, 4, 5, ...>".
            while (i < 4 && iterator.hasNext()) {
                builder.append(", ")
                builder.append(iterator.next())
                i++
            }
            if (iterator.hasNext()) {
                builder.append(", ...")
            }
            builder.append('>')
            throw IllegalArgumentException(builder.toString())
        }

        @JvmStatic
        fun opusPacketDurationNs(b0: Byte, b1: Byte): Long {
            val configByte = b0.toInt() and 0xFF
            val frames: Int
            // The low two bits pick the frame count: 0 gives one frame, 1 or 2 give two frames,
            // and 3 reads the count from the low six bits of b1.
            val code = b0.toInt() and 3
            frames = if (code != 3) {
                if (code == 0) 1 else 2
            } else {
                b1.toInt() and 0x3F
            }
            // The top five bits of b0 select the per-frame length.
            val configIndex = configByte shr 3
            // Index 16 and above gives 2500 << (index & 3). Indexes 12 to 15 give 10000 << (index
            // & 1). Below 12, low bits 3 give 60000 and other low bits give 10000 << (index & 3).
            // For b0 = 0xFC: index 31, one frame, 2500 << 3 = 20000.
            return frames * if (configIndex >= 16) 2500L shl (configIndex and 3) else if (configIndex >= 12) 10000L shl (configIndex and 1) else if (configIndex and 3 == 3) 60000L else 10000L shl (configIndex and 3)
        }

        @JvmStatic
        fun getScreenResolution(context: Context): String {
            val display = DisplayMetrics()
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
                .getMetrics(display)
            val realDisplay =
                (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
            val realDisplayMetrics = Point()
            // getRealSize includes system decoration areas, and the result reads like "1080 x
            // 2400".
            realDisplay.getRealSize(realDisplayMetrics)
            return realDisplayMetrics.x.toString() + " x " + realDisplayMetrics.y
        }

        @JvmStatic
        fun packFloatPairAlt(legacy: Float, color: Float): Long {
            // Same packing as packFloatPair: the first float goes in the high word and the second
            // in the low word.
            return (legacy.toBits().toLong() shl 32) or (color.toBits()
                .toLong() and 0xffffffffL)
        }

        @JvmStatic
        fun getThumbnailFile(context: Context, id: Long) = File(
            File(
                File(
                    context.getExternalFilesDir(null),
                    "secure_browser"
                ), "tab_thumbnail"
            ), StringHelper.concat("tab_", id)
        )

        @JvmStatic
        fun srgbToLinear(srgb: Float): Float =
            if (srgb <= 0.04045f) srgb / 12.92f else ((srgb + 0.055f) / 1.055f).toDouble().pow(2.4f.toDouble()).toFloat()

        @JvmStatic
        fun createDateTimeFormat(dateStyle: Int, timeStyle: Int): SimpleDateFormat {
            val sb = StringBuilder()
            sb.append(
                when (dateStyle) {
                    0 -> "EEEE, MMMM d, yyyy"
                    1 -> "MMMM d, yyyy"
                    2 -> "MMM d, yyyy"
                    3 -> "M/d/yy"
                    else -> throw IllegalArgumentException(
                        "Unknown DateFormat style: " + dateStyle
                    )
                }
            )
            sb.append(" ")
            sb.append(
                when (timeStyle) {
                    // Styles 0 and 1 share one pattern that includes the zone. Combining date
                    // style 2 with time style 3 gives "MMM d, yyyy h:mm a".
                    0, 1 -> "h:mm:ss a z"
                    2 -> "h:mm:ss a"
                    3 -> "h:mm a"
                    else -> throw IllegalArgumentException(
                        "Unknown DateFormat style: " + timeStyle
                    )
                }
            )
            val pattern = sb.toString()
            // Locale.US is fixed, so the month and weekday names and the AM/PM markers do not
            // follow the device language.
            return SimpleDateFormat(pattern, Locale.US)
        }

        @JvmStatic
        fun packIntPair(rank: Int, type: Int): Long {
            // The rank goes in the high word and the type in the low word, with the type masked so
            // a negative value keeps the rank intact. Rank 1 with type -1 gives
            // 0x00000001FFFFFFFF.
            return (type.toLong() and 0xffffffffL) or (rank.toLong() shl 32)
        }

        @JvmStatic
        fun comparatorMatches(comparator: Comparator<*>, iterable: Iterable<*>): Boolean {
            val iterableComparator = when {
                iterable is SortedSet<*> -> {
                    // A sorted set without a comparator is treated as natural ordering, so it
                    // matches NaturalOrdering.INSTANCE.
                    iterable.comparator() ?: NaturalOrdering.INSTANCE
                }

                iterable is SortedIterable -> {
                    iterable.comparator()
                }

                else -> {
                    // Iterables with no known ordering never match.
                    return false
                }
            }
            // Compares with equals, so two distinct comparator instances match only if their
            // equals says so.
            return comparator == iterableComparator
        }

        @JvmStatic
        fun linearToSrgb(linear: Float): Float =
            if (linear <= 0.0031308f) linear * 12.92f else (linear.toDouble()
                .pow((1.0f / 2.4f).toDouble()) * 1.055f - 0.055f).toFloat()

        @JvmStatic
        fun hashFloat(float: Float) = float.hashCode()

        @JvmStatic
        fun isNullOrEmptyCollection(collection: Collection<*>?): Boolean =
            collection == null || collection.isEmpty()

        @JvmStatic
        fun isEmpty(collection: Collection<*>?): Boolean = collection == null || collection.isEmpty()

        @JvmStatic
        fun isListEmpty(list: List<*>?): Boolean = list == null || list.isEmpty()

        @JvmStatic
        fun isNullOrEmptyMap(map: Map<*, *>?): Boolean = map == null || map.isEmpty()

        @JvmStatic
        fun isMapEmpty(map: Map<*, *>?): Boolean = map == null || map.isEmpty()

        @JvmStatic
        fun isDarkColor(color: Int): Boolean {
            // Takes a weighted root of the squared channels, with green weighted most, and returns
            // true when it exceeds 130. Pure white gives about 255 and pure black gives 0.
            return sqrt(
                (Color.red(color) * Color.red(color) * 0.241 + Color.green(color) * Color.green(
                    color
                ) * 0.691 +
                        Color.blue(color) * Color.blue(color) * 0.068)
            ) > 130.0
        }

        @JvmStatic
        fun packFloatPairD(legacy: Float, color: Float): Long {
            // Same packing as packFloatPair: the first float goes in the high word and the second
            // in the low word.
            return (legacy.toBits().toLong() shl 32) or (color.toBits()
                .toLong() and 0xffffffffL)
        }

        @JvmStatic
        fun hasFlag26(index: Int, buffer: IntArray): Boolean {
            // Tests bit 26 of slot 1, the lowest flag bit above the 26-bit height.
            return buffer[index * 5 + 1] and 0x4000000 != 0
        }

        @JvmStatic
        fun parseLocale(localeString: String?): Locale? {
            var locale: Locale? = null
            if (!TextUtils.isEmpty(localeString)) {
                // Language-only codes get a default country from the table below. For example,
                // "pt" becomes pt_BR, and a code missing from the table stays language-only.
                var lang = localeString!!
                var country: String? = null
                if (lang.contains("_")) {
                    val split = lang.split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    lang = split[0]
                    country = split[1]
                }
                locale = if (country != null) {
                    java.util.Locale(lang, country)
                } else {
                    var defaultCountry: String? = null
                    if (!TextUtils.isEmpty(lang)) {
                        // The table is rebuilt on every call. Its lookup lowercases the language
                        // with the default locale, so "PT" also finds "BR".
                        val map = LiteArrayMap<String, String>()
                        map.put("en", "US")
                        map.put("ar", "SA")
                        map.put("bg", "BG")
                        map.put("cs", "CZ")
                        map.put("da", "DK")
                        map.put("de", "DE")
                        map.put("el", "GR")
                        map.put("es", "ES")
                        map.put("fi", "FI")
                        map.put("fr", "FR")
                        map.put("hi", "IN")
                        map.put("hu", "HU")
                        map.put("in", "ID")
                        map.put("it", "IT")
                        map.put("ja", "JP")
                        map.put("kk", "KZ")
                        map.put("ko", "KR")
                        map.put("ms", "MY")
                        map.put("my", "MM")
                        map.put("nl", "NL")
                        map.put("no", "NO")
                        map.put("pl", "PL")
                        map.put("pt", "BR")
                        map.put("ro", "RO")
                        map.put("ru", "RU")
                        map.put("sk", "SK")
                        map.put("sr", "RS")
                        map.put("sv", "SE")
                        map.put("th", "TH")
                        map.put("tr", "TR")
                        map.put("uk", "UA")
                        map.put("vi", "VN")
                        map.put("zh", "CN")
                        defaultCountry = map[lang.lowercase(java.util.Locale.getDefault())]
                    }
                    if (!TextUtils.isEmpty(defaultCountry)) {
                        java.util.Locale(lang, defaultCountry)
                    } else {
                        java.util.Locale(lang)
                    }
                }
            }
            return locale
        }

        @JvmStatic
        fun getField3(index: Int, buffer: IntArray): Int {
            return buffer[index * 5 + 3]
        }

        // Reads the PCR base of a transport stream packet, or returns the unset time.
        @JvmStatic
        fun readPacketTimestamp(packetStart: Int, cc: Int, buffer: ParsableByteArray): Long {
            // Moves the read position to the packet start. The reads below advance it, so the
            // buffer is left past whatever was consumed.
            buffer.setPosition(packetStart)
            // Fewer than five bytes cannot hold the 4-byte header and the byte after it, so the
            // method returns Long.MIN_VALUE + 1, which marks that no timestamp was found.
            if (buffer.bytesLeft() < 5) {
                return -9223372036854775807L
            }
            val populationCount = buffer.readInt()
            // Rejects the packet when bit 0x800000 is set or when the 13-bit field at bits 8 to 20
            // differs from cc.
            if (populationCount and 0x800000 != 0
                || (populationCount and 0x1fff00).ushr(8) != cc
            ) {
                return -9223372036854775807L
            }

            var timestamp = -9223372036854775807L
            // Only when bit 0x20 is set is a length byte read, which must be at least 7 with at
            // least 7 bytes still left. The short-circuit keeps that byte unread otherwise.
            if (populationCount and 0x20 != 0 && buffer.readUnsignedByte() >= 7 && buffer.bytesLeft() >= 7) {
                if (buffer.readUnsignedByte() and 0x10 == 0x10) {
                    val pcrBytes = ByteArray(6)
                    buffer.readBytes(pcrBytes, 0, pcrBytes.size)
                    // Builds a 33-bit value from the first four bytes and the top bit of the
                    // fifth. Bytes 00 00 00 01 80 give (1 << 1) | 1 = 3. The sixth byte is read
                    // but unused.
                    val pcrBaseLsb = (pcrBytes[4].toLong() and 0xffL ushr 7) or
                            (pcrBytes[0].toLong() and 0xffL shl 25) or
                            (pcrBytes[1].toLong() and 0xffL shl 17) or
                            (pcrBytes[2].toLong() and 0xffL shl 9) or
                            (pcrBytes[3].toLong() and 0xffL shl 1)
                    timestamp = pcrBaseLsb
                }
            }
            return timestamp
        }

        @JvmStatic
        fun hasFlag28(index: Int, buffer: IntArray): Boolean {
            return buffer[index * 5 + 1] and 0x10000000 != 0
        }

        @JvmStatic
        fun runOnMainThread(runnable: Runnable) {
            // Posting with zero delay always queues the runnable, even when called on the main
            // thread, so it runs after the current message finishes.
            Handler(Looper.getMainLooper()).postDelayed(runnable, 0L)
        }

        @JvmStatic
        fun hasFlag29(index: Int, buffer: IntArray): Boolean {
            return buffer[index * 5 + 1] and 0x20000000 != 0
        }

        @JvmStatic
        fun binarySearchOffset(trackList: ArrayList<Anchor>, offset: Int, targetFrequency: Int): Int {
            var lowerBound = 0
            var upperBound = trackList.size - 1
            while (lowerBound <= upperBound) {
                // The sum is shifted unsigned, so it stays correct even if the sum overflows Int.
                val middle = lowerBound + upperBound ushr 1
                var trackOffset = trackList[middle].location
                // A negative location is moved up by targetFrequency before comparing, so the list
                // must be sorted by these adjusted values.
                if (trackOffset < 0) trackOffset += targetFrequency
                val comparison = trackOffset.compareTo(offset)
                if (comparison < 0) lowerBound = middle + 1
                else if (comparison <= 0) return middle
                else upperBound = middle - 1
            }
            // When no match is found, returns -(insertion point + 1). For locations [10,20,30] and
            // offset 25, the search ends at 2 and returns -3.
            return -(lowerBound + 1)
        }

        // Runs the action and attaches the original cause to any new failure.
        @JvmStatic
        suspend fun invokeSuspendWithRetry(
            collector: FlowCollector<*>,
            action: suspend FlowCollector<*>.(Throwable?) -> Unit,
            cause: Throwable?
        ) {
            try {
                // The action receives the previous cause. A new failure carries that cause as
                // suppressed, unless it is the same object, and is then rethrown.
                action(collector, cause)
            } catch (th: Throwable) {
                if (cause != null && cause !== th) {
                    th.addSuppressed(cause)
                }
                throw th
            }
        }

        @JvmStatic
        fun addWatermarkExtra(
            request: PAGRequest,
            adUnitId: String?,
            mediationAdConfiguration: MediationAdConfiguration
        ) {
            // Nothing is added unless both the ad unit id and the watermark are non-empty.
            if (TextUtils.isEmpty(adUnitId)) {
                return
            }
            val watermark = mediationAdConfiguration.watermark
            if (TextUtils.isEmpty(watermark)) {
                return
            }
            // A missing extra-info map is replaced by a new one, so any existing entries are kept
            // and the watermark is added alongside them.
            var extraInfo = request.extraInfo
            if (extraInfo == null) {
                extraInfo = HashMap()
            }
            extraInfo["admob_watermark"] = watermark
            request.setExtraInfo(extraInfo)
        }

        @JvmStatic
        fun hasFlag30(index: Int, buffer: IntArray): Boolean {
            return buffer[index * 5 + 1] and 0x40000000 != 0
        }

        @JvmStatic
        fun removeIfInRange(
            list: MutableList<Any?>,
            predicate: Predicate<Any?>,
            startIndex: Int,
            endIndex: Int
        ) {
            // Walks backward from the last index down to endIndex + 1, removing elements that
            // match the predicate. The element at endIndex is neither tested nor removed.
            var size = list.size - 1
            while (size > endIndex) {
                if (predicate.apply(list[size])) {
                    list.removeAt(size)
                }
                size--
            }
            // Then removes indexes endIndex - 1 down to startIndex without testing them. The tail
            // pass runs first so its removals cannot shift these indexes. For [a,b,c,d,e,f] with
            // start 1 and end 3, the tail tests f and e, then c and b are removed, and a and d are
            // kept.
            var end = endIndex - 1
            while (end >= startIndex) {
                list.removeAt(end)
                end--
            }
        }

        @JvmStatic
        fun layoutCentered(view: HostView, rect: LayoutElement) {
            val offset = CoordinatesHelper.positionOf(rect.coordinates)
            val offsetX = OffsetHelper.getX(offset).roundToInt()
            val offsetY = OffsetHelper.getY(offset).roundToInt()
            // The view's top-left corner is placed at the rounded position, and its measured size
            // gives the right and bottom edges.
            view.layout(offsetX, offsetY, view.measuredWidth + offsetX, view.measuredHeight + offsetY)
        }

        @JvmStatic
        fun rethrowFatal(t: Throwable) {
            // Rethrows only VirtualMachineError, ThreadDeath and LinkageError. Any other throwable
            // returns normally for the caller to handle.
            if (t is VirtualMachineError) {
                throw t
            } else if (t is ThreadDeath) {
                throw t
            } else if (t is LinkageError) {
                throw t
            }
        }

        @JvmStatic
        fun insertionIndex(
            trackList: ArrayList<Anchor>,
            offset: Int,
            targetFrequency: Int
        ): Int {
            val binaryOffset = binarySearchOffset(trackList, offset, targetFrequency)
            // Turns the not-found encoding back into the insertion point. With the example above,
            // -3 becomes 2.
            return if (binaryOffset < 0) -(binaryOffset + 1) else binaryOffset
        }

        @JvmStatic
        fun scaleSizeFactor(src: Long, target: Long): Long {
            val srcWidth = SizeHelper.getWidth(src)
            val ratioWidth = when (target) {
                // An unspecified factor throws. Otherwise the high-word float of target scales the
                // width and the low-word float scales the height.
                ScaleFactor.UNSPECIFIED -> throw IllegalStateException("ScaleFactor is unspecified")
                else -> {
                    Float.fromBits((target shr 32).toInt()) * srcWidth
                }
            }
            val srcHeight = SizeHelper.getHeight(src)
            val ratioHeight = when (target) {
                ScaleFactor.UNSPECIFIED -> throw IllegalStateException("ScaleFactor is unspecified")
                else -> {
                    Float.fromBits((target and 0xffffffffL).toInt()) * srcHeight
                }
            }

            // For example, size 100x50 with factor (2.0, 0.5) is packed as (200, 25).
            return packFloatPair(ratioWidth, ratioHeight)
        }

        @JvmStatic
        fun getField1Mask(index: Int, buffer: IntArray): Int {
            // Reads back the 26-bit height that setCellHeight stores, with the flag bits dropped.
            return buffer[index * 5 + 1] and 0x3FFFFFF
        }

        @JvmStatic
        fun formatRgba(color: Int): String {
            val red = Color.red(color)
            val green = Color.green(color)
            val blue = Color.blue(color)
            val alpha = Color.alpha(color)
            // Locale.US keeps a dot as the decimal separator. Alpha is shown as a fraction, so
            // 0x80FF0000 gives "rgba(255,0,0,0.502)".
            return String.format(
                Locale.US,
                "rgba(%d,%d,%d,%.3f)",
                red,
                green,
                blue,
                alpha / 255.0
            )
        }

        @JvmStatic
        fun getField2(index: Int, buffer: IntArray): Int {
            return buffer[index * 5 + 2]
        }

        @JvmStatic
        fun validateIronSourceContext(context: Context?, instanceId: String?): AdError? {
            // The Activity check runs first, so a null or non-Activity context reports 102 even
            // when the instance id is also empty. Null means both checks passed.
            return if (context !is Activity) {
                AdError(
                    102,
                    "IronSource requires an Activity context to load ads.",
                    "com.google.ads.mediation.ironsource"
                )
            } else if (TextUtils.isEmpty(instanceId)) {
                AdError(
                    101,
                    "Missing or invalid instance ID.",
                    "com.google.ads.mediation.ironsource"
                )
            } else {
                null
            }
        }

        @JvmStatic
        fun getPackedOffset(index: Int, buffer: IntArray): Int {
            // Adds slot 4 to a code taken from the top four bits of slot 1. Top bits 0011 give a
            // shift result of 3 and code 2. When bit 31 is set, the arithmetic shift gives a
            // negative value, which maps to 3.
            return buffer[index * 5 + 4] + mapStyleToCode(buffer[index * 5 + 1] shr 28)
        }
    }

    fun a() {}

    // Always reports the end of the stream.
    override fun readData(formatHolder: FormatHolder, buffer: DecoderInputBuffer, readFlags: Int): Int {
        // Every call gives the same end-of-stream answer, and no sample data is copied into the
        // buffer.
        buffer.flags = 4
        return -4
    }

    override fun getEncodeStrategy(options: Options): EncodeStrategy {
        // SOURCE pairs with encode below, which writes the drawable's original bytes rather than
        // re-encoding frames.
        return EncodeStrategy.SOURCE
    }

    override fun encode(data: Resource<GifDrawable>, file: File, options: Options): Boolean {
        val drawable = (data as Resource<*>).get() as GifDrawable
        var success: Boolean
        try {
            // An IOException is logged only when WARN logging is enabled for the tag, and turns
            // into false.
            ByteBufferUtil.toFile(drawable.buffer, file)
            success = true
        } catch (e: IOException) {
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            success = false
        }
        return success
    }

    override fun getLogger(name: String): LogSink {
        // Every name gets the same shared no-op logger.
        return SilentLogger.NOP_LOGGER
    }

    // Returns the stack trace text, or an empty string when there is none or a host lookup failed.
    override fun convert(value: Any?): String {
        // A non-Throwable value fails this cast.
        val throwable = value as Throwable?
        val empty = ""
        if (throwable != null) {
            var cause: Throwable? = throwable
            // An UnknownHostException anywhere in the cause chain suppresses the whole trace.
            while (cause != null) {
                if (cause is UnknownHostException) {
                    return empty
                }
                cause = cause.cause
            }
            val writer = StringWriter()
            val printWriter = PrintWriter(writer)
            // Prints the outermost throwable, including its causes, into the string buffer.
            throwable.printStackTrace(printWriter)
            printWriter.flush()
            return writer.toString()
        }
        return empty
    }

    // Encodes characters four at a time into three codewords, then handles the end of data.
    override fun encodeMessage(context: EncoderContext) {
        val buffer = StringBuilder()
        val message = context.message
        val codewords = context.codewords
        while (context.hasMoreCharacters()) {
            val c = context.getCurrentChar().code
            // Codes 32 to 63 are kept and codes 64 to 94 are shifted down by 64, so every value
            // fits in 6 bits ('A' becomes 1). Any other char goes to Checks.illegalCharacter.
            if (c in 32..63) {
                buffer.append(c.toChar())
            } else if (c in 64..94) {
                buffer.append((c - 64).toChar())
            } else {
                Checks.illegalCharacter(c.toChar())
            }
            context.pos++
            if (buffer.length < 4) {
                continue
            }
            // Each full group of four values becomes three codewords and the buffer is cleared.
            codewords.append(encodeBase64Chunk(buffer))
            buffer.delete(0, 4)
            // After each group, a look-ahead result other than 4 ends this encoding.
            if (Checks.lookAheadTest(context.pos, 4, message) != 4) {
                context.newEncoding = 0
                break
            }
        }
        // Appends the value 31 as the closing value. From here on count is at least 1, and at most
        // 4 because the buffer never exceeds three leftover values at this point.
        buffer.append('\u001f')
        try {
            val count = buffer.length
            if (count == 0) {
                return
            }
            // With only the closing value pending, nothing more is written when the remaining
            // input fits in the space left and that space is at most 2 codewords.
            if (count == 1) {
                context.updateSymbolInfo(codewords.length)
                var available = context.symbolInfo.dataCapacity - codewords.length
                val remaining = message.length - context.skipAtEnd - context.pos
                if (remaining > available) {
                    context.updateSymbolInfo(codewords.length + 1)
                    available = context.symbolInfo.dataCapacity - codewords.length
                }
                if (remaining <= available && available <= 2) {
                    return
                }
            }
            if (count > 4) {
                throw IllegalStateException("Count must not exceed 4")
            }
            // restChars counts the real data values before the closing value. "AB" plus 31 packs
            // to the codewords 4, 39 and 192.
            val restChars = count - 1
            val encoded = encodeBase64Chunk(buffer)
            val restInAscii = !context.hasMoreCharacters() && restChars <= 2
            if (restChars <= 2) {
                context.updateSymbolInfo(codewords.length + restChars)
                // If at least three codewords remain in the symbol sized for the leftover values,
                // the packed chunk is written and the method ends.
                if (context.symbolInfo.dataCapacity - codewords.length >= 3) {
                    context.updateSymbolInfo(codewords.length + encoded.length)
                    codewords.append(encoded)
                    return
                }
            }
            // At the end of input with at most two leftovers, the position is moved back and the
            // symbol info is cleared, so those characters are encoded again by the next encoding.
            if (restInAscii) {
                context.symbolInfo = null
                context.pos -= restChars
            } else {
                codewords.append(encoded)
            }
        } finally {
            // Runs on every exit path, including the early returns, so the context always switches
            // to encoding 0 afterwards.
            context.newEncoding = 0
        }
    }

    override fun isReady(): Boolean {
        // Together with maybeThrowError and skipData, reports a stream that is always ready, never
        // fails and never skips any data.
        return true
    }

    override fun maybeThrowError() {}

    override fun skipData(positionUs: Long): Int {
        return 0
    }
}
