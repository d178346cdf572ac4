/*
 * Wraps a cloud scan client so callers can scan installed apps or file paths synchronously. The
 * constructor builds one client, resets the client's preference file and rewrites its region and
 * timeouts. scanApps and scanFiles each start the scan on a new thread and pass per-item results
 * to the ScanListener from the callback's B override. Each then blocks on a one-count latch until
 * the A, y or z override releases it. Findings gathered in A come back as a ScanResult list, and
 * cancel sets a flag on the client that both scans share.
 */
package scan;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.TextUtils;

import logging.Logger2;

import com.trustlook.sdk.data.c_2;
import com.trustlook.sdk.data.d_2;

import fancy.lib.common.avengine.model.ScanResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import virusinfo.ScanResultInfo;

import holder.ContextHolder;

import cloudscan.ScanAppsRunnable;
import cloudscan.ScanClient;
import cloudscan.ScanFilesRunnable;

import logging.LogHelper;

import records.InfoRecord;

import strings.StringBuilders;

import analytics.Analytics;

public final class CloudScanner extends ContextHolder {


    public static final Logger2 log = Logger2.forClass(CloudScanner.class);

    
    /**
     * Single client shared by both scan methods and by cancel.
     */
    public final ScanClient scanner;

    /**
     * Sets each client field by hand, including a handler on the main looper, then rewrites the
     * preference file so that only the expiry, a region of 0 and the two timeouts remain.
     */
    public CloudScanner(Context context) {
        super(context);
        Context hostContext = (Context) host;
        Context applicationContext = hostContext.getApplicationContext();
        // Static, so each new CloudScanner overwrites the caller name for all clients with its
        // host's simple class name.
        ScanClient.callerName = hostContext.getClass().getSimpleName();
        d_2 region = d_2.INTL;
        ScanClient client = new ScanClient();

        client.currentCount = 0;
        client.totalCount = 0;
        client.cancelled = Boolean.FALSE;
        client.handler = new ScanClient.ScanHandler(client, Looper.getMainLooper());
        client.context = applicationContext;
        client.region = region;
        client.serverUrl = (String) ScanClient.regionUrls.get(region);
        client.connectionTimeout = 7000;
        client.socketTimeout = 10000;
        // Read before the clear below, which would otherwise erase it; it is then written back
        // unchanged, or as 0 when it was never stored.
        long expire = applicationContext.getSharedPreferences("trustlook_cloudscan_sdk_shared_pref", Context.MODE_PRIVATE)
                .getLong("key_expire", 0L);
        SharedPreferences.Editor editor = applicationContext.getSharedPreferences("trustlook_cloudscan_sdk_shared_pref", Context.MODE_PRIVATE).edit();
        editor.clear();
        // Each edit is committed synchronously before the next editor opens, so the file is
        // emptied, then gets the expiry, the region and each timeout in turn.
        editor.commit();
        editor = applicationContext.getSharedPreferences("trustlook_cloudscan_sdk_shared_pref", Context.MODE_PRIVATE).edit();
        editor.putLong("key_expire", expire);
        editor.commit();
        editor = applicationContext.getSharedPreferences("trustlook_cloudscan_sdk_shared_pref", Context.MODE_PRIVATE).edit();
        editor.putInt("client_region", 0);
        editor.commit();
        editor = applicationContext.getSharedPreferences("trustlook_cloudscan_sdk_shared_pref", Context.MODE_PRIVATE).edit();
        editor.putInt("client_connection_timeout", 7000);
        editor.commit();
        editor = applicationContext.getSharedPreferences("trustlook_cloudscan_sdk_shared_pref", Context.MODE_PRIVATE).edit();
        editor.putInt("client_socket_timeout", 10000);
        editor.commit();
        this.scanner = client;
    }

    /**
     * Only sets the client's cancelled flag to TRUE; nothing in this class sets it back to FALSE,
     * so the flag stays set for later scans through the same instance.
     */
    public final void cancel() {
        log.debug("==> cancel");
        Boolean cancelled = Boolean.TRUE;
        this.scanner.cancelled = cancelled;
    }

