/*
 * Dispatches one Runnable to one of six branches, chosen by the integer type. Each branch casts
 * the shared target to the class it expects and reads flag as its own switch. The installation
 * branch reads a persisted entry, registers or refreshes it, writes it back under the same locks
 * and then notifies listeners. The scan branch fills the scanner's risk and safety lists and posts
 * stage runnables to the scanner's main handler. The junk branch builds category objects and posts
 * them through the presenter's handler.
 */
package app.task2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.firebase.perf.metrics.Trace;
import com.inmobi.media.d8_2;
import com.ironsource.gx_2;
import com.ironsource.qx_2;
import com.ironsource.xw_2;

import analytics.Analytics;
import antivirus.AntivirusManager;
import antivirus.VirusScanner;
import antivirus.ScanCallbackListener;
import antivirus.data.IgnoredApp;

import app.callback.DispatchRunnable;
import app.clipboard.ClipboardMonitor;
import app.permissionguide.dispatch.BackgroundTaskRunner;
import app.scan.model.ScanItem;
import app.util.CommonUtils;

import utils.ScreenUtils;
import storage.StorageUtils;
import compat.ColorUtils;
import core.CoreApp;
import engine.ScanEngine;
import engine.VirusScanEngine;

import fancy.lib.antivirus.model.RiskThreatData;
import fancy.lib.antivirus.model.SafetyThreatData;
import fancy.lib.antivirus.ui.presenter.AntivirusMainPresenter;
import fancy.lib.junkclean.ui.presenter.ScanJunkPresenter;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import format.RangeFormatter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import jalrivia.preview.CompressView;
import junk.finder.JunkFinderTarget;
import junkmodel.JunkCategory;
import junkmodel.JunkScanResult;

import listener.IdChangeListener;
import listitem.ThinkItem;
import lock.ProcessLock;
import logging.Logger;
import maps.MapUtils;
import persistence.InstallationEntry;
import persistence.InstallationStore;
import push.PushBroadcastHandler;
import scan.ScanListener;
import settings.PushSettings;
import storage.StorageInfo;
import storage.StorageType;

/**
 * Runs one of several background jobs, selected by {@link #type}, on {@link #target}.
 */
public final class MultiTask implements Runnable {
    /**
     * Selects the branch in run(): 0 is the installation sync, 1 is forwarded to d8_2.C, 2 is the
     * list divider, 3 is the security scan and 4 is the push setting. Any other value runs the
     * junk scan.
     */
    public final int type;
    /**
     * Cast to a different class in each branch, so its class must match the type or run() throws
     * ClassCastException.
     */
    public final Object target;
    /**
     * Its meaning depends on the branch: force a token refresh, show the divider, also scan files,
     * enable push, or restart a cancelled junk scan.
     */
    public final boolean flag;
 
