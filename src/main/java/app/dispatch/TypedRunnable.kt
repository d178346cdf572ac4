/*
 * Runs one of many unrelated deferred actions, chosen by opcode, the same way DispatchRunnable
 * does. The actions forward decoder counters and audio events, install a seek map on a loading
 * period, and complete Graph request callbacks. Others hash a view tree and upload it when it
 * changed, start billing logging, release an AudioTrack while tracking pending releases, and run
 * tasks into completers or task sources. The remaining branches pass target and payload to ad SDK
 * helpers. Arguments are cast per branch, so a mismatch shows up only as a ClassCastException when
 * run.
 */
package app.dispatch

import android.app.ApplicationExitInfo
import android.content.Context
import android.content.Intent
import android.media.AudioTrack
import android.net.Uri
import android.util.Pair
import android.widget.ImageView

import app.listeners.BroadcastListeners

import audio.AudioOutput
import audio.QueryHandler

import billing.BillingHelper
import billing.BillingTypes

import codeless.TreeUploader

import com.applovin.impl.l2_2
import com.applovin.impl.p1_2
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdClickListener
import com.applovin.sdk.AppLovinAdDisplayListener
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.internal.f0_2
import com.google.android.exoplayer2.drm.e_2
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiBanner
import com.inmobi.media.C0
import com.inmobi.media.K8
import com.inmobi.media.M0
import com.inmobi.media.T0
import com.inmobi.media.Y7
import com.inmobi.media.Yb
import com.inmobi.media.b8_2
import com.inmobi.media.m6_2
import com.inmobi.media.tc_2
import com.ironsource.dl_2
import com.ironsource.fj_2
import com.ironsource.gl_2
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mq_2
import com.unity3d.ironsourceads.interstitial.InterstitialAd
import com.unity3d.mediation.LevelPlayAdInfo

import concurrent.CompletableTask

import common.CrashReporter

import androidx.media3.exoplayer.DecoderCounters

import extractor.SeekMap

import graph.RequestBatch
import graph.RequestResponse
import graph.SdkSettings

import java.util.ArrayList

import playerutil.ConditionVariable

import source.DurationSeekMap
import source.LoadingPeriod
import source.SourceInfoListener

import textutil.TextCharsets

/**
 * Runs one of several deferred calls, chosen by [opcode], with [target] and [payload] as its arguments.
 */
