/*
 * Dispatches one deferred action per instance: run() casts target to the type its taskId expects,
 * then either calls a single method or performs a short inline routine. The inline routines
 * include running a pending runnable once, resetting timestamp and format queues when a use count
 * falls to zero, and releasing two surfaces. They also clear a flag array under nested locks and
 * start a work timeout timer. Several branches check a boolean or state field first, so their
 * effect happens once per target object. Any taskId above 28 is sent to gl_2.s.
 */
package androidx.activity

import android.os.Handler
import android.webkit.WebView

import com.applovin.impl.a8_2
import com.applovin.impl.d0_2
import com.applovin.impl.f3_2
import com.applovin.impl.sdk.d_2
import com.applovin.impl.t1_2
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.util.Timer
import com.inmobi.media.Ba
import com.inmobi.media.C0
import com.inmobi.media.M5
import com.inmobi.media.ed_2
import com.inmobi.media.fd_2
import com.inmobi.media.h1_2
import com.inmobi.media.tc_2
import com.inmobi.media.v0_2
import com.inmobi.media.w1
import com.ironsource.dl_2
import com.ironsource.gl_2

import java.util.Arrays

import jf.z_2

import kotlin.jvm.internal.k0_2

import le.g1_2

import app.dispatch.t_2
import app.dispatch.x_2

import q7.a0_2

