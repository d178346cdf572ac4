/*
 * Runs one deferred step, picked by an integer code, on a target object. run casts target to the
 * type that code expects and either forwards to one method on it or does the work inline. The
 * inline cases cover lifecycle pause and stop events, a countdown latch, a semaphore-guarded frame
 * submit, MRAID listener release, surface release, app-start subtraces, and one-time metrics
 * recorder setup that ends by draining queued events. No state is kept in this class; each case
 * reads and writes only the fields of its target.
 */
package app.dispatch2

import android.content.pm.PackageManager

import actions.Action
import capture.CaptureSession
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.applovin.impl.o9_2
import com.applovin.impl.q1_2
import com.applovin.impl.q5_2
import com.applovin.impl.s3_2
import com.applovin.impl.t1_2
import com.applovin.impl.y3_2
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.util.Timer
import com.inmobi.media.Ba
import com.inmobi.media.Kc
import com.inmobi.media.N
import com.inmobi.media.P
import config.ConfigReader
import config.LogSourceSetting
import flags.BuildFlags
import handlers.StartHandler
import handlers.StopHandler
import latches.CountdownLatchTask
import metrics.EventLogger
import metrics.MetricsRecorder
import metrics.RateLimiter
import mraid.MraidContainer
import registry.ListenerRegistry
import runnables.PairedRunnable
import sessions.SessionTracker
import surfaces.SurfaceHolderView
import tracing.AndroidAppInfo
import tracing.AppInfo
import tracing.TraceMetric
import util.Rate

import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.TimeUnit

/** Runs one of several deferred actions on [target], chosen by [code]. */
class ActionRunnable(val target: Any, val code: Int): Runnable {

