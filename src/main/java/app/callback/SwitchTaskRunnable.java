/*
 * Runs one of ten deferred calls picked by selector. Each branch reads its arguments from the four
 * untyped fields in a fixed order and casts them to the types it needs. Eight branches forward to
 * a single method. Branch 4 encodes an event, queues it on the scheduler's executor and reports
 * the outcome to a callback. Branch 6 works out whether a license for a sku group was gained,
 * kept, lost or could not be checked, then records the refresh time. Instances carry no state
 * beyond their constructor arguments.
 */
package app.callback;

import android.app.Activity;
import android.util.Pair;
import android.view.ViewGroup;

import backend.TransportBackendFactory;

import billing.BillingException;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.impl.l2_2;
import com.applovin.sdk.AppLovinAd;
import com.ironsource.lw_2;
import com.vungle.ads.internal.load.MraidJsLoader$downloadJs$1$2;
import com.vungle.ads.internal.model.AdPayload;

import common.AppLog;
import common.EventBus;

import delivery.TransportCallback;

import io.bidmachine.iab.mraid.MraidPlacementType;
import io.bidmachine.media3.exoplayer.source.MediaLoadData;
import io.bidmachine.media3.exoplayer.source.MediaSource;
import io.bidmachine.media3.exoplayer.source.MediaSourceEventListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import license.LicenseChecker;
import license.LicenseChecker.UpgradeCheckTask;
import license.LicenseManager;

import mediasource.LoadEventInfo;
import mediasource.MediaLoadInfo;
import mediasource.MediaSourceEventDispatcher;
import source.MediaSourceEvents;

import license.LicenseInfo;
import model.Purchase;
import model.PurchaseQuery;
import license.PurchaseType;
import license.SkuRequest;

import org.json.JSONObject;

import purchase.PurchaseData;
import purchase.PurchaseOptions;
import purchase.PurchaseResultHandler;

import scheduling.EventScheduler;

import prefs.PreferenceStore;
import billing.PurchaseRepository;

import ads2.ScheduleEventTask;

import transport.EncodedEvent;
import transport.EventInternal;
import transport.TransportContext;

import upgrade.UpgradeCallback;

/**
 * Runnable that performs one of several deferred calls; {@code selector} picks which one.
 */
public final class SwitchTaskRunnable implements Runnable {

    /**
     * Selects the branch in run: 0 to 8 have their own cases, and any other value, negative ones
     * included, runs the default branch.
     */
    public final int selector;

    public final Object fourth;

    public final Object third;

    public final Object second;

    public final Object first;