    public MultiTask(int type, Object target, boolean flag) {
        this.type = type;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        boolean flag = this.flag;
        Object target = this.target;
        switch (this.type) {
            case 0: {
                // Reads the stored entry, registers or refreshes it, persists the result and notifies listeners.
                boolean forceRefresh = flag;
                InstallationRegistrar registrar = (InstallationRegistrar) target;
                Object lock = InstallationRegistrar.LOCK;
                InstallationEntry entry;
                // The read happens under the shared LOCK monitor and a ProcessLock from acquire.
                // Release is skipped only when acquire returned null.
                synchronized (lock) {
                    CoreApp app = registrar.app;
                    app.ensureActive();
                    ProcessLock processLock = ProcessLock.acquire(app.context);
                    try {
                        entry = registrar.store.read();
                    } finally {
                        if (processLock != null) {
                            processLock.release();
                        }
                    }
                }

                InstallationEntry updatedEntry;
                try {
                    // Unregistered entries and entries whose last registration failed go through
                    // full registration. All other statuses only get a new auth token.
                    if (entry.getStatus() == InstallationStore.Status.REGISTER_ERROR || entry.getStatus() == InstallationStore.Status.UNREGISTERED) {
                        updatedEntry = registrar.registerInstallation(entry);
                    } else {
                        // Without forceRefresh, a token the policy does not flag ends the job
                        // here, with no write and no listener callback.
                        if (!forceRefresh && !registrar.tokenPolicy.needsRefresh(entry)) {
                            return;
                        }

                        updatedEntry = registrar.refreshAuthToken(entry);
                    }
                } catch (RegistrationException e) {
                    // A registration exception is reported and returns before the write, so the
                    // stored entry stays as it was read.
                    registrar.notifyFailure(e);
                    return;
                }

                // The write takes the same two locks as the read, but both were released in
                // between, so the register or refresh call above runs without them.
                synchronized (lock) {
                    CoreApp app = registrar.app;
                    app.ensureActive();
                    ProcessLock processLock = ProcessLock.acquire(app.context);

                    try {
                        registrar.store.write(updatedEntry);
                    } finally {
                        if (processLock != null) {
                            processLock.release();
                        }

                    }
                }

                synchronized (registrar) {
                    // Listeners are told only when the id string differs from the one read
                    // earlier. TextUtils.equals treats two nulls as equal.
                    if (registrar.listeners.size() != 0 && !TextUtils.equals(entry.id, updatedEntry.id)) {
                        for (IdChangeListener listener : (HashSet<IdChangeListener>) registrar.listeners) {
                            listener.onIdChanged();
                        }
                    }
                }

                // Only a REGISTERED result updates the cached id. With any other status the cache
                // keeps its previous value.
                if (updatedEntry.getStatus() == InstallationStore.Status.REGISTERED) {
                    String id = updatedEntry.id;
                    synchronized (registrar) {
                        registrar.cachedId = id;
                    }
                }

                // An error status has already been written, so the next run reads REGISTER_ERROR
                // and retries full registration.
                if (updatedEntry.getStatus() == InstallationStore.Status.REGISTER_ERROR) {
                    registrar.notifyFailure(new RegistrationException());
                    return;
                }

                InstallationStore.Status status = updatedEntry.status;
                // NOT_GENERATED and ATTEMPT_MIGRATION fail with an IOException asking for a retry.
                // Every other status that reaches this point is reported as success.
                if (status != InstallationStore.Status.NOT_GENERATED && status != InstallationStore.Status.ATTEMPT_MIGRATION) {
                    registrar.notifySuccess(updatedEntry);
                    return;
                }

                registrar.notifyFailure(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
                return;
            }
            case 1:
                // Passes target and flag straight on; this class does nothing more for type 1.
                d8_2.C((d8_2) target, flag);
                return;
            case 2: {
                boolean showDivider = flag;
                ThinkItem item = (ThinkItem) target;
                // The divider is created on the first show and reused afterwards. Hiding it only
                // sets GONE and never removes it from the item.
                if (showDivider) {
                    int itemType = ThinkItem.ITEM_TYPE;
                    Resources resources = item.getResources();
                    if (item.dividerView == null) {
                        Context context = item.getContext();
                        item.dividerView = new View(context);
                        item.dividerView.setBackgroundColor(ColorUtils.getColor(item.getContext(), R.color.th_list_divider));
                        int dividerHeight = resources.getDimensionPixelSize(R.dimen.th_list_item_divider_height);
                        // A width of -1 is MATCH_PARENT, so the divider spans the whole item. Its
                        // height comes from the divider-height dimension.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, dividerHeight);
                        item.dividerView.setLayoutParams(params);
                        item.addView(item.dividerView);
                    }

                    ViewGroup.MarginLayoutParams layoutParams = (LinearLayout.LayoutParams) item.dividerView.getLayoutParams();
                    View iconView = item.iconView;
                    // Visibility 0 is VISIBLE. The inset past the icon applies only when the icon
                    // exists, is visible and the resource flag asks for it.
                    if (iconView != null && iconView.getVisibility() == 0 && resources.getBoolean(R.bool.th_list_item_divider_after_icon)) {
                        // In right-to-left layouts the extra inset goes on the right margin
                        // instead of the left. Example: margin 16, after-icon margin 8 and icon
                        // width 40 give a 64 px inset on that side and 16 on the other.
                        if (ScreenUtils.isRtl(item.getContext())) {
                            int marginStart = resources.getDimensionPixelSize(R.dimen.th_list_item_margin_horizontal);
                            int marginHorizontal = resources.getDimensionPixelSize(R.dimen.th_list_item_margin_horizontal);
                            int marginAfterIcon = resources.getDimensionPixelSize(R.dimen.th_list_item_divider_margin_after_icon);
                            // getWidth() is 0 before the icon has been laid out, which leaves only
                            // the two margins as the inset.
                            layoutParams.setMargins(marginStart, 0, marginHorizontal + marginAfterIcon + iconView.getWidth(), 0);
                        } else {
                            int marginHorizontal = resources.getDimensionPixelSize(R.dimen.th_list_item_margin_horizontal);
                            int marginAfterIcon = resources.getDimensionPixelSize(R.dimen.th_list_item_divider_margin_after_icon);
                            int marginEnd = resources.getDimensionPixelSize(R.dimen.th_list_item_margin_horizontal);
                            layoutParams.setMargins(marginHorizontal + marginAfterIcon + iconView.getWidth(), 0, marginEnd, 0);
                        }
                    } else {
                        // Without the icon inset, both sides use the plain horizontal margin.
                        int marginLeft = resources.getDimensionPixelSize(R.dimen.th_list_item_margin_horizontal);
                        int marginRight = resources.getDimensionPixelSize(R.dimen.th_list_item_margin_horizontal);
                        layoutParams.setMargins(marginLeft, 0, marginRight, 0);
                    }

                    item.dividerView.setLayoutParams(layoutParams);
                    item.dividerView.setVisibility(View.VISIBLE);
                } else {
                    View dividerView = item.dividerView;
                    if (dividerView != null) {
                        dividerView.setVisibility(View.GONE);
                    }
                }

                // requestLayout applies the new margins or visibility, and invalidate redraws the
                // item.
                item.requestLayout();
                item.invalidate();
                return;
            }
            case 3: {
                VirusScanner scanner = ((AntivirusMainPresenter) target).scanTask;
                Context context = scanner.appContext;
                // Ignored apps are added to pendingPackages, which the package filter below
                // checks.
                Iterator iterator = AntivirusManager.getInstance(context).getIgnoredApps().iterator();
                HashSet ignoredPackages = scanner.pendingPackages;

                while (iterator.hasNext()) {
                    IgnoredApp ignoredApp = (IgnoredApp) iterator.next();
                    VirusScanner.logger.debug("IgnoreApp: " + ignoredApp.packageName);
                    ignoredPackages.add(ignoredApp.packageName);
                }

                Handler handler = scanner.mainHandler;
                handler.post(new gx_2(scanner, 13));
                RangeFormatter.delay(2000L);
                SharedPreferences preferences = context.getSharedPreferences("antivirus", Context.MODE_PRIVATE);
                // A null preferences object or a missing key counts as enabled. The risk entry
                // therefore appears only when the setting has been turned off.
                boolean realtimeEnabled = preferences == null ? true : preferences.getBoolean("is_realtime_monitor_enabled", true);
                ArrayList riskThreats = scanner.riskList;
                if (!realtimeEnabled) {
                    String title = context.getString(R.string.text_realtime_protection);
                    String details = context.getString(R.string.text_realtime_protection_details);
                    int icon = R.drawable.ic_vector_realtime_protection_risk;
                    riskThreats.add(new RiskThreatData(title, details, icon, 0));
                }

                ClipboardMonitor.getInstance(context);
                // This clipboard risk entry and the clipboard-clean entry below exclude each
                // other, depending on whether the clip text is empty. Neither is added when the
                // monitor is not supported.
                if (ClipboardMonitor.isSupported() && !TextUtils.isEmpty(ClipboardMonitor.getInstance(context).getClipText())) {
                    String title = context.getString(R.string.desc_clipboard_privacy);
                    String details = context.getString(R.string.text_clipboard_privacy);
                    int icon = R.drawable.ic_vector_clipboard_risk;
                    riskThreats.add(new RiskThreatData(title, details, icon, 1));
                    handler.post(new BackgroundTaskRunner(scanner, 12));
                }

                // USB debugging is flagged only when adb_enabled is 1 and the development settings
                // screen resolves to an activity on this device.
                if (Settings.Secure.getInt(context.getContentResolver(), "adb_enabled", 0) == 1 && new Intent("android.settings.APPLICATION_DEVELOPMENT_SETTINGS").resolveActivity(context.getPackageManager()) != null) {
                    String title = context.getString(R.string.title_threat_usb_debugging);
                    String details = context.getString(R.string.desc_threat_usb_debugging);
                    int icon = R.drawable.ic_vector_realtime_protection_risk;
                    riskThreats.add(new RiskThreatData(title, details, icon, 9));
                }

                handler.post(new xw_2(scanner, 17));
                List<PackageInfo> installedPackages = context.getPackageManager().getInstalledPackages(64);

                // Skip system apps, this app and ignored apps.
                for (int i = 0; i < installedPackages.size(); ++i) {
                    PackageInfo info = installedPackages.get(i);
                    if ((info.applicationInfo.flags & 1) != 0 || context.getPackageName().equalsIgnoreCase(info.applicationInfo.packageName) || ignoredPackages.contains(info.packageName)) {
                        installedPackages.remove(info);
                        // Removing by object shifts the later entries down, so i steps back to
                        // re-check the same index. Example: for [system, system, user], index 0 is
                        // removed twice and the user app is kept. Without the decrement, the
                        // second system app would be skipped.
                        --i;
                    }
                }

                ScanListener appScanListener = scanner.scanCallback;
                ScanEngine engine = scanner.scanEngine;
                ((VirusScanEngine) engine.scanner).scanApps(installedPackages, appScanListener);
                // The counts are read right after scanApps returns, which has put every app's
                // result into scanResult by then.
                model.ScanResult2 scanResult = scanner.scanResults;
                int virusAppCount = scanResult.threatList.size();
                int appThreatCount = scanResult.riskList.size() + virusAppCount;
                // App threats count the entries of both threatList and riskList. The analytics
                // event is sent only when at least one was found.
                if (appThreatCount > 0) {
                    Analytics analytics = Analytics.getInstance();
                    HashMap params = MapUtils.hashMapOf("content_type", "app");
                    params.put("count", appThreatCount);
                    analytics.sendEvent("OTH_VirusDetected", params);
                }

                // Recorded after the app scan, so that the file-scan count below can subtract it.
                int virusAppTotal = scanResult.threatList.size();
                int appThreatTotal = scanResult.riskList.size() + virusAppTotal;
                ArrayList safetyThreats = scanner.safeList;
                if (appThreatTotal <= 0) {
                    String title = context.getString(R.string.text_no_viruses_detected);
                    // The number shown counts every installed package with no filter, including
                    // system apps and this app.
                    String details = context.getString(R.string.text_no_viruses_detected_details, Integer.valueOf(context.getPackageManager().getInstalledPackages(0).size()));
                    safetyThreats.add(new SafetyThreatData(title, details, R.drawable.ic_vector_no_viruses_detected, 4));
                }

                ClipboardMonitor.getInstance(context);
                if (ClipboardMonitor.isSupported() && TextUtils.isEmpty(ClipboardMonitor.getInstance(context).getClipText())) {
                    String title = context.getString(R.string.text_clipboard_clean);
                    String details = context.getString(R.string.text_clipboard_clean_details);
                    int icon = R.drawable.ic_vector_clipboard_clean;
                    safetyThreats.add(new SafetyThreatData(title, details, icon, 5));
                }

                SharedPreferences preferences2 = context.getSharedPreferences("antivirus", Context.MODE_PRIVATE);
                // Read again with the same default of true. When enabled it adds the matching
                // safety entry, mirroring the risk entry above.
                boolean realtimeScanEnabled = preferences2 == null ? true : preferences2.getBoolean("is_realtime_monitor_enabled", true);
                if (realtimeScanEnabled) {
                    String title = context.getString(R.string.text_realtime_scan_enabled);
                    String details = context.getString(R.string.text_realtime_scan_enabled_details);
                    int icon = R.drawable.ic_vector_realtime_protection_safe;
                    safetyThreats.add(new SafetyThreatData(title, details, icon, 7));
                }

                // flag turns on the file scan. Without it, the job goes straight to the final
                // post.
                if (flag) {
                    handler.post(new qx_2(scanner, 12));
                    ArrayList<String> scanPaths = new ArrayList<>();
                    scanPaths.add(Environment.getExternalStorageDirectory().getAbsolutePath());
                    ArrayList storageList = StorageUtils.getStorageList();
                    String sdCardPath = null;

                    // Only look for an SD card when more than one storage is present.
                    if (storageList.size() > 1) {
                        Iterator storageIterator = storageList.iterator();

                        while (storageIterator.hasNext()) {
                            StorageInfo storage = (StorageInfo) storageIterator.next();
                            // The first storage typed SdCard is used. With a single storage, or
                            // none of that type, only the external storage directory is scanned.
                            if (storage.type == StorageType.SdCard) {
                                sdCardPath = storage.path;
                                break;
                            }
                        }
                    }

                    if (sdCardPath != null) {
                        scanPaths.add(sdCardPath);
                    }

                    ScanCallbackListener fileScanListener = scanner.scanCallbackListener;
                    ((VirusScanEngine) engine.scanner).fileScanner.scanFiles(scanPaths, fileScanListener);
                    // File threats are the growth of the same threatList since the app scan.
                    // Example: 3 app threats and a list of 5 after scanFiles report 2 file
                    // threats; a count of 0 sends no event.
                    int virusFileCount = scanResult.threatList.size() - virusAppTotal;
                    if (virusFileCount > 0) {
                        Analytics analytics = Analytics.getInstance();
                        HashMap params = MapUtils.hashMapOf("content_type", "file");
                        params.put("count", virusFileCount);
                        analytics.sendEvent("OTH_VirusDetected", params);
                    }

                    handler.post(new BackgroundTaskRunner(scanner, 12));
                }

                // Posted last to the main handler, which runs posts in the order they were made,
                // so it runs after the earlier stage posts.
                handler.post(new com.vungle.ads.b_2(scanner, 4));
                return;
            }
            case 4: {
                boolean enabled = flag;
                Context context = (Context) target;
                Logger log = PushBroadcastHandler.logger;
                // Only the stored push setting changes in this branch.
                PushSettings.getInstance(context).setEnabled(enabled);
                return;
            }
            default: {
                boolean rescan = flag;
                ScanJunkPresenter presenter = (ScanJunkPresenter) target;
                Logger log = ScanJunkPresenter.LOG;
                CompressView view = presenter.view;
                // Nothing is posted when there is no view or no finder, and isScanning is left
                // unchanged in that case.
                if (view != null) {
                    JunkFinderTarget finder = presenter.junkFinder;
                    if (finder != null) {
                        // A rescan clears the cancelled flag first so that find() runs again.
                        // Otherwise a cancelled finder's existing categories are used as they are.
                        if (rescan) {
                            finder.setCancelled(false);
                        }

                        SparseArray<JunkScanResult> categories;
                        if (finder.cancelled) {
                            categories = finder.categories;
                        } else {
                            categories = finder.find();
                        }

                        presenter.isScanning = false;
                        ArrayList junkCategories = new ArrayList<>();
                        HashSet selectedItems = new HashSet<>();
                        int resultCount = categories.size();

                        for (int i = 0; i < resultCount; ++i) {
                            JunkScanResult result = categories.valueAt(i);
                            int category = result.category;
                            Context context = view.getContext();
                            int categoryType = result.category;
                            String title;
                            // Categories 0 to 4 map to the cache, ad junk, obsolete APK, residual
                            // files and clean-more titles. Any other value logs an error and uses
                            // the unknown title.
                            if (categoryType != 0) {
                                if (categoryType != 1) {
                                    if (categoryType != 2) {
                                        if (categoryType != 3) {
                                            if (categoryType != 4) {
                                                String unknownTitle = context.getString(R.string.unknown);
                                                String message = "Unknown JunkCategoryItem category: " + categoryType;
                                                ScanJunkPresenter.LOG.error(message, (Throwable) null);
                                                title = unknownTitle;
                                            } else {
                                                title = context.getString(R.string.item_title_clean_more);
                                            }
                                        } else {
                                            title = context.getString(R.string.item_title_residual_files);
                                        }
                                    } else {
                                        title = context.getString(R.string.item_title_obsolete_apk);
                                    }
                                } else {
                                    title = context.getString(R.string.item_title_ad_junk);
                                }
                            } else {
                                title = context.getString(R.string.item_title_cache);
                            }

                            ArrayList items = result.items;
                            JunkCategory junkCategory = new JunkCategory(category, title, items);
                            // The size is read through get() at this moment and copied into the
                            // category.
                            junkCategory.size = result.size.get();
                            junkCategories.add(junkCategory);
                            // Selected items from every category are gathered into one set for the
                            // posted runnable. Empty item lists are skipped.
                            if (!CommonUtils.isEmpty(result.items)) {
                                for (ScanItem scanItem : (ArrayList<ScanItem>) result.items) {
                                    if (scanItem.selected) {
                                        selectedItems.add(scanItem);
                                    }
                                }
                            }
                        }

                        // The results are handed over through the presenter's handler rather than
                        // applied on this thread.
                        presenter.handler.post(new DispatchRunnable(presenter, junkCategories, selectedItems, 14));
                    }
                }

                return;
            }
        }
    }
}
