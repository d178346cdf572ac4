/*
 * Runs one of twenty-one fixed actions chosen by caseId, using three untyped arguments stored at
 * construction. Each branch casts the arguments to the types its call expects, so a wrong caseId
 * or argument order only shows up as a ClassCastException when run() executes, on whatever thread
 * runs it. Most branches just hand the arguments to a single method. The billing query (6),
 * purchase lookup (11), URL handler loop (13) and junk scan result (14) branches hold their own
 * logic. Any caseId not matched by 0 to 19 falls to the else branch.
 */
package app.callback

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.SurfaceView
import androidx.browser.customtabs.CustomTabsSession
import app.billing.BillingClientWrapper
import billing.BillingTypes
import app.browsing.UrlHandlerChain
import app.collect.ItemList
import common.EventBus
import common.CrashReporter
import app.dispatch.TypedRunnable
import billing.BillingException
import jalrivia.preview.CompressView
import junkmodel.JunkCategory
import app.scan.model.ScanItem
import app.playback.QueueManager
import app.purchase.PurchaseClient
import app.purchase.PurchaseExecutor
import app.renderer.RendererListener
import billing.PurchaseRepository
import app.screenshot.RecycleBinView
import app.source.PeriodSource
import model.PurchaseQuery
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import com.inmobi.media.Ba
import com.inmobi.media.Ob
import com.inmobi.media.Sb
import com.inmobi.media.w5_2
import com.ironsource.vw_2
import com.unity3d.ads.UnityAds
import com.unity3d.services.ads.operation.show.ShowModuleDecoratorTimeout
import com.unity3d.services.ads.operation.show.ShowOperationState
import fancy.lib.junkclean.ui.presenter.ScanJunkPresenter
import fancy.lib.screenshotclean.ui.presenter.ScreenshotRecycleBinPresenter
import io.bidmachine.AdsFormat
import io.bidmachine.ads.networks.gam.GAMLoader
import io.bidmachine.ads.networks.gam_dynamic.InternalAd
import io.bidmachine.ads.networks.gam.InternalLoadListener
import io.bidmachine.media3.common.Format
import io.bidmachine.media3.exoplayer.DecoderReuseEvaluation
import io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener
import io.bidmachine.media3.ui.PlayerView
import io.bidmachine.util.Executable
import io.bidmachine.util.appintents.IntentUtilsKt.b
import java.lang.reflect.Proxy

/**
 * All four values are read-only and set once, so running the same instance twice repeats the same
 * call with the same objects.
 */
