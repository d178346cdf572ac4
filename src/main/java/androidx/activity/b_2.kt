/*
 * Dispatches a single deferred action: each instance holds a target object and an integer
 * selector, and run() casts the target to the type that selector expects and calls one method on
 * it. Most selectors hand the target to a static helper of another class. A few do the work
 * inline, such as delivering a result or an error to listeners while holding the task's lock.
 * Selectors outside 0 through 28 treat the target as an Activity. A target of the wrong type for
 * its selector fails with ClassCastException at the cast in run().
 */
package androidx.activity

import android.app.Activity
import android.content.SharedPreferences
import android.net.Network

import com.applovin.impl.q1_2
import com.applovin.impl.s3_2
import com.applovin.impl.w3_2
import com.applovin.impl.x7_2
import com.applovin.impl.y3_2
import com.facebook.login.DeviceAuthDialog
import com.inmobi.media.C0
import com.inmobi.media.D5
import com.inmobi.media.G9
import com.inmobi.media.J2
import com.inmobi.media.S2
import com.inmobi.media.b7_2
import com.inmobi.media.o1_2
import com.inmobi.media.w5_2
import com.ironsource.dl_2
import com.ironsource.ev_2
import com.ironsource.id_2
import com.ironsource.mq_2
import com.ironsource.ol_2
import com.ironsource.ru_2
import com.ironsource.x5_2

import jb.d_2

import org.json.JSONObject

import r8.j0_2

import t4.u_2

/** Runs one of several deferred actions on [target], chosen by [taskId]. */
class b_2(val target: Any, val taskId: Int) : Runnable {
    /**
     * Each call runs exactly one branch. The instance keeps no state beyond its two constructor
     * values, so running it again repeats the same action on the same target.
     */
    override fun run() {
        when (taskId) {
            0 -> {
                (target as ComponentActivity).invalidateOptionsMenu()
            }

            1 -> {
                val source = target as u_2
                // The call on r is skipped whenever the M flag is set on the source.
                if (!source.M) {
                    val r = source.r
                    r.d(source);
                }
            }

            2 -> (target as e6.r_2).l()
            3 -> throw NullPointerException()
            4 -> {
                val task = target as j0_2
                // When d is null nothing is delivered. Otherwise a non-null a goes to the success
                // listeners, and every other case is treated as an error carrying b.
                task.d?.let { result ->
                    val value = result.a
                    val error = result.b
                    if (value != null) {
                        synchronized(task) {
                            // Listeners are copied into a new list before iterating, so a callback
                            // that changes task.a does not disturb this loop.
                            val listeners = ArrayList(task.a)
                            listeners.forEach {
                                it.onResult(value)
                            }
                        }
                    } else {
                        synchronized(task) {
                            val lst = ArrayList(task.b)
                            // With no failure listeners registered, the error is only logged as a
                            // warning and is not thrown.
                            if (lst.isEmpty()) {
                                com.airbnb.lottie.utils.Logger.warning("Lottie encountered an error but no failure listener was added:", error)
                            } else {
                                lst.forEach {
                                    it.onResult(error)
                                }
                            }
                        }
                    }
                }
            }
            5 -> com.applovin.impl.mediation.g_2.k(target as com.applovin.impl.mediation.g_2)
            // commit() writes synchronously on whichever thread runs this Runnable, and its
            // boolean result is discarded.
            6 -> (target as SharedPreferences.Editor).commit()
            7 -> q1_2.A(target as q1_2)
            8 -> s3_2.d(target as s3_2)
            9 -> w3_2.b(target as w3_2)
            10 -> x7_2.e(target as x7_2)
            11 -> y3_2.m(target as y3_2)
            12 -> {
                val handler = target as d_2
                // b() is called only when ac.a_2.b returns false for d_2. Any Throwable from b()
                // is passed to ac.a_2.a instead of propagating out of run().
                if (!ac.a_2.b(d_2::class.java)) {
                    try {
                        handler.b()
                    } catch (e: Throwable) {
                        ac.a_2.a(d_2::class.java, e)
                    }
                }
            }
            13 -> {
                val deviceAuthDialog = target as DeviceAuthDialog
                val i = DeviceAuthDialog.l
                deviceAuthDialog.G0()
            }
            14 -> C0.d(target as C0)
            15 -> D5.b(target as D5)
            16 -> G9.b(target as JSONObject)
            17 -> J2.a(target as J2)
            18 -> {
                val network = target as Network
                S2.b(network)
            }
            19 -> b7_2.a(target as b7_2)
            20 -> o1_2.a(target as o1_2)
            21 -> w5_2.c(target as w5_2)
            22 -> dl_2.s(target as dl_2)
            23 -> ev_2.e(target as ev_2)
            24 -> id_2.L(target as id_2)
            25 -> mq_2.k(target as mq_2)
            26 -> ol_2.f(target as ol_2)
            27 -> ru_2.b.b(target as ru_2.b)
            28 -> x5_2.J(target as x5_2)
            else -> {
                // Every taskId above 28 lands here, so the target for those ids must be an
                // Activity.
                val activity = target as Activity
                val logger2 = ll.i_2.a
                ll.d_2.k(activity, true)
            }
        }
    }
}
