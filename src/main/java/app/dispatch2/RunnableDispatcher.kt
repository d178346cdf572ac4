/*
 * Runs one deferred step, picked by an integer code, on a target object. run casts target to the
 * type that code expects. Most codes forward to a single method or set a field. The inline cases
 * post a callback to an event source's handler, count down a gate, and persist a queued list to
 * preferences.
 */
package app.dispatch2

import android.content.Context

import actions.Action
import app.callback2.ResultCallback
import com.applovin.impl.communicator.CommunicatorMessageImpl
import com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.impl.e3_2
import com.applovin.impl.q1_2
import com.applovin.impl.sdk.j_2
import com.applovin.impl.y0_2
import com.applovin.impl.y3_2
import com.applovin.impl.z4_2
import com.applovin.impl.z7_2
import com.inmobi.ads.InMobiAudio
import com.inmobi.media.D5
import com.inmobi.media.G9
import com.inmobi.media.M0
import com.inmobi.media.P
import com.inmobi.media.b7_2
import com.inmobi.media.d1_2
import com.inmobi.media.d8_2
import com.inmobi.media.ia
import com.inmobi.media.k_2
import com.inmobi.media.tc_2
import com.inmobi.media.w1
import com.inmobi.unifiedId.InMobiUnifiedIdService
import com.inmobi.unifiedId.InMobiUserDataModel
import events.EventSource
import gates.CountdownGate
import handlers.StopHandler
import modes.ModeSwitcher
import prefs.PreferenceQueue
import app.callback.CallbackAdapter
import work.WorkState

/** Runs one of several deferred actions on [target], chosen by [code]. */
class RunnableDispatcher(val target: Any, val code: Int): Runnable {

    /**
     * A wrong target type throws ClassCastException at the cast. Any code above 28 falls to the
     * else branch, which casts target to InMobiUserDataModel.
     */
    override fun run() {
        when (code) {
            0 -> 
                (target as TaskController).setActive(false)
            1 -> 
                (target as ResultCallback).onResult(null)
            2 -> 
                (target as WorkState).stopped = true
            3 -> {
                target.toString()
                throw NullPointerException()
            }
            4 -> {
                target as StopHandler
                throw NullPointerException()
            }
            5 -> 
                androidx.work.impl.background.systemalarm.c_2.b(target as androidx.work.impl.background.systemalarm.c_2)
            6 -> 
                MessagingServiceImpl.d(target as CommunicatorMessageImpl)
            7 -> 
                (target as e3_2).notifyDataSetChanged()
            8 -> 
                q1_2.z(target as q1_2)
            9 -> 
                (target as y0_2).notifyDataSetChanged()
            10 -> 
                y3_2.o(target as y3_2)
            11 -> 
                z4_2.e(target as z4_2)
            12 -> 
                z7_2.e(target as j_2)
            13 ->
                (target as com.facebook.internal.p_2.b_2).a()
            14 -> {
                val b1 = target as EventSource
                // Posting defers CallbackAdapter code 7 to the handler's thread instead of running
                // it here.
                b1.handler.post(CallbackAdapter(b1, 7))
            }
            15 -> {
                val b1 = target as CountdownGate
                // Counts down once; below zero records a failure, at zero releases the gate.
                synchronized(b1.lock) {
                    // After closed is set, runs change nothing.
                    if (!b1.closed) {
                        b1.remaining -= 1
                        // Example: remaining 2 becomes 1 and nothing else happens. 1 becomes 0 and
                        // release() runs. 0 becomes -1 and an IllegalStateException is recorded.
                        if (b1.remaining <= 0) if (b1.remaining < 0) synchronized(b1.lock) { b1.failure = IllegalStateException() } else b1.release()
                    }
                }
            }
            16 -> 
                (target as ModeSwitcher).setMode(2)
            17 -> {
                val b1 = target as PreferenceQueue
                // Persists the queued items as one separator-joined string.
                synchronized(b1.items) {
                    // A separator follows every item, including the last. For example, items a and
                    // b with separator ',' are stored as "a,b,". An empty list is stored as an
                    // empty string.
                    val sb = StringBuilder()
                    b1.items.forEach {
                        sb.append(it).append(b1.separator)
                    }
                    // commit writes synchronously on this thread while items stays locked, so
                    // other code that locks items waits until the write finishes.
                    b1.preferences.edit().putString(b1.key, sb.toString()).commit()
                }
            }
            18 ->
                InMobiAudio.a(target as InMobiAudio)
            19 ->
                D5.c(target as D5)
            20 -> 
                G9.a(target as Context)
            21 ->
                M0.a(target as M0)
            22 -> 
                P.b(target as Action)
            23 ->
                b7_2.b(target as b7_2)
            24 -> 
                d1_2.b(target as k_2)
            25 ->
                d8_2.A(target as d8_2)
            26 -> 
                ia.a(target as ia)
            27 -> 
                tc_2.b(target as tc_2)
            28 -> 
                w1.e(target as w1)
            else -> 
                InMobiUnifiedIdService.a(target as InMobiUserDataModel)
        }
    }
    
}