class TypedRunnable(
    val opcode: Int,
    val target: Any?,
    val payload: Any?,
) : Runnable {

    override fun run() {
        when (opcode) {
            0 -> {
                val dispatcher = target as AudioEventListener.EventDispatcher
                val counters = payload as DecoderCounters
                synchronized(counters) {}
                dispatcher.listener.onDecoderCounters(counters)
            }

            // Opcode 1 installs a seek map on the period and publishes the resulting duration and
            // seekability.
            1 -> {
                val period = target as LoadingPeriod
                val seekMap = payload as SeekMap
                // -9223372036854775807L marks an unknown duration
                period.seekMap = if (period.headerMetadata == null) seekMap else SeekMap.Unseekable(-9223372036854775807L)
                // If the incoming map reports an unknown duration but the period already has a
                // known one, the chosen map is wrapped in a DurationSeekMap together with the
                // period.
                if (seekMap.getDurationUs() == -9223372036854775807L && period.durationUs != -9223372036854775807L) {
                    period.seekMap = DurationSeekMap(period, period.seekMap)
                }
                // The period's duration is then taken from whichever map was finally installed.
                period.durationUs = period.seekMap.getDurationUs()
                // Live is decided from the incoming map's duration, not the installed one; for
                // example, an unknown length with an incoming unknown duration gives live true and
                // dataType 7, and any other case gives dataType 1.
                val live = !period.lengthKnown && seekMap.getDurationUs() == -9223372036854775807L
                period.live = live
                period.dataType = if (live) 7 else 1
                (period.listener as SourceInfoListener).onSourceInfoRefreshed(
                    period.durationUs,
                    seekMap.isSeekable(),
                    period.live,
                )
                // maybePrepare is skipped when prepared is already set, so later seek maps only
                // refresh the source info.
                if (!period.prepared) {
                    period.maybePrepare()
                }
            }

            2 -> l2_2.z(target as AppLovinAdClickListener, payload as AppLovinAd)
            3 -> l2_2.F(target as AppLovinAdDisplayListener, payload as String)
            4 -> p1_2.i(target as p1_2, payload as String)
            5 -> {
                val imageView = target as ImageView
                ImageViewUtils.g(payload as Uri, imageView)
            }

            6 -> AppLovinAdapterAdViewListener.a(target as AppLovinAdapterAdViewListener, payload as AppLovinAd)

            // Opcode 7 first calls each request's callback with its paired response, in list
            // order, and only then notifies every batch callback.
            7 -> {
                val requests = target as ArrayList<*>
                val result = payload as RequestBatch
                for (requestPair in requests) {
                    requestPair as Pair<*, *>
                    val callback = requestPair.first as GraphRequest.b_2
                    val response = requestPair.second
                    callback.b(response as RequestResponse)
                }
                // Batch callbacks run even when the request list is empty.
                for (callback in result.callbacks) {
                    callback.onBatchCompleted(result)
                }
            }

            // Opcode 8 is skipped while TreeUploader is marked crashing, and any throwable inside
            // is reported instead of propagated.
            8 -> {
                val tree = target as String
                val uploader = payload as TreeUploader
                if (!CrashReporter.isCrashing(TreeUploader::class.java)) {
                    try {
                        val bytes = tree.toByteArray(TextCharsets.defaultCharset)
                        val hash = f0_2.t("MD5", bytes)
                        val token = AccessToken.b_2.b()
                        // An upload goes out when the MD5 hash is null or differs from
                        // lastTreeHash, so an unchanged tree is not resent; the new hash travels
                        // with the request.
                        if (hash == null || hash != uploader.lastTreeHash) {
                            uploader.sendRequest(TreeUploader.Requests.build(tree, token, SdkSettings.appId()), hash)
                        }
                    } catch (e: Throwable) {
                        CrashReporter.report(TreeUploader::class.java, e)
                    }
                }
            }

            // Opcode 9 uses the same crash guard: billing logging starts with the app's package
            // name unless BillingHelper is marked crashing.
            9 -> {
                val client = target as BillingTypes.BillingClientVersion
                val context = payload as Context
                if (!CrashReporter.isCrashing(BillingHelper::class.java)) {
                    try {
                        BillingHelper.startLogging(client, context.packageName)
                    } catch (e: Throwable) {
                        CrashReporter.report(BillingHelper::class.java, e)
                    }
                }
            }

            10 -> (target as com.facebook.internal.p_2.b_2).onSuccess()
            11 -> {
                val listener = target as QueryHandler.QueryHandlerBuilder
                listener.listener.onAudioDecoderReleased(payload as String)
            }

            // Opcode 12 flushes and releases the track off the caller's path.
            12 -> {
                var track = target as AudioTrack
                val shieldPlayer = payload as ConditionVariable
                try {
                    track.flush()
                    track.release()
                } finally {
                    // Opening the condition variable in finally unblocks any waiter even if flush
                    // or release throws.
                    shieldPlayer.open()
                    synchronized(AudioOutput.releaseLock) {
                        // Each release lowers the shared count under releaseLock; with two pending
                        // releases, the first takes it from 2 to 1 and keeps the executor, and the
                        // second reaches 0, shuts the executor down and clears it.
                        if (--AudioOutput.pendingReleaseCount == 0) {
                            AudioOutput.releaseExecutor.shutdown()
                            AudioOutput.releaseExecutor = null
                        }
                    }
                }
            }

            13 -> {
                val creator = target as e_2.a_2
                val session = payload as e_2
                session.H(creator.a, creator.b)
            }

            // Opcode 14 completes the completer with null if the task returns, or fails it with
            // the Exception the task throws; an Error is not caught and leaves the completer
            // unsettled.
            14 -> {
                val task = target as Runnable
                val completer = payload as CompletableTask.Completer
                try {
                    task.run()
                    (completer as CompletableTask.TaskCompleter).outer.complete(null)
                } catch (e: Exception) {
                    (completer as CompletableTask.TaskCompleter).outer.fail(e)
                }
            }

            // target is not used by this branch; only the intent is dispatched.
            15 -> BroadcastListeners.dispatch(payload as Intent)
            // Opcode 16 settles the task source with manager.a()'s result, or with the Exception
            // it throws.
            16 -> {
                val manager = target as FirebaseMessaging
                @Suppress("UNCHECKED_CAST")
                val source = payload as TaskCompletionSource<Any?>
                try {
                    source.setResult(manager.a())
                } catch (e: Exception) {
                    source.setException(e)
                }
            }

            // Branches from here to the end only cast the pair and forward it to one SDK helper.
            17 -> {
                InMobiBanner.a(target as InMobiBanner, payload as Function0<*>)
            }

            18 -> C0.a(target as C0, payload as Yb)
            19 -> K8.a(target as Y7, payload as b8_2)
            20 -> {
                M0.a(target as M0, payload as ApplicationExitInfo)
            }

            21 -> T0.a(target as Context, payload as T0)
            22 -> {
                m6_2.a(target as m6_2, payload as Context)
            }

            23 -> tc_2.a(target as tc_2, payload as InMobiAdRequestStatus)
            24 -> dl_2.r(target as dl_2, payload as LevelPlayAdInfo)
            25 -> fj_2.b(target as fj_2, payload as InterstitialAd)
            26 -> gl_2.w(target as gl_2, payload as LevelPlayAdInfo)
            27 -> LevelPlayNativeAd.b(target as LevelPlayNativeAd, payload as IronSourceError)
            else -> mq_2.g(target as mq_2, payload as IronSourceError)
        }
    }
}