/** Runs one of several deferred actions on [target], chosen by [taskId]. */
class h_2 (val target: Any, val taskId: Int) : Runnable {
    override fun run() {
        when (taskId) {
            0 -> (target as ComponentActivity.f_2)
                .let { holder -> holder.b?.let { runnable ->
                    runnable.run()
                    // b is cleared after it runs, so a later run on the same holder does nothing.
                    holder.b = null
                }
            }

            1 -> (target as androidx.emoji2.text.n_2.b_2).c()
            // Once j0 reaches five minutes (5 * 60 * 1000 = 300000 ms), R0 is set on the outer
            // object and j0 restarts at 0. For example, j0 = 300000 triggers this and j0 = 299999
            // does not.
            2 -> (target as t_2)
                .let { camera2 ->
                    if (camera2.j0 >= 5 * 60 * 1000L) {
                        (camera2.s as x_2.b_2).`this$0`.R0 = true
                        camera2.j0 = 0L
                    }
                }

            3 -> {
                val c = target as x4.c_2
                // n works as a use count: each run decrements it, and the reset below happens only
                // when it reaches zero or below.
                c.n--
                if (c.n <= 0) {
                    // If the decrement pushed n below zero, check throws IllegalStateException
                    // whose message is the count.
                    check(c.n >= 0) { c.n }

                    val clock = c.e
                    k0_2.n(clock)
                    val position = clock.f
                    position.a = 0
                    position.b = 0
                    // j is reset to -9223372036854775807, which is one above Long.MIN_VALUE.
                    clock.j = -9223372036854775807L

                    // Keep only the newest queued timestamp, re-queued at time 0.
                    val timestamps = clock.e
                    if (timestamps.k() > 0) {
                        k0_2.i(timestamps.k() > 0)
                        // For example, with three queued timestamps, h() discards two, and the
                        // third is re-added with key 0.
                        while (timestamps.k() > 1) {
                            timestamps.h()
                        }
                        timestamps.a(0L, timestamps.h() as Long)
                    }

                    val sizes = clock.d
                    // When g is unset, the last remaining entry of d becomes g. When g is already
                    // set, d is just cleared with c().
                    if (clock.g == null) {
                        if (sizes.k() > 0) {
                            k0_2.i(sizes.k() > 0)
                            while (sizes.k() > 1) {
                                sizes.h()
                            }
                            clock.g = sizes.h() as f4.k0_2
                        }
                    } else sizes.c()
                }
            }

            4 -> {
                val surfaceOwner = target as y4.j_2
                surfaceOwner.h?.let { surface ->
                    surfaceOwner.a.forEach {
                        it.f()
                    }
                }

                surfaceOwner.g?.release()
                surfaceOwner.h?.release()

                // Both fields are nulled after release, so a repeated run neither notifies
                // listeners nor releases anything again.
                surfaceOwner.g = null
                surfaceOwner.h = null
            }

            5 -> (target as p6.i_2)
                .let { owner ->
                    synchronized(owner.l) {
                        owner.g = false
                        owner.i.let { flags ->
                            synchronized(flags) {
                                Arrays.fill(flags.b, false)
                                flags.d = true
                            }
                        }
                        owner.h?.close()
                    }
                }

            6 -> throw NullPointerException()
            7 -> (target as androidx.work.impl.background.systemalarm.c_2)
                .let { handler ->
                    if (handler.g == 0) {
                        handler.g = 1
                        androidx.work.q_2.d().a(androidx.work.impl.background.systemalarm.c_2.m, "onAllConstraintsMet for " + handler.c)
                        // If h(l, null) returns true, a timeout runnable and this handler are
                        // stored under workId, and the timeout is posted to fire after 600000 ms
                        // (ten minutes). Otherwise handler.d() runs at once.
                        if (handler.d.d.h(handler.l, null)) {
                            val timer = handler.d.c
                            val workId = handler.c
                            synchronized(timer.d) {
                                androidx.work.q_2.d().a(a0_2.e, "Starting timer for " + workId)
                                // timer.a(workId) runs before the new entries are stored, while
                                // the same timer.d lock is held.
                                timer.a(workId)
                                val timeout = a0_2.b_2(timer, workId)
                                timer.b.put(workId, timeout)
                                timer.c.put(workId, handler)
                                (timer.a.a as Handler).postDelayed(timeout, 600000L)
                            }
                        } else {
                            handler.d()
                        }
                    } else {
                        androidx.work.q_2.d().a(androidx.work.impl.background.systemalarm.c_2.m, "Already started work for " + handler.c)
                    }
                }

            8 -> a8_2.e(target as WebView)
            9 -> d0_2.j(target as d0_2)
            10 -> {
                val view = target as f3_2
                view.h()
            }

            11 -> d_2.b(target as d_2)
            12 -> t1_2.F(target as t1_2)
            13 -> {
                val action = target as com.applovin.impl.a_2
                action.b()
            }

            14 -> {
                val owner = target as g1_2
                val state = g1_2.b_2.b
                owner.c()
            }
            15 -> (target as com.google.android.exoplayer2.drm.b_2.d_2)
                .let { reference ->
                    if (!reference.c) {
                        reference.b?.b(reference.a)
                        reference.`this$0`.n.remove(reference)
                        reference.c = true
                    }
                }

            16 -> (target as z_2)
                .let { period ->
                    if (!period.L) {
                        val callback = period.q
                        callback.c(period)
                    }
                }

            17 -> {
                val view = target as com.google.android.exoplayer2.ui.b_2
                val constant = com.google.android.exoplayer2.ui.b_2.P
                view.e(false)
            }

            18 -> (target as FirebaseMessaging).let {
                // f() runs only when g.b() returns true.
                if (it.g.b()) {
                    it.f()
                }
            }

            19 -> (target as AppStartTrace)
                .let { trace ->
                    if (trace.p == null) {
                        trace.p = Timer()

                        val builder = rj.m_2.z()
                        builder.s("_experiment_preDrawFoQ")
                        builder.q(trace.b().a)
                        builder.r(trace.b().b(trace.p))

                        trace.e.l(builder.build())
                        trace.e(trace.e)
                    }
                }

            20 -> (target as pj.d_2)
                .let {
                    // The same q is passed to a() on both l.d and l.e.
                    it.l.d.a(it.q)
                    it.l.e.a(it.q)
                }

            21 -> Ba.b(target as Ba)
            22 -> M5.b(target as M5)

            23 -> ed_2.a(target as fd_2)
            24 -> h1_2.a(target as h1_2)
            25 -> tc_2.c(target as tc_2)
            26 -> v0_2.b(target as C0)
            27 -> w1.d(target as w1)
            28 -> dl_2.i(target as dl_2)
            else -> gl_2.s(target as gl_2)
        }
    }
}