    /**
     * If target is not the type a code expects, the cast throws ClassCastException before any work
     * is done. Any code outside 0 to 28 falls to the else branch, which casts target to Action.
     */
    override fun run() {
        when (code) {
            0 ->
                (target as TaskController).complete()
            1 -> {
                val b1 = target as androidx.lifecycle.w_2
                // ON_PAUSE is sent only when b is 0, and it sets c. ON_STOP needs both a == 0 and
                // c, so stop is never sent before a pause has been recorded on this object. After
                // stop is sent, d is set.
                if (b1.b == 0) {
                    b1.c = true
                    b1.f.f(androidx.lifecycle.h_2.a_2.ON_PAUSE)
                }
                if (b1.a == 0 && b1.c) {
                    b1.f.f(androidx.lifecycle.h_2.a_2.ON_STOP)
                    b1.d = true
                }
            }
            2 -> {
                val b1 = target as CountdownLatchTask
                // Counts down once; below zero records a failure, at zero releases the latch.
                synchronized(b1.lock) {
                    // Once closed is set, later runs leave remaining untouched and never reach
                    // release or the failure path.
                    if (!b1.closed) {
                        b1.remaining -= 1
                        // Example: remaining 1 becomes 0 and release() runs. A further run takes
                        // it to -1 and records an IllegalStateException instead of releasing
                        // again. The inner synchronized re-enters the monitor this thread already
                        // holds, which JVM locks allow.
                        if (b1.remaining <= 0) if (b1.remaining < 0) synchronized(b1.lock) { b1.failure = IllegalStateException() } else b1.release()
                    }
                }
            }
            3 -> {
                android.support.v4.media.a_2.q(target)
                throw NullPointerException()
            }
            4 -> {
                target as StartHandler
                throw NullPointerException()
            }
            5 -> {
                target as StopHandler
                throw NullPointerException()
            }
            6 ->
                androidx.work.impl.background.systemalarm.c_2.b(target as androidx.work.impl.background.systemalarm.c_2)
            7 -> {
                val b1 = target as CaptureSession
                b1.semaphore.apply {
                    // The sink is read once, before acquiring. If it is null, no permit is taken
                    // and nothing is submitted.
                    val sink = b1.sink
                    if (sink != null) {
                        var acquired = false
                        try {
                            // acquire blocks until a permit is free. If the thread is interrupted
                            // while waiting, the submit is skipped, and because acquired is still
                            // false, no release is made either.
                            acquire()
                            acquired = true
                            // If submit throws anything other than InterruptedException, the
                            // finally block still returns the permit before the exception
                            // propagates.
                            sink.submit(b1.source.current())
                        } catch (ignored: InterruptedException) {
                        } finally {
                            if (acquired) release()
                        }
                    }
                }
            }
            8 ->
                com.applovin.impl.d0_2.i(target as com.applovin.impl.d0_2)
            9 ->
                MaxAdViewImpl.k(target as MaxAdViewImpl)
            10 ->
                q1_2.B(target as q1_2)
            11 ->
                q5_2.e(target as q5_2)
            12 ->
                s3_2.g(target as s3_2)
            13 ->
                com.applovin.impl.sdk.d_2.a(target as com.applovin.impl.sdk.d_2)
            14 ->
                com.applovin.impl.sdk.j_2.m(target as com.applovin.impl.sdk.j_2)
            15 ->
                com.applovin.impl.sdk.network.b_2.d(target as com.applovin.impl.sdk.network.b_2)
            16 ->
                t1_2.D(target as t1_2)
            17 ->
                com.applovin.impl.x_2.k(target as com.applovin.impl.x_2)
            18 ->
                y3_2.n(target as y3_2)
            19 ->
                com.applovin.impl.z0_2.e(target as com.applovin.impl.z0_2)
            20 ->
                MaxAdPlacer.b(target as MaxAdPlacer)
            21 -> {
                val b1 = target as MraidContainer
                val currentViewState = b1.createEventInfo()
                // The view-state event is sent before any listener is released, so listeners still
                // registered receive it.
                b1.sendEvent(currentViewState, 0x404, o9_2(currentViewState, 0x1))
                // Releases every listener, delivering any pending finish event first.
                val registry = b1.listenerRegistry
                @Suppress("UNCHECKED_CAST")
                val entries = registry.entries as CopyOnWriteArraySet<ListenerRegistry.Entry>
                for (entry in entries) {
                    // Each entry is marked released whether or not it has a pending finish.
                    // pendingFinish is cleared before the callback runs, so this loop delivers at
                    // most one finish event per entry.
                    entry.released = true
                    if (entry.pendingFinish) {
                        entry.pendingFinish = false
                        val flags = entry.flagsBuilder.build()
                        registry.finishedEvent.invoke(entry.listener, flags)
                    }
                }
                // Iterating a CopyOnWriteArraySet walks a snapshot, so entries added during the
                // loop are not visited but are still removed here.
                entries.clear()
                registry.released = true
            }
            22 ->
                (target as com.google.android.exoplayer2.ui.d_2).n()
            23 -> {
                val b1 = target as SurfaceHolderView
                val surface = b1.surface
                // Callbacks are told only when a surface exists, and before it is released. Both
                // fields are then nulled, so a second run sends no callbacks and its release calls
                // act on null.
                if (surface != null) b1.callbacks.forEach { it.onSurfaceReleased() }
                b1.surfaceTexture?.release()
                surface?.release()
                b1.surfaceTexture = null
                b1.surface = null
            }
            24 -> {
                val b1 = target as AppStartTrace
                // Setting q marks this work as done, so only the first run records the subtraces.
                if (b1.q == null) {
                    b1.q = Timer()
                    val traceMetric = TraceMetric.newBuilder().setName("_experiment_onDrawFoQ").setStartTimeUs(b1.b().a).setDurationUs(b1.b().b(b1.q)).build()
                    val builder = b1.e
                    builder.addSubtrace(traceMetric)
                    // The process-start-to-class-load subtrace is added only when h is non-null.
                    if (b1.h != null) {
                        val traceMetric2 = TraceMetric.newBuilder().setName("_experiment_procStart_to_classLoad").setStartTimeUs(b1.b().a).setDurationUs(b1.b().b(b1.a())).build()
                        builder.addSubtrace(traceMetric2)
                    }
                    builder.putFlag(if (b1.v) "true" else "false")
                    builder.putCounter(b1.t, "onDrawCount")
                    builder.addSessions(b1.r.a())
                    b1.e(builder)
                }
            }
            25 -> {
                val b1 = target as MetricsRecorder
                // The app is checked for being active before its context is read.
                b1.app.ensureActive()
                b1.context = b1.app.context
                b1.packageName = b1.context.packageName
                b1.config = ConfigReader.getInstance()
                b1.rateLimiter = RateLimiter(b1.context, Rate(TimeUnit.MINUTES, 100, 1))
                b1.sessionTracker = SessionTracker.getInstance()
                val transportProvider = b1.transportProvider
                val config = b1.config
                // The shared LogSourceSetting is created lazily under the class lock, so
                // concurrent callers get the same instance.
                val setting = synchronized(LogSourceSetting::class.java) {
                    if (LogSourceSetting.instance == null) {
                        LogSourceSetting.instance = LogSourceSetting()
                    }
                    LogSourceSetting.instance
                }
                // Log source: remote config value if known, else the cached one, else the default.
                val logSource: String
                if (BuildFlags.forceDefault) {
                    logSource = "FIREPERF"
                } else {
                    // -1 is the default when the key is absent. A value that maps to a non-null
                    // name is also written to the device cache. An unknown value, or one mapped to
                    // null, falls back to the cached setting and then to FIREPERF.
                    val longValue: Long = config.remoteConfig.getRemoteConfigValueOrDefault("fpr_log_source", -1L)
                    val sourceNames = LogSourceSetting.sourceNames
                    if (sourceNames.containsKey(longValue)) {
                        val name = sourceNames[longValue]
                        if (name != null) {
                            config.deviceCache.setValue("com.google.firebase.perf.LogSourceName", name)
                            logSource = name
                        } else {
                            val cached = config.resolveCached(setting)
                            logSource = if (cached.isPresent()) cached.get() else "FIREPERF"
                        }
                    } else {
                        val cached = config.resolveCached(setting)
                        logSource = if (cached.isPresent()) cached.get() else "FIREPERF"
                    }
                }
                b1.logger = EventLogger(transportProvider, logSource)
                val tracker = b1.sessionTracker
                // The tracker holds a weak reference to MetricsRecorder.instance, so registering
                // does not keep that instance alive. The add runs inside a lock on the clients
                // collection.
                val reference = WeakReference(MetricsRecorder.instance)
                synchronized(tracker.clients) {
                    tracker.clients.add(reference)
                }
                b1.appInfoBuilder = AppInfo.newBuilder()
                b1.app.ensureActive()
                b1.appInfoBuilder.setAppId(b1.app.options.appId)
                val m = AndroidAppInfo.newBuilder()
                m.setPackageName(b1.packageName)
                m.setSdkVersion()
                val context = b1.context
                var b: String? = null
                try {
                    // If the package is not found, b stays null and the version name is set to an
                    // empty string.
                    b = context.packageManager.getPackageInfo(context.packageName, 0).versionName
                } catch (e: PackageManager.NameNotFoundException) {
                }
                m.setVersionName(b ?: "")
                b1.appInfoBuilder.setAndroidAppInfo(m)
                // The flag is set before the queue is drained. Each queued event is handed to the
                // executor as PairedRunnable code 22 rather than run on this thread.
                b1.initialized.set(true)
                while (!b1.pendingEvents.isEmpty()) {
                    // poll can return null if another thread empties the queue between the isEmpty
                    // check and the poll; let skips that case.
                    b1.pendingEvents.poll()?.let {
                        b1.executor.execute(PairedRunnable(22, b1, it))
                    }
                }
            }
            26 ->
                Ba.a(target as Ba)
            27 ->
                Kc.a(target as Kc)
            28 ->
                N.a(target as N)
            else ->
                P.a(target as Action)
        }
    }

}