    /**
     * Argument order matters: each branch casts first to fourth to its own types, so arguments in
     * another order or a wrong selector fail with a ClassCastException when run executes, not
     * here.
     */
    public SwitchTaskRunnable(Object first, Object second, Object third, Object fourth, int selector) {
        this.selector = selector;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        int selector = this.selector;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;

        switch (selector) {
            // Reports a load event through the dispatcher held by the listener's outer object,
            // unpacking the Integer and the media period id from the pair.
            case 0:
                androidx.media3.exoplayer.k_2.a_2 listener = (androidx.media3.exoplayer.k_2.a_2) first;
                Pair pair = (Pair) second;
                LoadEventInfo loadEventInfo = (LoadEventInfo) third;
                MediaLoadInfo mediaLoadInfo = (MediaLoadInfo) fourth;
                MediaSourceEventDispatcher
                        eventDispatcher = listener.this$0.h;
                eventDispatcher.onLoadEvent(
                        (Integer) pair.first,
                        (MediaSourceEvents.MediaPeriodId) pair.second,
                        loadEventInfo,
                        mediaLoadInfo);
                return;

            // Makes the same report as case 0, but the dispatcher is passed in directly and the
            // index and period id come from a dispatch entry instead of a pair.
            case 1:
                MediaSourceEventDispatcher.DispatchEntry entry = (MediaSourceEventDispatcher.DispatchEntry) first;
                MediaSourceEventDispatcher dispatcher = (MediaSourceEventDispatcher) second;
                LoadEventInfo loadEventInfo2 = (LoadEventInfo) third;
                MediaLoadInfo mediaLoadInfo2 = (MediaLoadInfo) fourth;
                dispatcher.onLoadEvent(entry.index, entry.periodId, loadEventInfo2, mediaLoadInfo2);
                return;
            case 2:
                l2_2.w((AppLovinAdViewEventListener) first,
                        (AppLovinAd) second,
                        (AppLovinAdView) third,
                        (AppLovinAdViewDisplayErrorCode) fourth);
                return;
            case 3:
                com.applovin.impl.mediation.g_2.o((com.applovin.impl.mediation.g_2) first, (ViewGroup) second,
                        (androidx.lifecycle.h_2) third, (Activity) fourth);
                return;
            // Looks up the encoder registered for the context's backend name; the callback gets
            // null when the event was handed on and an exception otherwise, and nothing is thrown
            // to the caller of run for checked failures.
            case 4: {
                EventScheduler eventScheduler = (EventScheduler) first;
                TransportContext transportContext = (TransportContext) second;
                TransportCallback transportCallback = (TransportCallback) third;
                EventInternal event = (EventInternal) fourth;
                Logger defaultLogger = EventScheduler.LOGGER;
                Logger logger = EventScheduler.LOGGER;
                try {
                    TransportBackendFactory factory = eventScheduler.backends
                            .get(transportContext.getBackendName());
                    // An unregistered backend name is logged and reported to the callback as an
                    // IllegalArgumentException that names the backend.
                    if (factory == null) {
                        String format = String
                                .format("Transport backend '%s' is not registered",
                                        transportContext.getBackendName());
                        logger.warning(format);
                        transportCallback.onScheduled(new IllegalArgumentException(format));
                        return;
                    }
                    // Encoding happens on the calling thread; only the ScheduleEventTask built
                    // from the encoded event goes to the executor, so onScheduled(null) reports
                    // that the task was handed over, not that it finished.
                    EncodedEvent encoded = factory.encode(event);
                    eventScheduler.executor.execute(
                            new ScheduleEventTask(eventScheduler, transportContext,
                                    encoded, 1));
                    transportCallback.onScheduled(null);
                    return;
                } catch (Exception e) {
                    logger.warning(
                            "Error scheduling event " + e.getMessage());
                    transportCallback.onScheduled(e);
                    return;
                }
            }
            case 5:
                // Replays a stored result code and result data into the handler together with the
                // purchases and options.
                PurchaseResultHandler.PurchaseResult pendingPurchaseResult = (PurchaseResultHandler.PurchaseResult) first;
                PurchaseResultHandler handler = (PurchaseResultHandler) second;
                PurchaseData purchases = (PurchaseData) third;
                PurchaseOptions options = (PurchaseOptions) fourth;
                handler.onResult(pendingPurchaseResult.resultCode, pendingPurchaseResult.resultData,
                        purchases, options);
                return;
            case 6: {
                // Decides the license outcome for skuRequest.skuGroup. Login requests query by
                // login type. Other requests take the upgrade path when the group is not yet
                // licensed and the downgrade path when it is. The labelled block lets an early
                // success jump straight to the refresh-time write below it.
                UpgradeCheckTask task = (UpgradeCheckTask) first;
                SkuRequest skuRequest = (SkuRequest) second;
                List list = (List) third;
                UpgradeCallback callback = (UpgradeCallback) fourth;
                PurchaseType purchaseType = skuRequest.purchaseType;
                PurchaseType purchaseType2 = PurchaseType.LOGIN;
                // Error code passed to notifyError when the failing BillingException's code is not
                // 1000; a code of 1000 maps to 3 instead.
                int fallbackError = 5;
                LicenseChecker checker = task.owner;
                check:
                {
                    if (purchaseType != purchaseType2) {
                        if (!LicenseManager.getInstance().isLicensed(skuRequest.skuGroup)) {
                            // not licensed yet: look for a purchase that upgrades the sku group
                            String message = "checkUpgrade, skuGroup: " + skuRequest.skuGroup
                                    + ", purchase list count: " + list.size();
                            AppLog logger = LicenseChecker.LOGGER;
                            logger.info(message);
                            PreferenceStore.INSTANCE.putBoolean(checker.context, "has_ever_check_upgrade ", true);
                            ArrayList collected = new ArrayList<>();
                            BillingException lastError = null;
                            // Each valid purchase is first checked by querying its own sku. A
                            // license in those records, or a valid license from queryLicense, ends
                            // the check as upgraded. A BillingException only records the error and
                            // moves on, so a later purchase can still succeed, and lastError keeps
                            // the most recent failure.
                            for (Purchase purchase : (List<Purchase>) list) {
                                if (!LicenseChecker.isValidRecord(purchase.record)) {
                                    continue;
                                }
                                String sku = purchase.record.getSku();
                                PurchaseQuery skuQuery = new PurchaseQuery();
                                skuQuery.sku = sku;
                                skuQuery.skuGroup = skuRequest.skuGroup;
                                skuQuery.productType = skuRequest.productType;
                                skuQuery.accountId = skuRequest.accountId;
                                try {
                                    ArrayList records = PurchaseRepository.getInstance().query(skuQuery);
                                    if (LicenseChecker.hasLicense(skuRequest.skuGroup, records)) {
                                        LicenseChecker.notifyUpgraded(skuRequest.skuGroup, records, callback);
                                        break check;
                                    }
                                    LicenseInfo license = LicenseChecker.queryLicense(purchase, skuRequest);
                                    if (license != null && license.isValid()) {
                                        LicenseChecker.notifyUpgraded(skuRequest.skuGroup,
                                                Collections.singletonList(license), callback);
                                        break check;
                                    }
                                    if (records != null && !records.isEmpty()) {
                                        collected.addAll(records);
                                    }
                                } catch (BillingException e) {
                                    lastError = e;
                                    logger.error(null, lastError);
                                }
                            }
                            // A current license whose JSON has is_paused set supplies its sku_id
                            // and forces a query over the whole group; forceQueryAll forces it
                            // too. pausedSku is only tested for null and is not put into the
                            // query.
                            LicenseInfo currentLicense = LicenseManager.getInstance().getLicense(skuRequest.skuGroup);
                            JSONObject json;
                            String pausedSku;
                            if (currentLicense != null && (json = currentLicense.json).optBoolean("is_paused")) {
                                pausedSku = json.optString("sku_id");
                            } else {
                                pausedSku = null;
                            }
                            if (pausedSku != null || skuRequest.forceQueryAll) {
                                PurchaseQuery groupQuery = new PurchaseQuery();
                                groupQuery.productType = skuRequest.productType;
                                groupQuery.skuGroup = skuRequest.skuGroup;
                                groupQuery.accountId = skuRequest.accountId;
                                groupQuery.queryAll = true;
                                try {
                                    ArrayList records = PurchaseRepository.getInstance().query(groupQuery);
                                    if (LicenseChecker.hasLicense(skuRequest.skuGroup, records)) {
                                        LicenseChecker.notifyUpgraded(skuRequest.skuGroup, records, callback);
                                        break check;
                                    }
                                    if (records != null && !records.isEmpty()) {
                                        collected.addAll(records);
                                    }
                                } catch (BillingException e) {
                                    lastError = e;
                                    logger.error(null, lastError);
                                }
                            }
                            // Any BillingException from either query phase wins over the
                            // not-upgraded result, even if other queries succeeded. For example,
                            // one failure with code 1000 reports error 3, while a failure with
                            // code 2 reports error 5.
                            if (lastError != null) {
                                LicenseChecker.notifyError(lastError.code == 1000 ? 3 : fallbackError,
                                        callback, skuRequest.skuGroup);
                            } else {
                                logger.info("Not upgrade");
                                // collected holds every non-empty record list that did not grant a
                                // license, from both the per-sku and the group queries.
                                LicenseChecker.notifyNotUpgraded(skuRequest.skuGroup, collected, callback);
                            }
                        } else {
                            // already licensed: check whether the license is still held
                            String message = "checkDowngrade, skuGroup: " + skuRequest.skuGroup
                                    + ", purchase list count: " + list.size();
                            AppLog logger = LicenseChecker.LOGGER;
                            logger.info(message);
                            // The loop checks each purchase first and only falls to the group
                            // query once the iterator is exhausted; every break leaves the while
                            // loop and continues to the refresh-time write.
                            Iterator iterator = list.iterator();
                            BillingException lastError = null;
                            ArrayList records = null;
                            while (true) {
                                if (!iterator.hasNext()) {
                                    PurchaseQuery groupQuery = new PurchaseQuery();
                                    groupQuery.skuGroup = skuRequest.skuGroup;
                                    groupQuery.productType = skuRequest.productType;
                                    groupQuery.queryAll = true;
                                    groupQuery.accountId = skuRequest.accountId;
                                    try {
                                        records = PurchaseRepository.getInstance().query(groupQuery);
                                        if (LicenseChecker.hasLicense(skuRequest.skuGroup, records)) {
                                            LicenseChecker.notifyLicenseKept(skuRequest.skuGroup, records, callback);
                                            break;
                                        }
                                    } catch (BillingException e) {
                                        lastError = e;
                                        logger.error(null, lastError);
                                    }
                                    // A failure in an earlier per-purchase query also reaches this
                                    // error report, because lastError is not reset before the
                                    // group query.
                                    if (lastError != null) {
                                        LicenseChecker.notifyError(lastError.code == 1000 ? 3 : fallbackError,
                                                callback, skuRequest.skuGroup);
                                        break;
                                    }
                                    logger.info("onDowngrade, skuGroup: " + skuRequest.skuGroup
                                            + ", purchaseData: " + records);
                                    // Reached only when no query failed and none granted a
                                    // license; the downgrade is reported with the group query's
                                    // records.
                                    LicenseChecker.notifyDowngraded(skuRequest.skuGroup, records, callback);
                                    break;
                                }
                                Purchase purchase = (Purchase) iterator.next();
                                if (!LicenseChecker.isValidRecord(purchase.record)) {
                                    continue;
                                }
                                String sku = purchase.record.getSku();
                                PurchaseQuery skuQuery = new PurchaseQuery();
                                skuQuery.sku = sku;
                                skuQuery.skuGroup = skuRequest.skuGroup;
                                skuQuery.productType = skuRequest.productType;
                                skuQuery.accountId = skuRequest.accountId;
                                try {
                                    records = PurchaseRepository.getInstance().query(skuQuery);
                                    if (LicenseChecker.hasLicense(skuRequest.skuGroup, records)) {
                                        LicenseChecker.notifyLicenseKept(skuRequest.skuGroup, records, callback);
                                        break;
                                    }
                                    LicenseInfo license = LicenseChecker.queryLicense(purchase, skuRequest);
                                    if (license != null && license.isValid()) {
                                        LicenseChecker.notifyLicenseKept(skuRequest.skuGroup,
                                                Collections.singletonList(license), callback);
                                        break;
                                    }
                                } catch (BillingException e) {
                                    lastError = e;
                                    logger.error(null, lastError);
                                }
                            }
                        }
                    } else {
                        // Login requests skip the per-purchase loop and query by login type. The
                        // group's current license state then chooses between kept, downgraded,
                        // upgraded and not-upgraded. A non-empty purchase list is handed to
                        // checkPurchases with true when the group is licensed and false when it is
                        // not.
                        PurchaseQuery loginQuery = new PurchaseQuery();
                        loginQuery.skuGroup = skuRequest.skuGroup;
                        loginQuery.loginType = skuRequest.loginType;
                        loginQuery.productType = skuRequest.productType;
                        loginQuery.accountId = skuRequest.accountId;
                        try {
                            ArrayList records = PurchaseRepository.getInstance().query(loginQuery);
                            if (LicenseManager.getInstance().isLicensed(skuRequest.skuGroup)) {
                                if (LicenseChecker.hasLicense(skuRequest.skuGroup, records)) {
                                    LicenseChecker.notifyLicenseKept(skuRequest.skuGroup, records, callback);
                                } else if (list != null && !list.isEmpty()) {
                                    LicenseChecker.checkPurchases(list, skuRequest, true, callback);
                                } else {
                                    LicenseChecker.notifyDowngraded(skuRequest.skuGroup, records, callback);
                                }
                            } else if (LicenseChecker.hasLicense(skuRequest.skuGroup, records)) {
                                LicenseChecker.notifyUpgraded(skuRequest.skuGroup, records, callback);
                            } else if (list != null && !list.isEmpty()) {
                                LicenseChecker.checkPurchases(list, skuRequest, false, callback);
                            } else {
                                LicenseChecker.notifyNotUpgraded(skuRequest.skuGroup, records, callback);
                            }
                        } catch (final BillingException e3) {
                            // Codes 1000, 422001 and 400907 get their own handling, and any other
                            // code reports error 5. For example, 1000 reports 3 and 422001 reports
                            // 7. The exception is logged after whichever branch runs.
                            int code = e3.code;
                            if (code == 1000) {
                                LicenseChecker.notifyError(3, callback, skuRequest.skuGroup);
                            } else if (code == 422001) {
                                LicenseChecker.notifyError(7,
                                        callback,
                                        skuRequest.skuGroup);
                            } else if (code == 400907) {
                                // This code sends the exception's error message to the callback
                                // through an event posted on EventBus instead of through
                                // notifyError, and posts nothing when callback is null.
                                final String skuGroup2 =
                                        skuRequest.skuGroup;
                                final String s2 = e3.getErrorMessage();
                                if (callback != null) {
                                    EventBus.post(
                                            new lw_2(callback, skuGroup2, s2));
                                }
                            } else {
                                LicenseChecker.notifyError(5, callback,
                                        skuRequest.skuGroup);
                            }
                            LicenseChecker.LOGGER.error(null, e3);
                        }
                    }
                }
                // Written after every path out of the check block, error reports included. The key
                // is built by c_2.i from the prefix and the sku group, so the stored time marks
                // when the last check finished, whether or not it succeeded.
                PreferenceStore.INSTANCE.putLong(EventBus.appContext,
                        androidx.activity.result.c_2.i("last_refresh_license_time_", skuRequest.skuGroup),
                        System.currentTimeMillis());
                return;
            }
            case 7:
                // Passes three files and the ad payload, in this order, straight to the static
                // helper a.
                MraidJsLoader$downloadJs$1$2.a((File) first, (File) second, (AdPayload) third, (File) fourth);
                return;
            case 8:
                // Forwards the dispatcher, listener, period id and load data to the static helper
                // d.
                MediaSourceEventListener.EventDispatcher.d((MediaSourceEventListener.EventDispatcher) first, (MediaSourceEventListener) second, (MediaSource.MediaPeriodId) third, (MediaLoadData) fourth);
                return;
            default:
                // Serves every selector outside 0 to 8, casting the arguments to the target
                // object, a placement type and two strings.
                io.bidmachine.rendering.internal.adform.html.a_2.w((io.bidmachine.rendering.internal.adform.html.a_2) first, (MraidPlacementType) second, (String) third, (String) fourth);
        }
    }
}
