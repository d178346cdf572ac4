/*
 * Runs one of seventeen fixed deliveries chosen by caseId, each taking up to three arguments from
 * owner, value and payload. Cases 0 to 15 are explicit, and every other id reaches the final
 * branch. Most branches cast their arguments and forward them to a listener or static helper. Case
 * 5 refreshes cached app settings and gatekeepers in shared preferences. Case 14 restores a
 * TabWebView's saved state from a file and reports the outcome through posted callbacks. Argument
 * types must match the caseId, since a mismatch fails only when run() casts it.
 */
package app.callback

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.util.Log
import android.util.Pair
import android.view.ViewGroup

import androidx.browser.customtabs.CustomTabsSession

import audio.AudioEvents
import browser.data.UiActionRunnable
import com.applovin.impl.b9_2
import com.applovin.impl.y1_2
import com.applovin.impl.z1_2
import com.inmobi.media.D5
import com.inmobi.media.L7
import com.inmobi.media.R7
import com.ironsource.gl_2
import com.ironsource.gx_2
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.services.core.properties.SdkProperties
import com.vungle.ads.internal.downloader.AssetDownloadListener
import com.vungle.ads.internal.downloader.DownloadRequest
import com.vungle.ads.internal.load.BaseAdLoader
import com.vungle.ads.internal.load.`BaseAdLoader$assetDownloadListener$1`
import com.vungle.ads.internal.network.TpatSender
import app.callback.FormatEvaluation as ReuseDecision

import fancy.lib.securebrowser.ui.view.TabWebView
import util.FileUtils
import license.LicenseRequest

import io.bidmachine.media3.common.util.Util
import io.bidmachine.media3.exoplayer.drm.DrmSession
import io.bidmachine.media3.exoplayer.drm.OfflineLicenseHelper

import java.io.FileInputStream
import java.io.IOException
import java.util.function.Consumer

import logging.AutoEventLogger
import exoplayer.TrackFormat

import org.json.JSONException
import org.json.JSONObject

import sdk.SdkState
import sdk.UserSettings
import mediasource.MediaLoadInfo
import source.MediaSourceEvents
import ioutil.IoUtils
import tasks.QueryExecutor
import app.util.CommonUtils
import video.VideoEvents

/**
 * Stores the three arguments and the case id unchanged, and run() reads them each time it is
 * called. Note that caseId comes last in this constructor.
 */
