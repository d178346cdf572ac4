/*
 * Runs one of thirty fixed callback deliveries, picked by caseId, so that a listener call or
 * helper call can be queued as a plain Runnable and executed later by whatever thread or handler
 * runs it. The constructor only stores caseId, owner and value. run() casts owner and value to the
 * types the chosen branch expects and forwards them. Cases 0 to 28 are explicit, and any other
 * caseId falls to the last branch. Each caseId must be paired with matching argument types,
 * because a mismatch surfaces only at run time as a ClassCastException.
 */
package app.callback

import android.app.Activity
import android.app.job.JobParameters
import android.util.Pair
import android.webkit.WebView

import androidx.work.impl.workers.ConstraintTrackingWorker

import com.velvotra.core.AdsProvider
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.p1_2
import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.applovin.impl.sdk.NativeCrashReporter
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAd
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdEventListener
import com.applovin.impl.t2_2
import com.applovin.sdk.AppLovinBidTokenCollectionListener
import com.applovin.sdk.AppLovinSdk
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.ump.UserMessagingPlatform
import com.inmobi.ads.AdMetaInfo
import com.inmobi.media.B1
import com.inmobi.media.D5
import com.inmobi.media.H5
import com.inmobi.media.N1
import com.inmobi.media.P6
import com.inmobi.media.j8_2

import ads.admob.InitTimeoutTimer
import adsbase.AdLoadResult
import audio.AudioEvents
import audio.AudioOutput
import components.DeferredProvider
import consent.CompletionCallback
import consent.LoadConsentFormListener
import consent.UmpManager
import decoder.DecoderTotals
import drm.DrmEvents
import events.EventRetryQueue
import futures.ResultFuture
import handlers.Event
import handlers.EventHandler
import components.ValueProvider
import playback.ReleaseInfo
import render.RenderEvents
import common.CrashReporter
import sdk.ProgressTracker
import graph.RequestBatch
import source.MediaSourceEvents
import video.VideoEvents

/**
 * Holds nothing beyond the three constructor values, so running an instance again repeats the same
 * branch with the same arguments.
 */