    /**
     * Blocks the calling thread until the scan thread releases the latch, then returns the
     * findings gathered by the A override; if y or z releases the latch first, the list stays
     * empty.
     */
    public final List<ScanResult> scanApps(List<InfoRecord> records, ScanListener listener) {
        Logger2 logger = CloudScanner.log;
        logger.debug("==> scanApps");
        ArrayList appInfos = new ArrayList();
        // Each record becomes one c_2 in the same order, filled from its name, title and url.
        for (InfoRecord record : records) {
            c_2 appInfo = new c_2();
            appInfo.a = record.name;
            appInfo.c = record.title;
            appInfo.b = record.url;
            appInfos.add(appInfo);
        }

        ArrayList results = new ArrayList();
        // Captured by the B override as the divisor of its progress formula.
        final int total = appInfos.size();
        // One count, so whichever of A, y or z runs first releases the caller; later countDown
        // calls on the opened latch have no effect.
        final CountDownLatch latch = new CountDownLatch(1);
        android.support.v4.media.b_2 callback = new android.support.v4.media.b_2(0) {
            @Override
            public final void A(List<com.trustlook.sdk.data.b_2> scanned) {
                CloudScanner.log.debug("==> [scanApps] onScanFinished");
                ArrayList found = new ArrayList();
                for (com.trustlook.sdk.data.b_2 item : scanned) {
                    String packageName = item.c;
                    ScanResult result;
                    // A record with this exact package name is reported with fixed values instead
                    // of those from the scanned item.
                    if ("test.virus.sample".equals(packageName)) {
                        result = ScanResult.of(9, packageName, item.a, "Android.Malware.Sample");
                    } else {
                        result = ScanResult.of(item.e, packageName, item.a, item.h);
                    }

                    // A description found by virus name wins; otherwise the second entry of item.f
                    // is used when that array has at least two entries, and the description stays
                    // unset if neither applies.
                    String description = ScanResultInfo.getDescription((Context) CloudScanner.this.host, result.virusName);
                    if (!TextUtils.isEmpty(description)) {
                        result.description = description;
                    } else {
                        String[] descriptions = item.f;
                        if (descriptions != null && descriptions.length >= 2) {
                            result.description = descriptions[1];
                        }
                    }

                    found.add(result);
                }

                // Results are added before countDown, and the latch's ordering guarantee makes
                // them visible to the thread returning from await.
                results.addAll(found);
                latch.countDown();
                // The analytics event is logged after the latch opens, so it can run while the
                // caller already holds the results; its count is the number of items this override
                // received.
                Analytics analytics = Analytics.getInstance();
                HashMap params = new HashMap();
                params.put("count", scanned.size());
                analytics.logEvent("OTH_TrustLookScan", params);
            }

            @Override
            public final void B(int index, int count, com.trustlook.sdk.data.b_2 item) {
                CloudScanner.log.debug(StringBuilders.concat("==> [scanApps] onScanProgress, ", index, "/", count, ", pkg: ")
                        .append(item.c).append(", score: ").append(item.e).toString());
                String packageName = item.c;
                ScanResult result;
                if ("test.virus.sample".equals(packageName)) {
                    result = ScanResult.of(9, packageName, item.a, "Android.Malware.Sample");
                } else {
                    result = ScanResult.of(item.e, packageName, item.a, item.h);
                }

                String description = ScanResultInfo.getDescription((Context) CloudScanner.this.host, item.h);
                if (!TextUtils.isEmpty(description)) {
                    result.description = description;
                } else {
                    String[] descriptions = item.f;
                    if (descriptions != null && descriptions.length >= 2) {
                        result.description = descriptions[1];
                    }
                }

                // 应用扫描进度占90%到100%
                int progress = index * 10 / total + 90;
                // App progress stays within 90 to 100 through integer math; with 8 apps, index 4
                // gives 4 * 10 / 8 + 90 = 95.
                listener.onResult(result, progress);
            }

            @Override
            public final void C() {
                CloudScanner.log.debug("==> onScanStarted");
            }

            @Override
            public final void y() {
                // Releases the caller without adding anything, so the method returns an empty list
                // unless A already ran.
                latch.countDown();
            }

            @Override
            public final void z(int code, String message) {
                CloudScanner.log.error("==> [scanApps] onScanError, code: " + code + ", msg: " + message, null);
                // The numeric code reaches the listener as its decimal string, so 5 becomes "5".
                String errorCode = "" + code;
                listener.onError(errorCode);
                latch.countDown();
            }
        };
        ScanClient client = this.scanner;
        // Each call starts a fresh thread, and the callback's overrides write to results and the
        // listener from whatever thread the client calls them on.
        ScanAppsRunnable runnable = new ScanAppsRunnable(client, callback, appInfos);
        (new Thread(runnable)).start();

        try {
            // An interrupt is logged, the interrupt status is restored, and the method returns
            // results as they stand, possibly empty.
            latch.await();
        } catch (InterruptedException e) {
            logger.error(null, e);
            Thread.currentThread().interrupt();
        }

        return results;
    }

