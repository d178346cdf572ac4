/*
 * Runs one of many unrelated deferred actions, picked by an integer opcode and fed up to three
 * untyped objects given at construction. Each branch casts the receiver and both arguments to the
 * types it expects, then either forwards them to one static or instance method or does the work
 * inline. The longer inline branches wait for billing readiness and notify pending callbacks,
 * submit a consume request, offer a message to every handler, and delete scanned junk while
 * batching paths for a media scan. No state is shared between branches beyond the objects passed
 * in.
 */
package app.callback;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Message;
import android.provider.DocumentsContract;
import android.util.Pair;
import android.view.InputEvent;

import app.analytics.ResponseDispatcher;
import app.permissionguide.dispatch.BackgroundTaskRunner;
import app.scan.model.AppScanItem;
import app.scan.model.GroupScanItem;
import app.scan.model.ListScanItem;
import app.scan.model.PackageScanItem;
import app.scan.model.PathScanItem;
import app.scan.model.ScanItem;
import app.util.CommonUtils;
import browser.data.TabMapper;

import com.applovin.impl.d5_2;
import com.applovin.impl.l2_2;
import com.applovin.impl.q4_2;
import com.applovin.impl.r4_2;
import com.applovin.impl.s3_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdReviewListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.google.android.gms.common.util.BiConsumer;
import com.inmobi.media.D5;
import com.ironsource.uj_2;
import com.ironsource.vw_2;
import com.unity3d.ads.UnityAds;
import com.unity3d.ironsourceads.InitListener;
import com.unity3d.ironsourceads.InitRequest;
import com.unity3d.services.ads.operation.load.LoadOperationState;

import fancy.lib.networktraffic.ui.presenter.NetworkTrafficMainPresenter;
import fancy.lib.oblebex.ui.presenter.WebBrowserPresenter;

import io.bidmachine.ads.networks.gam.InternalGAMAd;
import io.bidmachine.ads.networks.gam.InternalLoadListener;
import io.bidmachine.media3.exoplayer.MediaSourceList;
import io.bidmachine.media3.exoplayer.source.MediaLoadData;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Holds its opcode and objects unchanged after construction, so one instance can be posted or run
 * more than once with the same effect each time.
 */
public final class DispatchRunnable2 implements Runnable {
    /**
     * Chooses the branch in run; any value other than 0 to 21, including negatives, falls to the
     * default branch.
     */
    public final int opcode;
    /**
     * Untyped on purpose: each branch casts these, so passing objects of the wrong type for an
     * opcode fails with ClassCastException only when run is called, not at construction.
     */
    public final Object receiver, arg1, arg2;