class CallbackRunnable(
    val caseId: Int,
    val owner: Any?,
    val value: Any?
) : Runnable {

    override fun run() {
        // Branch bodies are independent and none falls through. The else branch also catches
        // negative or out-of-range ids.
        when (caseId) {
            0 -> {
                val holder = owner as androidx.media3.exoplayer.k_2.a_2
                val data = value as Pair<Int, MediaSourceEvents.PeriodId>
                // The pair is split so that its first element is the integer argument and its
                // second is the period id, in that order.
                holder.outer.h.K(data.first, data.second)
            }
            1 -> {
                val drmContext = owner as AudioEvents.Dispatcher
                val track = value as AudioOutput.TrackConfig
                // The track configuration is handed to the listener unchanged.
                drmContext.listener.onTrackInitialized(track)
                Unit
            }
            2 -> {
                val state = owner as DrmEvents.Dispatcher
                val manager = value as DrmEvents
                // The window index and period id come from the dispatcher, while the receiving
                // DrmEvents object travels as value.
                manager.onDrmSessionEvent(state.windowIndex, state.periodId)
            }
            3 -> {
                val holder = owner as RenderEvents.Dispatcher
                val counters = value as DecoderTally
                // Synchronizes on the counters before they are reported.
                synchronized(counters) {}
                holder.listener.onDisabled(counters)
            }
            4 -> {
                val worker = owner as ConstraintTrackingWorker
                val delegate = value as ResultFuture
                // The flag check and the completion of worker.d happen inside one synchronized
                // block on worker.b, so other code holding that lock cannot change the flag
                // between the check and the set. When the flag is true, a fixed result is set.
                // Otherwise the delegate future is attached instead.
                synchronized(worker.b) {
                    if (worker.c) {
                        worker.d.set(androidx.work.p_2.a_2.b_2())
                    } else {
                        worker.d.setFuture(delegate)
                    }
                    Unit
                }
            }
            5 -> {
                val callback = owner as CompletionCallback
                val activity = value as Activity
                val isDebug = UmpManager.debugEnabled
                // The completion callback is not passed directly. It is wrapped with tag 7 and put
                // into the listener together with the activity.
                val listener: LoadConsentFormListener = LoadConsentFormListener(
                    activity,
                    androidx.activity.j_2(callback, 7)
                )
                // Whether a form actually appears is decided by the UMP library from the current
                // consent status.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, listener)
            }
            6 -> {
                val holder = owner as InitTimeoutTimer
                val adProvider = value as AdLoadResult
                // The init-complete notice goes to the AdLoadResult passed as value.
                adProvider.onInitComplete()
            }
            7 -> {
                val activity = owner as AppLovinFullscreenActivity
                val delay = value
                // value must be a boxed Long; any other numeric type fails this cast.
                AppLovinFullscreenActivity.a(activity, delay as Long)
                Unit
            }
            8 -> {
                val provider = owner as com.applovin.impl.adview.a_2
                val webView = value
                // value must be a WebView, and it is cast at the call.
                com.applovin.impl.adview.a_2.n(provider, webView as WebView)
                Unit
            }
            9 -> {
                val callback = owner as AppLovinNativeAdEventListener
                val options = value as AppLovinNativeAd
                com.applovin.impl.l2_2.o(callback, options)
            }
            10 -> {
                val loader = owner as MaxFullscreenAdImpl
                val message = value as String
                // value must be a String message.
                MaxFullscreenAdImpl.c(loader, message)
                Unit
            }
            11 -> {
                val loaderListener = owner as MaxFullscreenAdImpl.b_2
                val adWrapper = value
                MaxFullscreenAdImpl.b_2.a(loaderListener, adWrapper as t2_2)
                Unit
            }
            12 -> {
                val loaderListener = owner as com.applovin.impl.adview.g_2
                val error = value as Runnable
                com.applovin.impl.p1_2.d(loaderListener, error)
            }
            13 -> {
                val listener = owner as AppLovinAdServiceImpl
                val loaderKey = value as p1_2
                AppLovinAdServiceImpl.f(listener, loaderKey)
                Unit
            }
            14 -> {
                val callback = owner as NativeCrashReporter
                val node = value
                val data = node as com.applovin.impl.sdk.g_2.b_2
                NativeCrashReporter.a(callback, data)
                Unit
            }
            15 -> {
                val task = owner as com.applovin.impl.sdk.j_2
                val burl = value as AppLovinSdk.SdkInitializationListener
                com.applovin.impl.sdk.j_2.l(task, burl)
                Unit
            }
            16 -> {
                val impl = owner as com.applovin.impl.sdk.k_2
                val url = value as AppLovinBidTokenCollectionListener
                com.applovin.impl.sdk.k_2.b(impl, url)
                Unit
            }
            17 -> {
                val impl = owner as com.applovin.impl.sdk.q_2
                val jarName = value as String
                com.applovin.impl.sdk.q_2.c(impl, jarName)
                Unit
            }
            18 -> {
                val listener = owner as RequestBatch.Callback
                // The owner must also implement RequestBatch.ProgressCallback, because it is cast
                // to that subtype again before onCompleted is called.
                val task = value as ProgressTracker
                val tag = ProgressTracker.sequence
                (listener as RequestBatch.ProgressCallback).onCompleted()
            }
            19 -> {
                val helper = owner as com.facebook.appevents.a_2
                val isolated = value as com.facebook.appevents.y_2
                val tag = com.facebook.appevents.i_2.a
                // When i_2 is blocked, the call is skipped entirely. Any Throwable it raises is
                // handed to CrashReporter and not rethrown.
                if (!CrashReporter.isCrashing(com.facebook.appevents.i_2::class.java)) {
                    try {
                        com.facebook.appevents.j_2.a(helper, isolated)
                    } catch (err: Throwable) {
                        CrashReporter.handleThrowable(com.facebook.appevents.i_2::class.java, err)
                    }
                }
            }
            20 -> {
                // owner carries the response code as a boxed Int. value, named countryCode here,
                // holds the events to put back into the queue.
                val id = owner as Int
                val countryCode = value as List<*>
                // Events are put back for a retriable code, at most five times in a row.
                if (id !in EventRetryQueue.ignoredCodes) {
                    if (id in EventRetryQueue.retryCodes) {
                        // Worked case: with retryCount at 4, a retriable code re-inserts the
                        // events and raises the count to 5. The next retriable code then drops
                        // every pending event and resets the count to 0 instead of retrying again.
                        // A code listed in ignoredCodes is never retried, even if it is also in
                        // retryCodes.
                        if (EventRetryQueue.retryCount >= 5) {
                            EventRetryQueue.pendingEvents().clear()
                            EventRetryQueue.retryCount = 0
                        } else {
                            // Inserting at index 0 puts the failed events ahead of anything queued
                            // since.
                            EventRetryQueue.pendingEvents().addAll(0, countryCode)
                            EventRetryQueue.retryCount++
                        }
                    }
                }
            }
            21 -> {
                val service = owner as JobInfoSchedulerService
                val jobParameters = value as JobParameters
                val tag = JobInfoSchedulerService.a
                // Passing false tells the JobScheduler framework that the job is done and needs no
                // reschedule.
                service.jobFinished(jobParameters, false)
            }
            22 -> {
                val state = owner as com.google.android.exoplayer2.drm.e_2.a_2
                val listener = value as com.google.android.exoplayer2.drm.e_2
                listener.g(state.a, state.b)
            }
            23 -> {
                val helper = owner as VideoEvents.Dispatcher
                val task = value as DecoderTotals
                val tag = ReleaseInfo.sdkInt
                helper.listener.onEnabled(task)
                Unit
            }
            24 -> {
                val notifier = owner as DeferredProvider
                val renderer = value as ValueProvider
                // A second provide() is rejected, because after the first one delegate holds a
                // real provider and no longer equals EMPTY.
                if (notifier.delegate !== DeferredProvider.EMPTY) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // Inside the lock the pending handler is taken and cleared and the delegate is
                // set, so the handler is detached exactly once. It is then invoked outside the
                // lock with the new provider.
                val binding = synchronized(notifier) {
                    val listener = notifier.handler
                    notifier.handler = null
                    notifier.delegate = renderer
                    listener
                }
                binding.handle(renderer)
            }
            25 -> {
                val handler = owner as EventHandler
                val host = value as Event
                handler.handle(host)
                Unit
            }
            26 -> {
                val holder = owner as B1
                val error = value as AdMetaInfo
                B1.x(holder, error)
                Unit
            }
            27 -> {
                val holder = owner as D5
                val data = value as String
                D5.c(holder, data)
                Unit
            }
            28 -> {
                val holder = owner as H5
                val payload = value as j8_2
                H5.a(holder, payload)
            }
            else -> {
                val holder = owner as N1
                val action = value as P6
                // Any caseId outside 0 to 28 lands here, so a wrong id shows up as a
                // ClassCastException on N1 or P6 rather than as a missing-branch error.
                P6.a(holder, action)
                Unit
            }
        }
    }
}
