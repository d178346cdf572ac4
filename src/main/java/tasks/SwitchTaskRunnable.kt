/*
 * Runs one of several tasks picked by kind, casting the untyped values first, second and third to
 * what that task needs. Most kinds forward the values to a static helper, sometimes in a different
 * order than they are stored. A few do their own work: a guarded call on an object held in a Ref,
 * a service call that always completes a TaskCompletionSource, recording a metric event, and
 * saving or deleting a browser tab's state file. Each task runs on whichever thread calls run.
 */
package tasks

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.view.View
import android.webkit.WebBackForwardList
import app.callback.ClickRunnable
import com.applovin.impl.q0_2
import com.applovin.impl.s3_2
import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.applovin.impl.sdk.network.b_2
import com.applovin.impl.sdk.network.d_2
import com.applovin.impl.u0_2
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdLoadListener
import com.applovin.sdk.AppLovinPostbackListener
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.perf.session.gauges.GaugeManager
import com.inmobi.media.T1
import com.inmobi.media.Z1
import com.inmobi.media.wc_2
import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import com.ironsource.ib_2
import com.ironsource.mr_2
import com.ironsource.q4_2
import com.ironsource.`q4_2$c`
import com.ironsource.qr_2
import com.ironsource.rr_2
import com.ironsource.`ul_2$a`
import com.ironsource.yr_2
import com.unity3d.mediation.LevelPlayInitListener
import com.vungle.ads.AnalyticsClient
import com.vungle.ads.internal.protos.Sdk
import com.vungle.ads.internal.util.LogEntry
import app.holder.ConfigHolder
import fancy.lib.securebrowser.ui.view.TabWebView
import files.StoragePaths
import io.bidmachine.ads.networks.gam.InternalGAMFullscreenAd
import io.bidmachine.ads.networks.gam.InternalGAMFullscreenAdPresentListener
import java.io.FileOutputStream
import java.io.IOException
import org.json.JSONObject
import sqlite.SqlQuery
import util.FileUtils