    /**
     * Works like scanApps for file paths, but builds each ScanResult straight from the item,
     * spreads progress over 0 to 100, and has no fixed-sample case or analytics event.
     */
    public final List<ScanResult> scanFiles(List<String> paths, ScanListener listener) {
        ArrayList results = new ArrayList();
        final CountDownLatch latch = new CountDownLatch(1);
        android.support.v4.media.b_2 callback = new android.support.v4.media.b_2(0) {
            @Override
            public final void B(int index, int count, com.trustlook.sdk.data.b_2 item) {
                LogHelper.appendAndLog(StringBuilders.concat("==> [scanFiles] onScanProgress, ", index, "/", count, ", path: "),
                        item.b, CloudScanner.log);
                String virusName = item.h;
                ScanResult result = new ScanResult(false, null, item.a, virusName, item.b, item.e);
                // The description comes only from the virus-name lookup, with no fallback to
                // item.f as in scanApps.
                result.description = ScanResultInfo.getDescription((Context) CloudScanner.this.host, virusName);
                // Progress uses the count passed in, not the input size; index 3 of count 12 gives
                // 3 * 100 / 12 = 25.
                int progress = index * 100 / count;
                listener.onResult(result, progress);
            }

            @Override
            public final void C() {
                CloudScanner.log.debug("==> [scanFiles] onScanStarted");
            }

            @Override
            public final void y() {
                CloudScanner.log.debug("==> [scanFiles] onScanCanceled");
                latch.countDown();
            }

            @Override
            public final void A(List<com.trustlook.sdk.data.b_2> scanned) {
                CloudScanner.log.debug("==> [scanFiles] onScanFinished, virus found: " + scanned.size());
                ArrayList found = new ArrayList();
                for (com.trustlook.sdk.data.b_2 item : scanned) {
                    Logger2 logger = CloudScanner.log;
                    logger.debug("virusName: " + item.h);
                    LogHelper.appendAndLog(new StringBuilder("path: "), item.b, logger);
                    String virusName = item.h;
                    ScanResult result = new ScanResult(false, null, item.a, virusName, item.b, item.e);
                    result.description = ScanResultInfo.getDescription((Context) CloudScanner.this.host, virusName);
                    found.add(result);
                }

                results.addAll(found);
                latch.countDown();
            }

            @Override
            public final void z(int code, String message) {
                CloudScanner.log.error("==> [scanFiles] onScanError, errCode: " + code + ", errMessage: " + message, null);
                String errorCode = "" + code;
                listener.onError(errorCode);
                latch.countDown();
            }
        };
        ScanClient client = this.scanner;
        // The paths are copied into an ArrayList, so any List implementation is accepted.
        ScanFilesRunnable runnable = new ScanFilesRunnable(client, callback, new ArrayList(paths));
        (new Thread(runnable)).start();

        try {
            // Same interrupt handling as scanApps: log the exception, restore the interrupt flag
            // and return the results gathered so far.
            latch.await();
        } catch (InterruptedException e) {
            log.error(null, e);
            Thread.currentThread().interrupt();
        }

        return results;
    }
}
