/*
 * Bundles many unrelated callbacks, parsers and deserialisers into one class, where the
 * constructor argument kind chooses which branch runs inside each overridden method. An instance
 * is built with a specific kind and passed to whichever interface expects it, as the kind-5 branch
 * of h does with SwitchDelegate(8). The only state is the immutable kind, so an instance carries
 * nothing between calls and its methods need no particular order. onAcknowledged, then, the
 * flags-taking invoke and the two-argument apply ignore kind entirely, while invoke(listener) uses
 * kind as a data value rather than as a selector. A kind that no branch names falls through to
 * each method's final branch instead of failing.
 */
package app.views

import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.util.JsonReader
import app.lock.AppLockManager
import billing.PurchaseTracking
import checks.Preconditions
import codecs.CodecInfo
import codecs.CodecUtil
import collect.ArrayFrozenList
import collect.FrozenCollection
import com.applovin.impl.s9_2
import com.google.android.exoplayer2.drm.DrmInitData
import androidx.media3.common.Metadata
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import service.ServiceLauncher
import crashmodel.CrashReport
import crashmodel.RolloutAssignment
import crashmodel.RolloutVariant
import report.ReportJsonTransform
import common.CrashReporter
import decoders.DecoderInfo
import decoders.DecoderUtil
import encoders.EventEncoders
import errorreport.ErrorReportData
import errorreport.ErrorReportsUploadCallback
import events.EncodableEvent
import store.EventStore
import fancy.lib.applock.ui.activity.AppLockMainActivity
import fbevents.DataFilterManager
import fbevents.EventFilterManager
import fbsdk.UserSettings
import instrument.InstrumentUtility
import instrument.ReportFilenameFilter
import io.bidmachine.Function
import io.bidmachine.media3.common.FlagSet
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector
import io.bidmachine.tracking.EventTrackerImpl
import io.bidmachine.utils.lazy.LazyValue
import jobs.Jobs
import bundling.Bundleable
import media.ErrorInfo
import media.HeartRating
import media.MediaMetadata
import bundling.PercentageRating
import androidx.media3.common.Player
import media.Rating
import media.StarRating
import media.ThumbRating
import support.BundleListUtil
import mediautil.Listeners
import pipeline.Pipeline
import source.TrackGroup
import timing.TimedEntry
import transport.Transformer
import v4.KindComparator
import video.ColorInfo
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.nio.charset.Charset
import org.json.JSONArray
import org.json.JSONObject