class SwitchTaskRunnable(val first: Any?, val second: Any?, val third: Any?, val kind: Int) :
    Runnable {
    override fun run() {
        // Every kind from 0 to 16 has a branch, so else handles only other values such as 17 or
        // -1.
        when (kind) {
            1 -> returnParseThumbnail()
            13 -> `ul_2$a`.b(first as LevelPlayInitListener?, second as ib_2?, third as mr_2?)
            4 -> returnParseHomePage()
            3 -> returnRequestAdsIcon()
            5 -> parseAds()
            9 -> handleLocalAd()
            12 -> `q4_2$c`.b(first as q4_2?, second as String?, third as q4_2.d_2?)
            11 -> wc_2.b(first as InMobiUnifiedIdInterface?, second as JSONObject?, third as Error?)
            15 -> returnEventSession()
            6 -> {
                first as ConfigHolder.Callback
                // this branch always fails
                throw NullPointerException()
            }
            2 -> acceptInterstitial()
            16 -> saveTabState()
            14 -> returnNetworkData()
            7 -> returnHeightDecorator()
            8 -> gatherAdData()
            10 -> verifyAdsUsing()
            0 -> {
                first as QueryExecutor
                val query = second as SqlQuery
                third as QueryInterceptor
                query.getSql()
                // this branch always fails
                throw NullPointerException()
            }
            else -> reportTabEvent()
        }
    }

    private fun returnParseThumbnail() {
        s3_2.b(
            first as s3_2?, second as View?, third as List<Nothing>?
        )
    }

    private fun returnParseHomePage() {
        u0_2.b(first as u0_2?, second as q0_2?, third as Activity?)
    }

    private fun returnRequestAdsIcon() {
        b_2.a(first as b_2?, second as d_2?, third as AppLovinPostbackListener?)
    }

    /**
     * The whole call is skipped when ac.a_2.b returns true for ob.e_2. Otherwise any Throwable,
     * including a NullPointerException from a null value, goes to ac.a_2.a instead of leaving run.
     */
    private fun parseAds() {
        val billingClientWrapper = first as kotlin.jvm.internal.Ref.ObjectRef<*>?
        val billingClientVersion = second as ob.o_2.a_2?
        val context = third as Context?
        if (!ac.a_2.b(ob.e_2::class.java)) {
            try {
                (billingClientWrapper!!.element as ob.f_2).a(
                    ob.o_2.b_2.SUBS,
                    ClickRunnable(
                        11,
                        billingClientVersion!!,
                        context!!
                    )
                )
            } catch (th2: Throwable) {
                ac.a_2.a(ob.e_2::class.java, th2)
            }
        }
    }

    private fun acceptInterstitial() {
        // The stored order is swapped here: third is passed as the ad and second as the load
        // listener.
        AppLovinAdServiceImpl.h(first as AppLovinAdServiceImpl?, third as AppLovinAd?, second as AppLovinAdLoadListener?)
    }

    private fun verifyAdsUsing() {
        Z1.a(first as T1?, second as Z1?, third as Handler?)
    }

    private fun returnNetworkData() {
        yr_2.h(first as Context?, second as rr_2?, third as qr_2?)
    }

    private fun returnHeightDecorator() {
        val service = first as dj.i_2
        val intent = second as Intent?
        val source = third as TaskCompletionSource<Any?>?
        try {
            service.c(intent)
        } finally {
            source!!.setResult(null)
        }
    }

    private fun gatherAdData() {
        GaugeManager.d(first as GaugeManager?, second as String?, third as rj.d_2?)
    }

    private fun handleLocalAd() {
        val recorder = first as pj.d_2
        val metric = second as rj.m_2?
        val session = third as rj.d_2?
        val eventBuilderNew = rj.i_2.n()
        // This matches the recording in DispatchTaskRunnable, except that the metric goes through
        // l instead of k.
        eventBuilderNew.l(metric)
        recorder.d(eventBuilderNew, session)
    }

    private fun returnEventSession() {
        AnalyticsClient.c(first as Sdk.SDKError.Reason?, second as String?, third as LogEntry?)
    }

    private fun saveTabState() {
        val view = first as TabWebView
        val list = second as WebBackForwardList?
        val bundle = third as Bundle?
        val file = StoragePaths.getTabStateFile(view.context, view.tabId)
        FileUtils.prepareFile(file)
        val logger = TabWebView.logger
        // If the back/forward list has entries, the bundle replaces the file's contents. If the
        // list is null or empty, the old state file is deleted instead.
        if (list != null && list.size > 0) {
            // Serialize the saved state bundle and write it to the tab's state file
            val parcel = Parcel.obtain()
            parcel.setDataPosition(0)
            // The bundle is required whenever the list has entries, because it is dereferenced
            // here.
            bundle!!.writeToParcel(parcel, 0)
            val bytes = parcel.marshall()
            // marshall copies the parcel's bytes before recycle returns it, so bytes stays usable
            // afterwards.
            parcel.recycle()
            var stream: FileOutputStream? = null
            try {
                // Passing false opens the file in truncate mode, so earlier state is replaced
                // rather than appended to.
                stream = FileOutputStream(file, false)
                stream.write(bytes)
            } catch (e: Throwable) {
                // On a write failure, the stream is closed and the error is thrown again. An
                // IOException, whether from the write or from close, is logged and ends the
                // method, while any other Throwable leaves run.
                try {
                    stream?.close()
                    throw e
                } catch (closeError: IOException) {
                    logger.error(null, closeError)
                    return
                }
            }
            try {
                // Reached only after a successful write. A failure to close here is logged but not
                // thrown again.
                stream!!.close()
            } catch (e: IOException) {
                logger.error(null, e)
            }
        } else if (file.exists() && !file.delete()) {
            logger.error("Fail to delete file, path: " + file.absolutePath, null)
        }
    }

    private fun reportTabEvent() {
        InternalGAMFullscreenAd.h(
            first as InternalGAMFullscreenAd?, second as Activity?, third as InternalGAMFullscreenAdPresentListener?
        )
    }
}