class TaskRunnable(
    val owner: Any?,
    val value: Any?,
    val payload: Any?,
    val caseId: Int
) : Runnable {

    override fun run() {
        when (caseId) {
            0 -> {
                val holder = owner as androidx.media3.exoplayer.k_2.a_2
                val first = value as Pair<Int, MediaSourceEvents.PeriodId>
                val second = payload as MediaLoadInfo
                // The period pair is split into its integer and its id, followed by the load info.
                holder.outer.h.L(first.first, first.second, second)
            }
            1 -> {
                val holder = owner as AudioEvents.Dispatcher
                val track = value as androidx.media3.common.Format
                val error = payload as app.callback.FormatEvaluation
                holder.listener.onInputFormatChanged(track, error)
            }
            2 -> {
                val client = owner as QueryExecutor
                val payloads = value as String
                val handlers = payload as List<*>
                // Always fails with a NullPointerException.
                throw NullPointerException()
            }
            3 -> {
                val service = owner as com.applovin.impl.a1_2
                val variables = value as List<*>
                val session = payload as CustomTabsSession
                com.applovin.impl.a1_2.a(service, variables, session)
            }
            4 -> {
                val service = owner as z1_2
                val bidResponses = value as y1_2
                val listener = payload as List<*>
                z1_2.a(service, bidResponses, listener)
            }
            5 -> {
                val ctx = owner as Context
                val appId = value as String
                val overrideApplicationId = payload as String
                // The cached string is read before the fresh
                // response overwrites the same key, so cachedSettings reflects what was stored
                // earlier.
                val sharedPreferences = ctx.getSharedPreferences("com.facebook.internal.preferences.APP_SETTINGS", Context.MODE_PRIVATE)
                val settingsJson = sharedPreferences.getString(appId, null)
                var cachedSettings: com.facebook.internal.o_2? = null
                if (!com.facebook.internal.f0_2.z(settingsJson)) {
                    if (settingsJson == null) {
                        throw IllegalStateException("Required value was null.")
                    }
                    // A stored string that is not valid JSON is treated as if no cache existed,
                    // rather than failing the whole refresh.
                    val cachedJson = try {
                        JSONObject(settingsJson)
                    } catch (e: JSONException) {
                        null
                    }
                    if (cachedJson != null) {
                        cachedSettings = com.facebook.internal.p_2.e(overrideApplicationId, cachedJson)
                    }
                }
                // settingsResponse is handed to p_2.e and then stored under appId in place of the
                // older string, so the next run reads it as its cache.
                val settingsResponse = com.facebook.internal.p_2.a()
                com.facebook.internal.p_2.e(overrideApplicationId, settingsResponse)
                sharedPreferences.edit().putString(appId, settingsResponse.toString()).apply()
                // The cached settings message is logged only once.
                if (cachedSettings != null && !com.facebook.internal.p_2.g) {
                    val message = cachedSettings.j
                    // An empty message counts as nothing to log and leaves the flag unset, so a
                    // later non-empty message can still be logged.
                    if (message != null && message.length > 0) {
                        com.facebook.internal.p_2.g = true
                        Log.w(com.facebook.internal.p_2.b, message)
                    }
                }
                val gatekeepers = com.facebook.internal.n_2.a()
                val gatekeepersContext = SdkState.applicationContext()
                // Gatekeepers are keyed by overrideApplicationId formatted into the key, whereas
                // the settings above are keyed by appId. For an id of 123, the key ends in .123.
                val gatekeepersKey = String.format("com.facebook.internal.APP_GATEKEEPERS.%s", overrideApplicationId)
                gatekeepersContext.getSharedPreferences("com.facebook.internal.preferences.APP_GATEKEEPERS", Context.MODE_PRIVATE).edit()
                    .putString(gatekeepersKey, gatekeepers.toString()).apply()
                com.facebook.internal.n_2.d(overrideApplicationId, gatekeepers)
                val appContext = SdkState.applicationContext()
                val sdkApplicationId = SdkState.applicationId()
                // Auto-logging setup needs an Application instance. Any other Context only
                // produces a warning, and the setup is skipped.
                if (UserSettings.isAutoLogEnabled()) {
                    if (appContext is Application) {
                        com.facebook.appevents.n_2.a_2.b(appContext, sdkApplicationId)
                    } else {
                        Log.w(
                            AutoEventLogger.tag,
                            "Automatic logging of basic events will not happen, because FacebookSdk.getApplicationContext() returns object that is not instance of android.app.Application. Make sure you call FacebookSdk.sdkInitialize() from Application class and pass application context."
                        )
                    }
                }
                // The status becomes SUCCESS only if the map holds an entry for
                // overrideApplicationId, and ERROR otherwise. It is set after both preference
                // writes.
                com.facebook.internal.p_2.e.set(
                    if (com.facebook.internal.p_2.d.containsKey(overrideApplicationId))
                        com.facebook.internal.p_2.a_2.SUCCESS
                    else
                        com.facebook.internal.p_2.a_2.ERROR
                )
                com.facebook.internal.p_2.a.j()
            }
            6 -> {
                val holder = owner as com.google.android.exoplayer2.drm.e_2.a_2
                val data = value as com.google.android.exoplayer2.drm.e_2
                val error = payload as Exception
                data.p(holder.a, holder.b, error)
                Unit
            }
            7 -> {
                val holder = owner as VideoEvents.Dispatcher
                val data = value as TrackFormat
                val formCallback = payload as ReuseDecision
                holder.listener.onInputFormatChanged(data, formCallback)
            }
            8 -> {
                val repository = owner as D5
                val data = value as String
                val payloads = payload as String
                D5.d(repository, data, payloads)
                Unit
            }
            9 -> {
                val repository = owner as L7
                val track = value as R7
                val error = payload as ViewGroup
                L7.a(repository, track, error)
            }
            10 -> {
                val repository = owner as gl_2
                val adError = value
                val adInfo = payload
                // Both casts happen at the call, so a wrong type in value or payload fails before
                // gl_2.x runs.
                gl_2.x(repository, adError as LevelPlayAdError, adInfo as LevelPlayAdInfo)
                Unit
            }
            11 -> {
                val listener = owner as IUnityAdsInitializationListener
                val errorCode = value as UnityAds.UnityAdsInitializationError
                val message = payload as String
                SdkProperties.a(listener, errorCode, message)
            }
            12 -> {
                val scope = owner as BaseAdLoader
                val request = value as DownloadRequest
                val error = payload as AssetDownloadListener.DownloadError
                `BaseAdLoader$assetDownloadListener$1`.b(scope, request, error)
            }
            13 -> {
                val senderObject = owner as TpatSender
                val pixelHandle = value
                val method = payload
                TpatSender.a(senderObject, pixelHandle as String, method as String)
                Unit
            }
            14 -> {
                val anchor = owner as TabWebView
                val activity = value as androidx.fragment.app.FragmentActivity
                val callback = payload as Consumer<Boolean>
                // The record file is looked up from the activity and anchor.tabId.
                val downloadFile = CommonUtils.getSecureRecordFile(activity, anchor.tabId)
                // With no file there is nothing to restore, so the callback is posted to the
                // view's queue wrapped in UiActionRunnable with case 5.
                if (!downloadFile.exists()) {
                    TabWebView.logger.debug("backForwardFile does not exist, path: $downloadFile")
                    anchor.post(UiActionRunnable(callback, 5))
                } else {
                    // The buffer is sized from the file length converted to Int, so a 2048-byte
                    // file gets a 2048-byte buffer, and a single read() fills it. A read error
                    // sets the buffer to null, which selects the failure path below.
                    var backForwardBytes: ByteArray? = ByteArray(downloadFile.length().toInt())
                    var stream: FileInputStream? = null
                    try {
                        stream = FileInputStream(downloadFile)
                        stream.read(backForwardBytes)
                    } catch (io: IOException) {
                        FileUtils.logger.error(null, io)
                        backForwardBytes = null
                    } finally {
                        // The stream is closed whether or not the read succeeded, and it is still
                        // null if opening the file failed.
                        IoUtils.closeQuietly(stream)
                    }
                    if (backForwardBytes == null) {
                        TabWebView.logger.debug("Fail to read backForwardFile, path: ${downloadFile.absolutePath}")
                        // On the failure path the callback is posted wrapped in gx_2 with case 29.
                        // The same wrapping is used when the parcel cannot be parsed.
                        callback.let { anchor.post(gx_2(it, 29)) }
                    } else {
                        TabWebView.logger.debug("Restore backForwardFile, path: ${downloadFile.absolutePath}")
                        val parcel = Parcel.obtain()
                        // unmarshall leaves the data position at the end of the copied bytes, so
                        // it must be reset to 0 before the Bundle can read them.
                        parcel.unmarshall(backForwardBytes, 0, backForwardBytes.size)
                        parcel.setDataPosition(0)
                        val restoredState = Bundle()
                        val valid = try {
                            // A byte image that does not form a valid Bundle throws
                            // IllegalArgumentException, and that leads to the failure path instead
                            // of a crash.
                            restoredState.readFromParcel(parcel)
                            true
                        } catch (ex: IllegalArgumentException) {
                            TabWebView.logger.error(null, ex)
                            false
                        } finally {
                            // The parcel goes back to the pool in every case, after the Bundle
                            // read has finished with it.
                            parcel.recycle()
                        }
                        if (valid) {
                            // Restoring is posted to the view rather than done here, and it
                            // carries the anchor, the bundle and the callback in b9_2 with case
                            // 15.
                            anchor.post(b9_2(anchor, restoredState, callback, 15))
                        } else {
                            callback.let { anchor.post(gx_2(it, 29)) }
                        }
                    }
                }
            }
            15 -> {
                val dispatcher = owner as LicenseRequest
                val callback = value as Runnable
                val executorPayload = payload
                // payload goes through uncast as the third argument.
                Util.b(dispatcher, callback, executorPayload)
            }
            else -> {
                val root = owner as OfflineLicenseHelper
                val drmSession = value as DrmSession
                val mediaSourceId = payload as LicenseRequest
                // The arguments reach OfflineLicenseHelper.c in reverse order: the LicenseRequest
                // first, then the session, then the helper itself.
                OfflineLicenseHelper.c(mediaSourceId, drmSession, root)
            }
        }
    }
}