// 💬 combine multiple kinds of responsibilities in 1 class; [kind] selects which one runs
class SwitchDelegate(val kind: Int) : ReportJsonTransform.ObjectParser
    , CodecUtil.ScoreProvider<Any?>
    , com.facebook.internal.l_2.a_2
    , EventStore.Mapper
    , Bundleable.Creator
    , DecoderUtil.ScoreProvider<Any?>
    , Transformer<Any?, Any?>
    , SuccessContinuation<Any?, Any?>
    , PurchaseTracking.ConsumeCallback
    , ServiceLauncher.Callback
    , Pipeline.Step
    , Jobs.Listener
    , Function<Any?, Any?>
    , ListenerSet.IterationFinishedEvent<Any?>
    , Listeners.Event<Any?>
    , LazyValue<Any?>
{
    // Converts one input according to kind. Kind 10 reads a long from the cursor, and kinds 19 and
    // 20 serialise a crash report or an event to bytes. Any other kind returns the input's
    // toString, and the !! makes a null input throw NullPointerException.
    override fun apply(input: Any?): Any? =
        when (kind) {
            10 -> {
                // Only the first column of the cursor's next row is read, and the cursor is moved
                // forward by one row.
                val cursor = input as Cursor
                // When no further row exists the result is 0L rather than an exception, so an
                // empty query result reads as zero.
                if (cursor.moveToNext()) cursor.getLong(0) else 0L
            }
            // The encoder's string output is turned into UTF-8 bytes, so each non-ASCII character
            // in the report takes more than one byte.
            19 -> ReportJsonTransform.encoder.encode(input as CrashReport).toByteArray(Charset.forName("UTF-8"))
            20 -> {
                val event = input as EncodableEvent
                val encoder = EventEncoders.encoder
                // The in-memory stream grows as needed, so the whole encoded event ends up in the
                // single array returned below.
                val stream = ByteArrayOutputStream()
                try {
                    encoder.encode(event, stream)
                } catch (e: IOException) {
                    // an in-memory stream is not expected to fail; whatever was written is returned
                }
                stream.toByteArray()
            }
            else -> input!!.toString()
        }

    // Only logs the token and the result flag; it changes no state and does not look at kind.
    override fun onAcknowledged(acknowledgedPurchaseToken: String?, acknowledged: Boolean) {
        PurchaseTracking.LOG.info("Acknowledge purchase: $acknowledgedPurchaseToken result: $acknowledged")
    }

    @Throws(IOException::class)
    override fun parse(reader: JsonReader): Any? = when (kind) {
        17 -> {
            val builder = RolloutAssignment.Builder()
            reader.beginObject()
            // Fields may arrive in any order, and unknown names are passed over with skipValue.
            // For example, {"parameterKey":"k","extra":1} skips the value 1 and keeps reading.
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "parameterKey" ->
                        builder.parameterKey = reader.nextString() ?: throw NullPointerException("Null parameterKey")
                    "templateVersion" ->
                        builder.templateVersion = reader.nextLong()
                    "rolloutVariant" -> {
                        // The nested variant object is read to its end before its ids are checked,
                        // so a missing id is reported only after endObject has consumed its
                        // closing brace.
                        reader.beginObject()
                        var rolloutId: String? = null
                        var variantId: String? = null
                        while (reader.hasNext()) {
                            when (reader.nextName()) {
                                "variantId" ->
                                    variantId = reader.nextString() ?: throw NullPointerException("Null variantId")
                                "rolloutId" ->
                                    rolloutId = reader.nextString() ?: throw NullPointerException("Null rolloutId")
                                else -> reader.skipValue()
                            }
                        }
                        reader.endObject()
                        // Each absent name is appended with a leading space. If both ids are
                        // absent the message reads "Missing required properties: rolloutId
                        // variantId".
                        var missing = if (rolloutId == null) " rolloutId" else ""
                        if (variantId == null) {
                            missing = missing + " variantId"
                        }
                        if (missing.isNotEmpty()) {
                            throw IllegalStateException("Missing required properties:$missing")
                        }
                        // Reached only when both rolloutId and variantId were found.
                        builder.rolloutVariant = RolloutVariant(rolloutId, variantId)
                    }
                    "parameterValue" ->
                        builder.parameterValue = reader.nextString() ?: throw NullPointerException("Null parameterValue")
                    else -> reader.skipValue()
                }
            }
            // Closing the outer object before build leaves the reader positioned just after this
            // object.
            reader.endObject()
            builder.build()
        }
        else -> ReportJsonTransform.parseItem(reader)
    }

    // Rebuilds a Bundleable from a bundle: kind 11 gives ErrorInfo, 12 gives MediaMetadata, 13
    // gives a rating chosen by its type field, and any other kind gives a TrackGroup. Keys are
    // small integers written in base 36, so field 10 is stored under "a" and field 29 under "t".
    override fun fromBundle(bundle: Bundle): Bundleable = when (kind) {
        //
        // 💬 deserialize to (ErrorInfo)
        //
        11 -> {
            val builder = ErrorInfo.Builder()
            // The class loader is set before any getParcelable call, so the Metadata and
            // DrmInitData values are unmarshalled with the loader that loaded BundleListUtil.
            bundle.classLoader = BundleListUtil::class.java.classLoader
            // An absent key takes the matching field of ErrorInfo.DEFAULT, so a missing entry
            // yields the default rather than zero or null.
            val default = ErrorInfo.DEFAULT
            builder.id = bundle.getString(0.toString(Character.MAX_RADIX)) ?: default.id
            builder.label = bundle.getString(1.toString(Character.MAX_RADIX)) ?: default.label
            builder.language = bundle.getString(2.toString(Character.MAX_RADIX)) ?: default.language
            builder.selectionFlags = bundle.getInt(3.toString(Character.MAX_RADIX), default.selectionFlags)
            builder.roleFlags = bundle.getInt(4.toString(Character.MAX_RADIX), default.roleFlags)
            builder.averageBitrate = bundle.getInt(5.toString(Character.MAX_RADIX), default.averageBitrate)
            builder.peakBitrate = bundle.getInt(6.toString(Character.MAX_RADIX), default.peakBitrate)
            builder.codecs = bundle.getString(7.toString(Character.MAX_RADIX)) ?: default.codecs
            builder.metadata = bundle.getParcelable<Metadata>(8.toString(Character.MAX_RADIX)) ?: default.metadata
            builder.containerMimeType = bundle.getString(9.toString(Character.MAX_RADIX)) ?: default.containerMimeType
            builder.sampleMimeType = bundle.getString(10.toString(Character.MAX_RADIX)) ?: default.sampleMimeType
            builder.maxInputSize = bundle.getInt(11.toString(Character.MAX_RADIX), default.maxInputSize)
            val initializationData = ArrayList<ByteArray>()
            var i = 0
            // Initialization data uses one key per entry, and reading stops at the first index
            // with no byte array. If entries 0, 1 and 2 are present and 3 is absent, the list
            // holds three entries; any entries after a gap are never read.
            while (true) {
                val data = bundle.getByteArray(ErrorInfo.keyForInitializationData(i)) ?: break
                initializationData.add(data)
                i++
            }
            builder.initializationData = initializationData
            // drmInitData and projectionData have no default fallback and stay null when their
            // keys are absent.
            builder.drmInitData = bundle.getParcelable<DrmInitData>(13.toString(Character.MAX_RADIX))
            builder.subsampleOffsetUs = bundle.getLong(14.toString(Character.MAX_RADIX), default.subsampleOffsetUs)
            builder.width = bundle.getInt(15.toString(Character.MAX_RADIX), default.width)
            builder.height = bundle.getInt(16.toString(Character.MAX_RADIX), default.height)
            builder.frameRate = bundle.getFloat(17.toString(Character.MAX_RADIX), default.frameRate)
            builder.rotationDegrees = bundle.getInt(18.toString(Character.MAX_RADIX), default.rotationDegrees)
            builder.pixelWidthHeightRatio = bundle.getFloat(19.toString(Character.MAX_RADIX), default.pixelWidthHeightRatio)
            builder.projectionData = bundle.getByteArray(20.toString(Character.MAX_RADIX))
            builder.stereoMode = bundle.getInt(21.toString(Character.MAX_RADIX), default.stereoMode)
            // Colour info is nested in its own bundle; when that key is absent the builder's
            // colorInfo is not assigned.
            val colorInfoBundle = bundle.getBundle(22.toString(Character.MAX_RADIX))
            if (colorInfoBundle != null) {
                builder.colorInfo = ColorInfo.CREATOR.fromBundle(colorInfoBundle) as ColorInfo
            }
            builder.channelCount = bundle.getInt(23.toString(Character.MAX_RADIX), default.channelCount)
            builder.sampleRate = bundle.getInt(24.toString(Character.MAX_RADIX), default.sampleRate)
            builder.pcmEncoding = bundle.getInt(25.toString(Character.MAX_RADIX), default.pcmEncoding)
            builder.encoderDelay = bundle.getInt(26.toString(Character.MAX_RADIX), default.encoderDelay)
            builder.encoderPadding = bundle.getInt(27.toString(Character.MAX_RADIX), default.encoderPadding)
            builder.accessibilityChannel = bundle.getInt(28.toString(Character.MAX_RADIX), default.accessibilityChannel)
            builder.cryptoType = bundle.getInt(29.toString(Character.MAX_RADIX), default.cryptoType)
            ErrorInfo(builder)
        }
        //
        // 💬 deserialize to (meta data)
        //
        12 -> {
            // Text fields are read directly and stay null when absent; this branch uses no default
            // object.
            val builder = MediaMetadata.Builder()
            builder.title = bundle.getCharSequence(0.toString(Character.MAX_RADIX))
            builder.artist = bundle.getCharSequence(1.toString(Character.MAX_RADIX))
            builder.albumTitle = bundle.getCharSequence(2.toString(Character.MAX_RADIX))
            builder.albumArtist = bundle.getCharSequence(3.toString(Character.MAX_RADIX))
            builder.displayTitle = bundle.getCharSequence(4.toString(Character.MAX_RADIX))
            builder.subtitle = bundle.getCharSequence(5.toString(Character.MAX_RADIX))
            builder.description = bundle.getCharSequence(6.toString(Character.MAX_RADIX))
            val artworkBytes = bundle.getByteArray(10.toString(Character.MAX_RADIX))
            // The artwork type is kept as null when key "t" is missing, because getInt would
            // otherwise return 0 and make absence look the same as type 0.
            val artworkType = if (bundle.containsKey(29.toString(Character.MAX_RADIX)))
                bundle.getInt(29.toString(Character.MAX_RADIX)) else null
            // The artwork bytes are cloned, so the built metadata does not share the array held by
            // the bundle.
            builder.artworkData = artworkBytes?.clone()
            builder.artworkDataType = artworkType
            builder.artworkUri = bundle.getParcelable<Uri>(11.toString(Character.MAX_RADIX))
            builder.writer = bundle.getCharSequence(22.toString(Character.MAX_RADIX))
            builder.composer = bundle.getCharSequence(23.toString(Character.MAX_RADIX))
            builder.conductor = bundle.getCharSequence(24.toString(Character.MAX_RADIX))
            builder.genre = bundle.getCharSequence(27.toString(Character.MAX_RADIX))
            builder.compilation = bundle.getCharSequence(28.toString(Character.MAX_RADIX))
            builder.station = bundle.getCharSequence(30.toString(Character.MAX_RADIX))
            // Extras use key 1000, which base 36 renders as "rs".
            builder.extras = bundle.getBundle(1000.toString(Character.MAX_RADIX))
            val ratingCreator = Rating.CREATOR
            // Ratings are nested bundles decoded through Rating.CREATOR. A present key whose value
            // is not a bundle leaves the rating unassigned.
            if (bundle.containsKey(8.toString(Character.MAX_RADIX))) {
                val ratingBundle = bundle.getBundle(8.toString(Character.MAX_RADIX))
                if (ratingBundle != null) {
                    builder.userRating = ratingCreator.fromBundle(ratingBundle) as Rating
                }
            }
            if (bundle.containsKey(9.toString(Character.MAX_RADIX))) {
                val ratingBundle = bundle.getBundle(9.toString(Character.MAX_RADIX))
                if (ratingBundle != null) {
                    builder.overallRating = ratingCreator.fromBundle(ratingBundle) as Rating
                }
            }
            // Numeric fields are guarded by containsKey because getInt returns 0 for an absent
            // key. Without the check, a missing track number would be assigned as 0 instead of not
            // being assigned at all.
            if (bundle.containsKey(12.toString(Character.MAX_RADIX))) {
                builder.trackNumber = bundle.getInt(12.toString(Character.MAX_RADIX))
            }
            if (bundle.containsKey(13.toString(Character.MAX_RADIX))) {
                builder.totalTrackCount = bundle.getInt(13.toString(Character.MAX_RADIX))
            }
            if (bundle.containsKey(14.toString(Character.MAX_RADIX))) {
                builder.folderType = bundle.getInt(14.toString(Character.MAX_RADIX))
            }
            if (bundle.containsKey(15.toString(Character.MAX_RADIX))) {
                builder.isPlayable = bundle.getBoolean(15.toString(Character.MAX_RADIX))
            }
            if (bundle.containsKey(16.toString(Character.MAX_RADIX))) {
                builder.recordingYear = bundle.getInt(16.toString(Character.MAX_RADIX))
            }
            if (bundle.containsKey(17.toString(Character.MAX_RADIX))) {
                builder.recordingMonth = bundle.getInt(17.toString(Character.MAX_RADIX))
            }
            if (bundle.containsKey(18.toString(Character.MAX_RADIX))) {
                builder.recordingDay = bundle.getInt(18.toString(Character.MAX_RADIX))
            }
            if (bundle.containsKey(19.toString(Character.MAX_RADIX))) {
                builder.releaseYear = bundle.getInt(19.toString(Character.MAX_RADIX))
            }
            if (bundle.containsKey(20.toString(Character.MAX_RADIX))) {
                builder.releaseMonth = bundle.getInt(20.toString(Character.MAX_RADIX))
            }
            if (bundle.containsKey(21.toString(Character.MAX_RADIX))) {
                builder.releaseDay = bundle.getInt(21.toString(Character.MAX_RADIX))
            }
            if (bundle.containsKey(25.toString(Character.MAX_RADIX))) {
                builder.discNumber = bundle.getInt(25.toString(Character.MAX_RADIX))
            }
            if (bundle.containsKey(26.toString(Character.MAX_RADIX))) {
                builder.totalDiscCount = bundle.getInt(26.toString(Character.MAX_RADIX))
            }
            MediaMetadata(builder)
        }
        //
        // 💬 deserialize to (ratings)
        //
        13 -> {
            // The rating type is stored under key "0". A missing type reads as -1 and reaches the
            // else branch, which raises IllegalArgumentException.
            val ratingType = bundle.getInt(0.toString(Character.MAX_RADIX), -1)
            when (ratingType) {
                0 -> {
                    Preconditions.checkArgument(bundle.getInt(0.toString(Character.MAX_RADIX), -1) == 0)
                    // Key "1" says whether a heart rating was given, and only then is key "2" read
                    // for its value. An unrated heart rating therefore becomes HeartRating()
                    // whatever key "2" holds.
                    if (bundle.getBoolean(1.toString(Character.MAX_RADIX), false))
                        HeartRating(bundle.getBoolean(2.toString(Character.MAX_RADIX), false))
                    else
                        HeartRating()
                }
                // The other rating types go to their own creators, which receive the whole bundle,
                // type key included.
                1 -> PercentageRating.CREATOR.fromBundle(bundle) as Rating
                2 -> StarRating.CREATOR.fromBundle(bundle) as Rating
                3 -> ThumbRating.CREATOR.fromBundle(bundle) as Rating
                else -> throw IllegalArgumentException(
                    "Unknown RatingType: " + ratingType
                )
            }
        }
        //
        // 💬 deserialize to (track group)
        //
        else -> {
            // Formats arrive as a list of bundles under key "0". An absent list gives
            // ArrayFrozenList.EMPTY, so the group is built with no formats.
            val formatBundles = bundle.getParcelableArrayList<Bundle>(0.toString(Character.MAX_RADIX))
            @Suppress("UNCHECKED_CAST")
            val formats = (if (formatBundles == null) {
                ArrayFrozenList.EMPTY
            } else {
                // Each format bundle in the list is decoded with ErrorInfo.CREATOR.
                BundleListUtil.fromBundleList(ErrorInfo.CREATOR, formatBundles)
            }) as FrozenCollection<ErrorInfo>
            // An absent id becomes the empty string rather than null.
            val id = bundle.getString(1.toString(Character.MAX_RADIX), "")
            TrackGroup(id, *formats.toTypedArray())
        }
    }

    // Passes kind unchanged to EventTrackerImpl.a and returns its result.
    override fun get(): Any? = EventTrackerImpl.a(kind)

    // Kind 3 ranks codec names: names starting with OMX.google or c2.android score 1, and others
    // score 0. OMX.MTK.AUDIO.DECODER.RAW scores -1 below API 26 (Android O). For example,
    // c2.android.aac.decoder scores 1. Any other kind scores a DecoderInfo 1 for an OMX.google
    // prefix and 0 otherwise.
    override fun getScore(decoderInfo: Any?): Int = when (kind) {
        3 -> {
            val name = (decoderInfo as CodecInfo).name
            if (!name.startsWith("OMX.google") && !name.startsWith("c2.android")) {
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O && name == "OMX.MTK.AUDIO.DECODER.RAW") -1 else 0
            } else {
                1
            }
        }
        else -> if ((decoderInfo as DecoderInfo).name.startsWith("OMX.google")) 1 else 0
    }

    // Each branch does nothing when enabled is false, and kind selects what runs when it is true.
    override fun h(enabled: Boolean) {
        when (kind) {
            5 -> {
                // Kind 5 registers three handlers with n_2.c, each paired with a report category.
                // The middle handler is a SwitchDelegate of kind 8, so when its own h runs it
                // takes this method's final branch.
                if (enabled && UserSettings.isAutoLogAppEventsEnabled()) {
                    com.facebook.internal.n_2.c(
                        com.facebook.internal.m_2(s9_2(13), com.facebook.internal.l_2.b_2.CrashReport)
                    )
                    com.facebook.internal.n_2.c(
                        com.facebook.internal.m_2(SwitchDelegate(8), com.facebook.internal.l_2.b_2.ErrorReport)
                    )
                    com.facebook.internal.n_2.c(
                        com.facebook.internal.m_2(s9_2(12), com.facebook.internal.l_2.b_2.AnrReport)
                    )
                }
            }
            6 -> if (enabled) {
                // Initialisation is skipped when CrashReporter.isCrashing returns true for this
                // class. Any Throwable is passed to CrashReporter.handleThrowable with the same
                // class instead of being thrown to the caller.
                if (!CrashReporter.isCrashing(EventFilterManager::class.java)) {
                    try {
                        EventFilterManager.INSTANCE.initialize()
                        // The enabled flag is set only when initialisation produced at least one
                        // filter; an empty filter set leaves the flag unchanged.
                        if (!EventFilterManager.filters.isEmpty()) {
                            EventFilterManager.enabled = true
                        }
                    } catch (e: Throwable) {
                        CrashReporter.handleThrowable(EventFilterManager::class.java, e)
                    }
                }
            }
            7 -> if (enabled) {
                if (!CrashReporter.isCrashing(DataFilterManager::class.java)) {
                    try {
                        // Unlike kind 6, this branch skips initialisation when DataFilterManager
                        // is already enabled, and it sets enabled to false when no filters exist.
                        if (!DataFilterManager.enabled) {
                            DataFilterManager.INSTANCE.initialize()
                            DataFilterManager.enabled = !DataFilterManager.filters.isEmpty()
                        }
                    } catch (e: Throwable) {
                        CrashReporter.handleThrowable(DataFilterManager::class.java, e)
                    }
                }
            }
            //
            // collect the stored error reports and send them
            //
            else -> if (enabled) {
                // Reports are gathered only when automatic app-event logging is enabled and
                // f0_2.x() returns false.
                if (UserSettings.isAutoLogAppEventsEnabled() && !com.facebook.internal.f0_2.x()) {
                    val reportDir = InstrumentUtility.getInstrumentReportDir()
                    // When there is no report directory, the file array is empty. No file is read,
                    // and an empty JSON array is sent.
                    val files: Array<File> = if (reportDir == null) {
                        arrayOf()
                    } else {
                        // ReportFilenameFilter(1) decides which files in the directory are read as
                        // error reports.
                        reportDir.listFiles(ReportFilenameFilter(1))
                    }
                    val errorReports = ArrayList<ErrorReportData>()
                    for (file in files) {
                        val errorReport = ErrorReportData()
                        val name = file.name
                        errorReport.filename = name
                        val resultObject: JSONObject? = InstrumentUtility.readFile(name)
                        if (resultObject != null) {
                            // A field missing from the JSON gives a timestamp of 0 or a null
                            // message, and a report without a message is dropped by the check
                            // below.
                            errorReport.timestamp = resultObject.optLong("timestamp", 0L)
                            errorReport.errorMessage = resultObject.optString("error_message", null)
                        }
                        if (errorReport.errorMessage != null && errorReport.timestamp != null) {
                            errorReports.add(errorReport)
                        }
                    }
                    // The list is sorted with KindComparator(4) before truncation, so this
                    // ordering decides which reports fit within the 1000 limit.
                    errorReports.sortWith(KindComparator(4))

                    // at most 1000 reports are sent
                    val errorReportsJson = JSONArray()
                    var i = 0
                    // With 1500 valid reports, indices 0 to 999 are put into the array and the
                    // other 500 are not sent.
                    while (i < errorReports.size && i < 1000) {
                        errorReportsJson.put(errorReports[i])
                        i++
                    }
                    // The upload callback receives the whole errorReports list, including any
                    // entries beyond the first 1000 that were not sent.
                    InstrumentUtility.sendReports("error_reports", errorReportsJson, ErrorReportsUploadCallback(errorReports))
                }
            }
        }
    }

    // Ignores kind and forwards the listener, cast to AnalyticsListener, together with its flags
    // to DefaultAnalyticsCollector.Y.
    override fun invoke(listener: Any?, flags: FlagSet) {
        DefaultAnalyticsCollector.Y(listener as AnalyticsListener, flags)
    }

    // Only a false result is logged. Kind 25 logs through AppLockManager's logger and any other
    // kind through AppLockMainActivity's, both with the same message.
    override fun onResult(started: Boolean) {
        when (kind) {
            25 ->
                if (!started) {
                    AppLockManager.LOG.error("Failed to start AppLockMonitorService", null)
                }
            else ->
                if (!started) {
                    AppLockMainActivity.LOG.error("Failed to start AppLockMonitorService", null)
                }
        }
    }

    // Ignores the result and returns an already completed task whose result is null, so the value
    // is not carried further along the continuation chain.
    override fun then(result: Any?): Task<Any?> = Tasks.forResult(null)

    // Here kind serves as the repeat mode, so an instance built with kind 2 reports repeat mode 2
    // to each listener it is invoked on.
    override fun invoke(listener: Any?) {
        (listener as Player.Listener).onRepeatModeChanged(kind)
    }

    // Folds timed entries into their latest time. Starting from 0L with entries at times 5, 3 and
    // 9 gives 5, then 5, then 9. Either cast throws when given another type or null.
    override fun apply(first: Any?, second: Any?): Any? {
        val value = first as Long
        val entry = second as TimedEntry
        return Math.max(value, entry.time)
    }
}