    /**
     * The opcode comes last, after the receiver and its two arguments.
     */
    public DispatchRunnable2(Object r, Object a1, Object a2, int op) {
        opcode   = op;
        receiver = r;
        arg1     = a1;
        arg2     = a2;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case  0: {
                var self = (androidx.media3.exoplayer.k_2.a_2) receiver;
                var periodInfo = (Pair) arg1;
                var error = (Exception) arg2;
                self.outer.h.D((Integer) periodInfo.first, (source.MediaSourceEvents.MediaPeriodId) periodInfo.second, error);
                break;
            }

            case  1: ((tasks.DeferredTask) receiver).execute();                  break;
            case  2: d5_2     .e ((d5_2) receiver,               (r4_2) arg1, (q4_2.a_2) arg2); break;
            case  3: l2_2     .H ((MaxAdReviewListener) receiver, (String) arg1, (MaxAd) arg2);  break;
            case  4: com.applovin.impl.mediation.g_2.n((com.applovin.impl.mediation.g_2) receiver, (MaxAdapterResponseParameters) arg1, (Activity) arg2); break;
            case  5: s3_2     .c ((s3_2) receiver,               (String) arg1, (Runnable) arg2);  break;
            case  6: com.applovin.impl.sdk.l_2.b((com.applovin.impl.sdk.l_2) receiver, (com.applovin.impl.sdk.ad.b_2) arg1, (Context) arg2);  break;
            case  7: com.applovin.impl.sdk.q_2.d((com.applovin.impl.sdk.q_2) receiver, (List) arg1, (InputEvent) arg2); break;

            case  8: {
                var self     = (executors.DelegatingExecutor) receiver;
                var runnable = (Runnable) arg1;
                var handle   = (executors.TaskScheduler.Handle) arg2;
                // The runnable and handle are wrapped in a sibling dispatcher with opcode 15 and
                // handed to the delegate, so that work runs on the delegate's thread instead of
                // this one.
                var task     = new TwoArgDispatchRunnable(15, runnable, handle);
                self.delegate.execute(task);
                break;
            }

            case  9: {
                var o = perf.MetricsRecorder.logger;
                // A fresh record builder is made per run and given the single entry from arg1
                // before the receiver records it against the session in arg2.
                var recordBuilder = perfdata.MetricRecord.newBuilder();
                recordBuilder.setEntry((perfdata.MetricEntry) arg1);
                var self = (perf.MetricsRecorder) receiver;
                self.record(recordBuilder, (perfdata.PerfSession2) arg2);
                break;
            }

            case 10: {
                var consumer = (BiConsumer<String, com.google.firebase.remoteconfig.internal.b_2>) receiver;
                var key = (String) arg1;
                var value = (com.google.firebase.remoteconfig.internal.b_2) arg2;
                var p        = config.ParameterParser.VALUE_PATTERN;
                consumer.accept(key, value);
                break;
            }

            case 11: D5.b((D5) receiver, (String) arg1, (String) arg2);      break;
            case 12: uj_2.d((InitRequest) receiver, (Context) arg1, (InitListener) arg2); break;

            case 13: {
                var self = (dialogs.DialogShowHelper) receiver;
                var dialog = (androidx.fragment.app.DialogFragment) arg1;
                var tag = (String) arg2;
                // The dialog is shown through the helper's fragment manager under the given tag,
                // and onDialogShown is called only after show has been requested.
                dialog.show(self.fragmentManager, tag);
                self.onDialogShown();
                break;
            }

            case 14: {
                var tracking  = billing.PurchaseTracking.instance;
                var self      = (billing.PurchaseTracking) receiver;
                var latch     = (CountDownLatch) arg1;
                var entitlementOps = (entitlements.EntitlementInfo[]) arg2;

                boolean ok;
                try {
                    // Waits at most 15 seconds; ok is false on timeout, which sends every pending
                    // callback down the third path below.
                    ok = latch.await(15, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    billing.PurchaseTracking.logger.error(null, e);
                    // On interrupt the method returns at once, so no callback is posted and
                    // pendingCallbacks keeps its entries.
                    return;
                }

                for (billing.PurchaseTracking.PendingCallback l : self.pendingCallbacks) {
                    // Three outcomes per callback: ready with element 0 null posts a
                    // CallbackRunnable with code 12, ready with element 0 set posts the whole
                    // array, and timeout posts a BackgroundTaskRunner with code 4. Element 0 is
                    // read only after the wait has succeeded.
                    if (ok)
                        if (entitlementOps[0] == null) common.EventBus.post (new dispatch.CallbackRunnable(l, 12));
                        else                           common.EventBus.post (new vw_2    (8, l, entitlementOps));
                    else                               common.EventBus.post (new BackgroundTaskRunner(l, 4));
                }
                // Cleared after the loop so each callback is notified once per run; callbacks
                // added later wait for a later run.
                self.pendingCallbacks.clear();
                break;
            }

            case 15: {
                var tracking = billing.PurchaseTracking.instance;
                var self     = (billing.PurchaseTracking) receiver;
                var a1       = (String) arg1;
                var a2       = (billing.PurchaseTracking.ConsumeCallback) arg2;
                // The response listener is built before the token check, so a null token still
                // throws here without ever reaching the billing client.
                var l = new ResponseDispatcher(10, a1, a2);

                if (a1 == null)
                    throw new IllegalArgumentException("Purchase token must be set");

                var r     = new purchases.ConsumeRequest();
                r.purchaseToken = a1;
                self.billingClient.consume (r, l);
                break;
            }

            case 16: LoadOperationState.b((LoadOperationState) receiver, (UnityAds.UnityAdsLoadError) arg1, (String) arg2); break;

            case 17: {
                var self = (messages.MessageDispatcher) receiver;
                var context = (Context) arg1;
                var message = (String) arg2;

                // every handler is called; later ones learn whether an earlier one already handled it
                boolean absorbed = false;
                for (var receiver : self.handlers)
                    absorbed = receiver.handle(context, message, absorbed) || absorbed;
                break;
            }

            case 18: {
                var taskLogger = cleantask.CleanJunkTask.logger;
                var self = (cleantask.CleanJunkTask) receiver;
                var items = (Set<ScanItem>) arg1;
                // The bytes freed in this run are summed in a local and added to this shared
                // counter once at the end; null or empty items add 0.
                var totalCleaned = (AtomicLong) arg2;

                junkscan.JunkCleaner fileCleaner = new junkscan.JunkCleaner(self.context, items);
                fileCleaner.listener = self.cleanListener;
                var cleanedSize = 0L;
                if (items != null && !items.isEmpty()) {
                    var logger = junkscan.JunkCleaner.logger;
                    List<String> outMediaPaths = fileCleaner.mediaPaths;
                    Context context = fileCleaner.context;
                    Iterator<ScanItem> iterator = items.iterator();
                    while (iterator.hasNext()) {
                        var scanItem = iterator.next();

                        // stop once the owning task has been cancelled
                        var listener = fileCleaner.listener;
                        if (listener != null
                                && ((cleantask.CleanJunkTask) ((CleanProgressListener) listener).task).isCancelled())
                            break;

                        if      (scanItem instanceof PathScanItem) {
                            var pathScanItem = (PathScanItem) scanItem;
                            if (!CommonUtils.isNullOrEmptyCollection(pathScanItem.subItems))
                                for (var subItem : pathScanItem. subItems) fileutil.FileDeleter.delete(new File((String) subItem));
                            // The size is counted whatever the per-file delete results are, and
                            // these paths are never queued for the media scan.
                            cleanedSize += pathScanItem.size.get();
                        } else if (scanItem instanceof PackageScanItem) {
                            var pkgScanItem = (PackageScanItem) scanItem;
                            boolean allDeleted = true;
                            for (var path : pkgScanItem.paths) {
                                Uri uri = Uri.parse(path);
                                // Content URIs go through DocumentsContract. A failed delete is
                                // logged, the path is not queued and the item size is not counted.
                                if ("content".equals(uri.getScheme())) {
                                    boolean removed;
                                    try {
                                        removed = DocumentsContract.deleteDocument(context.getContentResolver(), uri);
                                    } catch (Exception e) {
                                        logger.error("Fail to delete document, path: " + path, e);
                                        removed = false;
                                    }
                                    if (!removed) {
                                        allDeleted = false;
                                        continue;
                                    }
                                } else {
                                    // Plain paths are deleted and then queued no matter how the
                                    // delete went; only content URIs can clear allDeleted.
                                    fileutil.FileDeleter.delete(new File(path));
                                }
                                outMediaPaths.add(path);
                            }
                            if (allDeleted)
                                cleanedSize += pkgScanItem.size.get();
                        } else if (scanItem instanceof ListScanItem) {
                            var fileScanItem = (ListScanItem) scanItem;
                            if (CommonUtils.isNullOrEmptyCollection(fileScanItem.items)) {
                                // An item with no paths is logged and adds no size.
                                logger.error("AdJunkItem paths is empty", null);
                            } else {
                                for (var item : fileScanItem.items) {
                                    var path = (String) item;
                                    fileutil.FileDeleter.delete(new File(path));
                                    outMediaPaths.add(path);
                                }
                                cleanedSize += fileScanItem.size.get();
                            }
                        } else if (scanItem instanceof AppScanItem) {
                            var pkgScanItem = (AppScanItem) scanItem;
                            File apkFile = new File(pkgScanItem.apkPath);
                            if (!apkFile.exists()) {
                                logger.error("Apk file does not exist, name: " + pkgScanItem.name, null);
                            } else {
                                // The path is queued for scanning and the size counted only when
                                // the delete succeeds.
                                if (apkFile.delete()) {
                                    outMediaPaths.add(pkgScanItem.apkPath);
                                    cleanedSize += pkgScanItem.size.get();
                                } else {
                                    logger.error("Fail to delete apk file, path: " + pkgScanItem.apkPath, null);
                                }
                            }
                        } else if (scanItem instanceof GroupScanItem) {
                            var galleryThumbnailJunkItem = (GroupScanItem) scanItem;

                            if (CommonUtils.isNullOrEmptyCollection(galleryThumbnailJunkItem.subItems)) {
                                // An empty group is logged at debug level and adds no size; scan
                                // items of any type not matched above are skipped without a log.
                                logger.debug("galleryThumbnailJunkItem.paths is empty");
                            } else {
                                for (var item : galleryThumbnailJunkItem.subItems) {
                                    var path = (String) item;
                                    fileutil.FileDeleter.delete(new File(path));
                                    outMediaPaths.add(path);
                                }
                                cleanedSize += galleryThumbnailJunkItem.size.get();
                            }
                        }

                        // The size is checked only after each whole item, so a batch can pass 100:
                        // items adding 60 and then 60 paths trigger one scan of 120.
                        if (outMediaPaths.size() >= 100) {
                            media.MediaStoreHelper.scan(context, outMediaPaths);
                            outMediaPaths.clear();
                            logger.debug("MediaStoreHelper scan");
                        }
                    }

                    // Flushes whatever is left after the loop ends, whether it ran to the end or
                    // stopped on cancellation.
                    if (!outMediaPaths.isEmpty()) {
                        media.MediaStoreHelper.scan(context, outMediaPaths);
                        outMediaPaths.clear();
                        logger.debug("MediaStoreHelper scan");
                    }
                }

                totalCleaned.addAndGet(cleanedSize);
                break;
            }

            case 19: {
                var self = (NetworkTrafficMainPresenter.TrafficStatsCallback) receiver;
                var trafficView = (trafficui.NetworkTrafficView) arg1;
                var trafficData = (app.util.SizeTextPair) arg2;
                // The traffic data is shown first, and only then is the outer presenter's loading
                // flag cleared.
                trafficView.showTrafficData(trafficData);
                self.outerPresenter.loadingInProgress = false;
                break;
            }

            case 20: {
                var self = (WebBrowserPresenter) receiver;
                var tabs = (List) arg1;
                var msg  = (Message) arg2;
                var view = (contract.BrowserView) self.view;
                // With no view attached, the tab update and its message are dropped; otherwise the
                // view gets the tab list, the store's current tab mapped for display, and the
                // message.
                if (view != null)
                    view.onTabsUpdated(tabs, TabMapper.map(self.dataStore.currentTab), msg);
                break;
            }

            case 21: InternalGAMAd.b((InternalGAMAd) receiver, (Context) arg1, (InternalLoadListener) arg2); break;

            // Catches every opcode not listed above, so a mistyped opcode lands here and usually
            // fails on its casts.
            default: MediaSourceList.a_2.l((MediaSourceList.a_2) receiver, (Pair) arg1, (MediaLoadData) arg2); break;
        }
    }
}
