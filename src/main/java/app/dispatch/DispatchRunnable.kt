/*
 * Defers one of many unrelated actions behind a single Runnable. It picks the action by opcode and
 * casts target and payload to whatever types that branch expects. The actions forward player,
 * audio and video events to listeners, settle futures, mark ad initialization done, record which
 * optional SDK classes are present, store a user-data value, deliver player messages, apply thread
 * settings before a task, and collect gauge readings; the rest hand the pair to SDK helpers.
 * Nothing checks the arguments up front, so an opcode paired with the wrong objects fails with
 * ClassCastException only when run. Any opcode above 28, or negative, takes the final branch.
 */
package app.dispatch

import android.content.Context
import android.os.Bundle
import android.os.StrictMode
import android.widget.RelativeLayout

import ads.admob.InitTimeoutTimer
import adsbase.AdLoadResult

import app.media.VideoSize2

import audio.QueryHandler

import com.velvotra.core.AdsProvider
import com.applovin.impl.a3_2
import com.applovin.impl.l2_2
import com.applovin.impl.y4_2
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdDisplayListener
import com.facebook.appevents.n_2
import com.facebook.appevents.z_2
import com.google.android.exoplayer2.drm.e_2
import com.google.android.gms.ads.MobileAds
import com.google.firebase.perf.util.Timer
import com.inmobi.media.A0
import com.inmobi.media.Ba
import com.inmobi.media.C0
import com.inmobi.media.N5
import com.inmobi.media.R5
import com.inmobi.media.o1_2
import com.inmobi.media.t3_2
import com.inmobi.media.tc_2
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.ironsource.dl_2
import com.ironsource.e7_2
import com.ironsource.ev_2
import com.ironsource.gp_2
import com.ironsource.mediationsdk.logger.IronSourceError
import com.unity3d.mediation.LevelPlayAdInfo

import concurrent.PriorityThreadFactory

import common.CrashReporter

import decoder.DecoderCallbackRunnable

import drm.SessionEventListener

import futures.AbstractFuture
import futures.SettableFuture

import gauges.CpuGaugeCollector
import gauges.MemoryGaugeCollector

import java.lang.ref.WeakReference
import java.util.Arrays

import player.PlayerException
import player.PlayerMessage

import playerutil.NetworkWatcher
import playerutil.PlayerLog

import tasks.QueryExecutor

import video.VideoEventListener

import work.ForegroundRunnable

/**
 * Runs one of several deferred calls, chosen by [opcode], with [target] and [payload] as its arguments.
 */
