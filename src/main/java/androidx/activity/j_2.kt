/*
 * Dispatches one deferred action per instance: run() casts target to the type its taskId expects,
 * then calls a single method or runs a short inline routine. Inline routines start a one-thread
 * executor for a context, notify a consent completion callback, and scan the views of a weakly
 * held activity. Others read Firebase messaging's notification delegation setting or complete a
 * pending task after logging a timeout warning. Static helpers in other classes handle most
 * remaining selectors, and any taskId above 28 goes to com.ironsource.lifecycle.b_2.c.
 */
package androidx.activity

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import android.view.View
import android.webkit.WebView

import androidx.appcompat.widget.Toolbar
import androidx.work.CoroutineWorker

import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.google.android.gms.common.util.PlatformVersion
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.inmobi.media.D5
import com.inmobi.media.I1
import com.inmobi.media.L7
import com.inmobi.media.M5
import com.inmobi.media.Y1
import com.inmobi.media.d8_2
import com.inmobi.media.s2_2
import com.ironsource.a0_2
import com.ironsource.bj_2
import com.ironsource.ev_2
import com.ironsource.gl_2

import app.listeners.l0_2

import java.lang.ref.WeakReference
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import consent.UmpManager
import consent.CompletionCallback

/** Runs one of several deferred actions on [target], chosen by [taskId]. */
class j_2 (val target: Any, val taskId: Int) : Runnable {
    override fun run() {
        when (taskId) {
            0 -> k_2.a(target as k_2)

            1 -> (target as Toolbar).showOverflowMenu()
            2 -> (target as e6.r_2).j(2)
            3 -> {
                val context = target as Context

                // A new pool is built on each run, with zero core threads, a maximum of one and an
                // unbounded queue. Submitted work therefore runs one task at a time, and with a 0
                // ms keep-alive the idle thread does not linger.
                val factThreadPool =
                    ThreadPoolExecutor(0, 1, 0, TimeUnit.MILLISECONDS, LinkedBlockingQueue())
                factThreadPool.execute(n6.f_2(context, 0));
            }


            4 -> {
                throw UninitializedPropertyAccessException("lateinit property observer has not been initialized")
                throw NullPointerException()
            }

            5 -> throw NullPointerException()


            6 -> CoroutineWorker.a(target as CoroutineWorker)


            7 -> {

                // The nullable cast accepts a null target, in which case no callback is invoked.
                val completionCallback = target as CompletionCallback?

                val enabled = UmpManager.debugEnabled

                completionCallback?.let { it.onComplete() }
            }


            8 -> com.applovin.impl.adview.a_2.q(target as com.applovin.impl.adview.a_2)

            9 -> MaxAdViewImpl.m(target as MaxAdViewImpl)

            10 -> com.applovin.impl.sdk.b_2.a(target as com.applovin.impl.sdk.b_2)

            11 -> com.applovin.impl.sdk.j_2.i(target as com.applovin.impl.sdk.j_2)


            12 -> (target as ub.e_2)
                .let { scanner ->
                    val registry = ub.e_2.d
                    // The scan runs only when ac.a_2.b returns false for ub.e_2. Any Exception is
                    // swallowed silently, while other Throwables are passed to ac.a_2.a.
                    if (!ac.a_2.b(ub.e_2::class.java)) {
                        try {
                            val mode = qb.g_2.a
                            val activityRef = scanner.a
                            // The root view and the activity both come from the weak reference a,
                            // and the loop runs only if both still resolve to non-null.
                            val rootView = qb.g_2.b(activityRef.get() as Activity?)
                            val activity = activityRef.get() as Activity?
                            if (rootView != null && activity != null) {
                                for (view in ub.c_2.a(rootView) as List<View>) {
                                    // Views for which kb.d_2.b returns true are skipped.
                                    if (kb.d_2.b(view)) {
                                        continue
                                    }
                                    val length = ub.c_2.d(view).length
                                    // Only views whose ub.c_2.d text is 1 to 300 characters long,
                                    // inclusive, are passed on. For example, lengths 0 and 301 are
                                    // both skipped.
                                    if (length in 1..300) {
                                        val names = ub.f_2.e
                                        ub.f_2.a_2.b(view, rootView, activity.localClassName)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        } catch (th: Throwable) {
                            ac.a_2.a(ub.e_2::class.java, th)
                        }
                    }
                }



            13 -> (target as com.google.android.exoplayer2.drm.a_2).b(null)

            14 -> {
                val l = target as wf.l_2
                l.n.start()
            }


            15 -> (target as FirebaseMessaging).let { firebaseMessaging ->
                val context = firebaseMessaging.d.applicationContext ?: firebaseMessaging.d
                // This runs only while "proxy_notification_initialized" is false, and a missing
                // key counts as false.
                if (!context.getSharedPreferences(
                    "com.google.firebase.messaging",
                    Context.MODE_PRIVATE
                )
                .getBoolean("proxy_notification_initialized", false)
                ) {
                    // delegationEnabled defaults to true. It is overwritten only when the manifest
                    // metadata contains the key, and a NameNotFoundException leaves the default in
                    // place.
                    var delegationEnabled = true
                    try {
                        val appContext = firebaseMessaging.d.applicationContext
                        val packageManager = appContext.packageManager
                        val applicationInfo =
                            if (packageManager == null) null else packageManager.getApplicationInfo(
                                appContext.packageName,
                                PackageManager.GET_META_DATA
                        )

                        if (applicationInfo != null && applicationInfo.metaData != null
                            && applicationInfo.metaData.containsKey("firebase_messaging_notification_delegation_enabled")
                        ) {
                            delegationEnabled =
                                applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled")
                        }
                    } catch (e: PackageManager.NameNotFoundException) {
                    }
                    // Below Android Q this yields an already completed task. From Q on,
                    // androidx.browser.customtabs.h_2 runs synchronously with the context, the
                    // source and the flag.
                    if (!PlatformVersion.isAtLeastQ()) {
                        Tasks.forResult(null)
                    } else {
                        val source = TaskCompletionSource<Void>()
                        androidx.browser.customtabs.h_2(2, firebaseMessaging.d, source, delegationEnabled).run();
                        source.task
                    }
                }
            }

            16 -> (target as l0_2.a_2).let { pending ->
                Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: " + pending.a.action + " finishing."
                )
                // trySetResult(null) completes the pending task and does not throw if that task
                // was already completed.
                pending.b.trySetResult(null)
            }

            17 -> D5.a(target as D5)
            18 -> I1.a(target as I1)
            // L7.b receives the WeakReference itself, not the object it refers to.
            19 -> L7.b(target as WeakReference<*>)
            20 -> M5.a(target as M5)
            21 -> Y1.a(target as WebView)
            22 -> com.inmobi.media.b_2.b(target as com.inmobi.media.b_2)
            23 -> d8_2.z(target as d8_2)
            24 -> s2_2.a(target as List<*>)
            25 -> a0_2.f(target as a0_2)

            26 -> bj_2.e(target as bj_2)
            27 -> ev_2.f(target as ev_2)
            28 -> gl_2.i(target as gl_2)

            else -> com.ironsource.lifecycle.b_2.c(target as com.ironsource.lifecycle.b_2)
        }
    }
}