class DispatchRunnable(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val caseId: Int,
) : Runnable {
    override fun run() {
        // A case number and its three slots must match exactly. Case 16, for example, expects the
        // listener second and the format third, even though it passes them to its callee in the
        // other order.
        when (caseId) {
            0 -> {
                val player = firstArg as androidx.media3.exoplayer.j_2
                val eventTime = secondArg as ItemList.Builder
                val mediaPeriodId = thirdArg as PeriodSource.MediaPeriodId
                // The list is built from the builder only when run() executes, so items added to
                // the builder before that are included.
                player.c.B(eventTime.build(), mediaPeriodId)
            }
            1 -> {
                val localQueueItem = firstArg as QueueManager.QueueItem
                val manager = secondArg as QueueManager
                val exception = thirdArg as Exception
                // The queue item is split into its key and value, which are passed to onItemError
                // together with the error.
                manager.onItemError(localQueueItem.key, localQueueItem.value, exception)
            }
            2 -> {
                val connection = firstArg as RendererListener.Dispatcher
                val appIdentifier = secondArg as androidx.media3.common.Format
                val result = thirdArg as FormatEvaluation
                connection.listener.onFormatChanged(appIdentifier, result)
            }
            3 -> {
                val monetizationManager = firstArg as com.applovin.impl.a1_2
                val ad = secondArg as com.applovin.impl.sdk.ad.b_2
                val customTabsSession = thirdArg as CustomTabsSession
                com.applovin.impl.a1_2.c(monetizationManager, ad, customTabsSession)
            }
            4 -> {
                val adapter = firstArg as com.applovin.impl.mediation.g_2
                val parameters = secondArg as MaxAdapterResponseParameters
                val activity = thirdArg as Activity
                com.applovin.impl.mediation.g_2.d(adapter, parameters, activity)
            }
            5 -> {
                val nativeAdServiceImpl = firstArg as com.applovin.impl.sdk.l_2
                val ad = secondArg as com.applovin.impl.sdk.ad.b_2
                val context = thirdArg as Context
                com.applovin.impl.sdk.l_2.a(nativeAdServiceImpl, ad, context)
            }
            6 -> {
                val billingClientWrapper = firstArg as BillingClientWrapper
                val productType = secondArg as BillingTypes.ProductType
                val runnable = thirdArg as Runnable
                // If the crash reporter flags the wrapper class, the whole query is skipped. Any
                // throwable inside is reported rather than thrown, so this branch never lets an
                // exception leave run().
                if (!CrashReporter.isCrashing(BillingClientWrapper::class.java)) {
                    try {
                        val listenerClass = billingClientWrapper.listenerClass
                        // The listener interface is only known as a Class object, so a dynamic
                        // proxy implements it. Its method calls go to a ListenerHandler built with
                        // the product type and the runnable.
                        val productModel = Proxy.newProxyInstance(
                            listenerClass.classLoader,
                            arrayOf(listenerClass),
                            billingClientWrapper.ListenerHandler(arrayOf<Any?>(productType, runnable))
                        )
                        // This stays null if the wrapper instance is flagged or reading the client
                        // throws. The reflective call below is then made with null as its target.
                        var billingClient: Any? = null
                        if (!CrashReporter.isCrashing(billingClientWrapper)) {
                            try {
                                billingClient = billingClientWrapper.billingClient
                            } catch (e: Throwable) {
                                CrashReporter.handle(billingClientWrapper, e)
                            }
                        }

                        // The product type is converted by typeValueOf before being passed, and
                        // the proxy goes in as the listener argument.
                        BillingTypes.invokeMethod(
                            billingClientWrapper.clientClass,
                            billingClientWrapper.queryMethod,
                            billingClient,
                            billingClientWrapper.typeValueOf(productType),
                            productModel
                        )
                    } catch (e: Throwable) {
                        // Failures in proxy creation or the reflective call are reported against
                        // the class, while a failed client read was reported against the instance.
                        CrashReporter.handle(BillingClientWrapper::class.java, e)
                    }
                }
            }
            7 -> {
                val manager = firstArg as PurchaseExecutor
                val runnable = secondArg as Runnable
                val purchaseType = thirdArg as PurchaseClient.PurchaseType
                val threadPoolExecutor = manager.executor
                // The number 14 picks a case inside TypedRunnable and is unrelated to case 14 of
                // this class. The runnable and purchase type then run on the manager's executor
                // instead of the current thread.
                val task = TypedRunnable(14, runnable, purchaseType)
                threadPoolExecutor.execute(task)
            }
            8 -> {
                val manager = firstArg as SessionManager
                val context = secondArg as Context
                val session = thirdArg as PerfSession
                SessionManager.b(manager, context, session)
            }
            9 -> {
                val preloadJsonString = firstArg as String
                // Because of erasure this cast only checks that the value is a Map. Key and value
                // types are not checked.
                val linkedHashMap = secondArg as Map<String?, String?>
                val ads = thirdArg as Sb
                Ob.c(preloadJsonString, linkedHashMap, ads)
            }
            10 -> {
                val inMobiAdapter = firstArg as w5_2
                val inmobiNativeAd = secondArg as Ba
                val context = thirdArg as Context
                w5_2.a(inMobiAdapter, inmobiNativeAd, context)
            }
            11 -> {
                val imp = firstArg as PurchaseRepository
                val billingManager = secondArg as PurchaseQuery
                val purchaseCallback = thirdArg as PurchaseRepository.Callback
                try {
                    // The query runs synchronously on the current thread, and its result is posted
                    // with the callback through the event bus. Only BillingException is caught
                    // here, so other exceptions leave run().
                    EventBus.post(vw_2(10, purchaseCallback, imp.dataSource.query(billingManager)))
                } catch (e2: BillingException) {
                    PurchaseRepository.logger.error(null, e2)
                    // On a billing failure the error is logged first, then posted with the
                    // callback in a CallbackRunnable of case 11, so the callback side still
                    // receives an event.
                    EventBus.post(CallbackRunnable(11, purchaseCallback, e2))
                }
            }
            12 -> {
                val operationState = firstArg as ShowOperationState
                val unityAdsShowError = secondArg as UnityAds.UnityAdsShowError
                val identifier = thirdArg as String
                ShowModuleDecoratorTimeout.a(operationState, unityAdsShowError, identifier)
            }
            13 -> {
                val safeBrowsingHelper = firstArg as UrlHandlerChain
                val context = secondArg as Context
                val url = thirdArg as String
                // Every handler is given the url in turn; the results are not used.
                for (handler in safeBrowsingHelper.handlers) {
                    // If a handler throws, the loop stops and the remaining handlers are not
                    // called.
                    handler.handle(context, url)
                }
            }
            14 -> {
                val p = firstArg as ScanJunkPresenter
                val allSimilarPhotoGroup = secondArg as List<*>
                val removedPhotoArray = thirdArg as Set<*>
                // The view is null when the presenter has no view attached, and then nothing in
                // this branch runs.
                val view = p.view as CompressView?
                if (view != null) {
                    // These casts are unchecked. A list or set with other element types passes
                    // here and fails only where an element is used.
                    view.showPhotos(allSimilarPhotoGroup as List<JunkCategory>, removedPhotoArray as Set<ScanItem>)
                    var hasAccess = false
                    val sdkInt = Build.VERSION.SDK_INT
                    // Below API 30 neither check runs, so hasAccess stays false.
                    if (sdkInt >= 31) {
                        hasAccess = ScanJunkPresenter.hasDataAccess(view.context)
                    } else if (sdkInt == 30) {
                        // On API 30 access to Android/data needs a persisted tree grant.
                        for (permission in view.context.contentResolver.persistedUriPermissions) {
                            if ("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata"
                                    == permission.uri.toString()) {
                                hasAccess = true
                                break
                            }
                        }
                    }
                    // VERSION_CODES.R is 30. On API 29 the condition is false and
                    // onCompressFinished is called. On API 30 without the persisted grant
                    // onCompressStart is called. On API 31 with data access onCompressFinished is
                    // called.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !hasAccess) {
                        view.onCompressStart()
                    } else {
                        view.onCompressFinished()
                    }
                }
            }
            15 -> {
                val recycleBinItemPresenter = firstArg as ScreenshotRecycleBinPresenter
                val adapterPosition = secondArg as Int
                // A null third argument passes this nullable cast and reaches updateItem
                // unchanged.
                val success = thirdArg as Int?
                val view = recycleBinItemPresenter.view as RecycleBinView?
                view?.updateItem(success)
            }
            16 -> {
                val parameters = firstArg as GAMLoader.b_2
                val publisherAdLoaderListener = secondArg as GAMLoader.c_2
                val adBase = thirdArg as AdsFormat
                // The third argument is passed before the second here, matching the callee's
                // parameter order rather than the slot order.
                GAMLoader.b_2.a(parameters, adBase, publisherAdLoaderListener)
            }
            17 -> {
                val ad = firstArg as InternalAd
                val context = secondArg as Context
                val callback = thirdArg as InternalLoadListener
                InternalAd.b(ad, context, callback)
            }
            18 -> {
                val eventDispatcher = firstArg as AudioRendererEventListener.EventDispatcher
                val format = secondArg as Format
                val reuseEvaluation = thirdArg as DecoderReuseEvaluation
                // Like case 2, this only forwards a format change with its decoder reuse
                // evaluation, here through the audio event dispatcher's own method.
                AudioRendererEventListener.EventDispatcher.d(eventDispatcher, format, reuseEvaluation)
            }
            19 -> {
                val surfaceHelper = firstArg as PlayerView.d_2
                val surfaceView = secondArg as SurfaceView
                val task = thirdArg as Runnable
                // The runnable is passed on together with the surface view and is not run by this
                // branch.
                PlayerView.d_2.b(surfaceHelper, surfaceView, task)
            }
            else -> {
                // Every other caseId lands here, including negative ones and numbers above 19.
                // Such a value must carry a Context, a String and an Executable in that order.
                val ctx = firstArg as Context
                val key = secondArg as String
                val callback = thirdArg as Executable
                b(ctx, key, callback)
            }
        }
    }
}