class DispatchRunnable(
    val opcode: Int,
    val target: Any?,
    val payload: Any?,
) : Runnable {

    /** Stores [value] under the user data store's internal key. */
    constructor(value: String) : this(11, value, "com.facebook.appevents.UserDataStore.internalUserData")

    /**
     * Every branch reads target and payload fresh at run time, so state read from them, such as a
     * handler or a network type, is whatever it is when the runnable executes, not when it was
     * built.
     */
    override fun run() {
        when (opcode) {
            0 -> {
                val listener = target as AudioEventListener.EventDispatcher
                listener.listener.onAudioDecoderReleased(payload as String)
            }

            // Opcode 1 does not call a listener directly: it reaches the renderer's event
            // dispatcher through the sink listener's outer reference and reposts the track config
            // as a DecoderCallbackRunnable with opcode 3.
            1 -> {
                val result = target as PlaybackSink.Listener
                val scheduler = payload as PlaybackSink.TrackConfig
                val dispatcher = (result as AudioRenderer.SinkListener).outer.eventDispatcher
                val handler = dispatcher.handler
                // With no handler on the dispatcher the config is dropped without any error.
                if (handler != null) {
                    handler.post(DecoderCallbackRunnable(3, dispatcher, scheduler))
                }
            }

            // Window index and period id come from the target, while the payload is the listener
            // that receives them.
            2 -> {
                val resolver = target as SessionEventListener.EventTarget
                val player = payload as SessionEventListener
                player.onSessionEvent(resolver.windowIndex, resolver.periodId)
            }

            3 -> {
                val sink = target as VideoEventListener.EventDispatcher
                sink.listener.onVideoSizeChanged(payload as VideoSize2)
            }

            4 -> {
                target as androidx.browser.customtabs.b_2
                @Suppress("UNCHECKED_CAST")
                val tables = payload as Array<String>
                Arrays.copyOf(tables, tables.size)
                throw NullPointerException()
            }

            5 -> {
                target as QueryExecutor
                payload as String
                throw NullPointerException()
            }

            // Opcode 6 links the payload future to the foreground runnable's state.
            6 -> {
                val runnable = target as ForegroundRunnable
                @Suppress("UNCHECKED_CAST")
                val future = payload as SettableFuture<Any?>
                // If the runnable's own future already holds a cancellation, the payload future is
                // cancelled with interruption allowed; otherwise it is chained to the worker's
                // foreground-info future and settles when that one does.
                if (runnable.future.value !is AbstractFuture.Cancellation) {
                    future.setFuture(runnable.worker.getForegroundInfoAsync())
                } else {
                    future.cancel(true)
                }
            }

            // Opcode 7 sets initialized before the completion callback runs, so that callback
            // already sees the provider as initialized.
            7 -> {
                val listener = target as InitTimeoutTimer
                val result = payload as AdsProvider.AdsProviderMarker
                val provider = listener.provider
                provider.initialized = true
                // Muting is only ever switched on here; a provider whose muted flag is false
                // leaves the app's mute state as it was.
                if (provider.muted) MobileAds.setAppMuted(true)
                (result as AdLoadResult).onInitComplete()
            }

            8 -> l2_2.J(target as AppLovinAdDisplayListener, payload as AppLovinAd)

            9 -> y4_2.e(target as y4_2, payload as a3_2)

            // Opcode 10 detects which listed classes are on the classpath and logs the result only
            // when the detected set changes.
            10 -> {
                var context = target as Context
                val logger = payload as n_2
                val params = Bundle()
                val classNames = arrayOf(
                    "com.facebook.core.Core",
                    "com.facebook.login.Login",
                    "com.facebook.share.Share",
                    "com.facebook.places.Places",
                    "com.facebook.messenger.Messenger",
                    "com.facebook.applinks.AppLinks",
                    "com.facebook.marketing.Marketing",
                    "com.facebook.gamingservices.GamingServices",
                    "com.facebook.all.All",
                    "com.android.billingclient.api.BillingClient",
                    "com.android.vending.billing.IInAppBillingService",
                )
                val keys = arrayOf(
                    "core_lib_included",
                    "login_lib_included",
                    "share_lib_included",
                    "places_lib_included",
                    "messenger_lib_included",
                    "applinks_lib_included",
                    "marketing_lib_included",
                    "gamingservices_lib_included",
                    "all_lib_included",
                    "billing_client_lib_included",
                    "billing_service_lib_included",
                )

                // One bit per SDK kit found on the classpath
                var bitmask = 0
                // classNames and keys are parallel arrays, so entry i decides both the bundle key
                // and bit i of the mask; a class that fails to load leaves both unset.
                for (index in classNames.indices) {
                    val className = classNames[index]
                    val key = keys[index]
                    try {
                        Class.forName(className)
                        params.putInt(key, 1)
                        // Example: if only the Core and Login classes load (indices 0 and 1),
                        // bitmask is 1 or 2 = 3, and params holds core_lib_included and
                        // login_lib_included set to 1.
                        bitmask = bitmask or (1 shl index)
                    } catch (_: ClassNotFoundException) {
                    }
                }

                val preferences =
                    context.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
                // The stored mask defaults to 0, so a classpath with none of these classes never
                // logs, and an unchanged set is logged only once across runs.
                if (preferences.getInt("kitsBitmask", 0) != bitmask) {
                    // The new mask is queued for writing before the event is logged, so a later
                    // run with the same set finds a match and skips logging.
                    preferences.edit().putInt("kitsBitmask", bitmask).apply()
                    logger.h("fb_sdk_initialize", params)
                }
            }

            // Note the swap here: payload is the preference key and target is the value, which
            // matches the secondary constructor's argument order.
            11 -> {
                val key = payload as String
                val value = target as String
                // The whole step is skipped while the crash reporter marks z_2 as crashing, and
                // any throwable inside is reported instead of being propagated.
                if (!CrashReporter.isCrashing(z_2::class.java)) {
                    try {
                        if (!z_2.d.get()) {
                            z_2.a.b()
                        }
                        z_2.c.edit().putString(key, value).apply()
                    } catch (e: Throwable) {
                        CrashReporter.report(z_2::class.java, e)
                    }
                }
            }

            // Opcode 12 delivers a player message on the calling thread.
            12 -> {
                val message = payload as PlayerMessage
                try {
                    synchronized(message) {}
                    try {
                        message.target.handleMessage(message.type, message.payload)
                    } finally {
                        // Marking the message processed sits in finally, so it happens even when
                        // handleMessage throws.
                        message.markAsProcessed(true)
                    }
                } catch (e: PlayerException) {
                    // Only a PlayerException is logged and rethrown wrapped in a RuntimeException;
                    // other exceptions propagate unlogged after the message is marked.
                    PlayerLog.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    throw RuntimeException(e)
                }
            }

            13 -> {
                val listener = target as QueryHandler.QueryHandlerBuilder
                listener.listener.onAudioSinkError(payload as Exception)
            }

            14 -> {
                val creator = target as e_2.a_2
                (payload as e_2).B(creator.a, creator.b)
            }

            15 -> {
                val provider = target
                provider.toString()
                throw NullPointerException()
            }

            // The network type is read from the watcher at run time and passed to the listener.
            16 -> {
                val manager = target as NetworkWatcher
                (payload as NetworkWatcher.Listener).onNetworkTypeChanged(manager.networkType())
            }

            // Opcode 17 prepares the current thread and then runs the task on it.
            17 -> {
                val factory = target as PriorityThreadFactory
                val task = payload as Runnable
                // The priority and StrictMode policy set here are never restored, so they stay on
                // the thread after the task returns; a null policy leaves the existing policy in
                // place.
                android.os.Process.setThreadPriority(factory.priority)
                val policy = factory.threadPolicy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                task.run()
            }

            // Opcodes 18 and 19 take one reading for the given timer and add it only when it is
            // not null, so readings holds no nulls.
            18 -> {
                val listener = target as CpuGaugeCollector
                val timer = payload as Timer
                val event = listener.collectReading(timer)
                if (event != null) {
                    listener.readings.add(event)
                }
            }

            19 -> {
                val listener = target as MemoryGaugeCollector
                val timer = payload as Timer
                val event = listener.collectReading(timer)
                if (event != null) {
                    listener.readings.add(event)
                }
            }

            // From here on each branch only casts the pair and hands it unchanged to one SDK
            // helper.
            20 -> A0.b(target as C0, payload as WeakReference<*>)
            21 -> C0.c(target as C0, payload as Ba)
            22 -> R5.a(target as Map<*, *>, payload as N5)
            23 -> o1_2.a(target as o1_2, payload as RelativeLayout)
            24 -> t3_2.a(target as Map<*, *>, payload as Context)
            25 -> tc_2.b(target as tc_2, payload as Map<*, *>)
            26 -> InMobiSdk.c(target as SdkInitializationListener, payload as String)
            27 -> dl_2.q(target as dl_2, payload as LevelPlayAdInfo)
            28 -> e7_2.b(target as e7_2, payload as IronSourceError)
            else -> ev_2.d(target as ev_2, payload as gp_2)
        }
    }
}
