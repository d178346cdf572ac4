/*
 * Packs deferred work for many screens and libraries into one Runnable type: a creator fills the
 * three final fields, and run() later casts target and argument to the types the chosen case
 * expects. Cases that update a presenter's view skip the update when that view is null. Several
 * cases hand follow-up work to another Handler or runnable rather than finishing it here. Nothing
 * checks the inputs before the casts, so a wrong pairing of action and objects fails with
 * ClassCastException at run time.
 */
package analytics;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.velvotra.core.AdsManager;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.perf.metrics.Trace;

import actions.PairActionRunnable;
import model.LockedAppInfo;
import applockui.DisguiseLockView;
import appmanager.AppInfoSource;
import browser.data.DataStore;
import browser.data.DesktopModeManager;
import browser.data.DownloadController;
import browser.data.TabMapper;
import storage.DatabaseHolder;
import callbacks.SingleActionRunnable;
import app.core2.RemoteConfig;
import app.core2.TaskDispatcher;
import dao.DataDao;
import database.DatabaseOpenHelper;
import collection.CollectionUtils2;
import ads.InterstitialAdHelper;
import junk.finder.JunkFinderTarget;
import listeners.PreScanAdCallback;
import app.ui.AppOpenAdTimer;
import entry.EntryIntentHelper;
import browser.model.TabItem;
import ou.PermissionManagerAppView;
import contract.GalleryView;
import sitestore.SiteStore;
import analytics.Analytics;
import wifi.WifiRiskItem;
import wifimodel.WifiWhiteListItem;
import wifimodel.WifiSecurityModel;
import contract.WifiRiskView;

import fancy.lib.applock.ui.presenter.DisguiseLockPresenter;
import fancy.lib.appmanager.ui.presenter.AppBackupManagerPresenter;
import fancy.lib.junkclean.ui.activity.PrepareScanJunkActivity;
import fancy.lib.main.ui.activity.BackToFrontLandingActivity;
import fancy.lib.permissionmanager.ui.persenter.PermissionManagerAppPresenter;
import fancy.lib.jalrivia.ui.presenter.JalriViaGalleryPresenter;
import fancy.lib.oblebex.ui.presenter.WebBrowserPresenter;
import fancy.lib.videocompress.ui.activity.VideoCompressingActivity;
import fancy.lib.videocompress.ui.activity.AdCallbackImpl;
import fancy.lib.videocompress.ui.activity.BooleanResultConsumer;
import fancy.lib.wifisecurity.ui.activity.WifiSecurityMainActivity;
import fancy.lib.wifisecurity.ui.presenter.WifiSecurityMainPresenter;
import fancy.lib.wifisecurity.ui.presenter.WifiSecurityWhiteListPresenter;

import io.bidmachine.media3.exoplayer.ExoPlayerImplInternal;
import io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener;
import io.bidmachine.media3.exoplayer.audio.AudioSink;
import io.bidmachine.media3.exoplayer.n_2;
import io.bidmachine.media3.exoplayer.source.ads.AdsMediaSource;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.locks.Lock;

/**
 * Runs one of several deferred actions; {@code action} selects which one and
 * {@code target} and {@code argument} carry its inputs.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Second input of the chosen case, and its type depends on action: for example a List for 2, 5
     * and 6, a Uri for 7 and a Boolean for 10.
     */
    public final Object argument;

    /**
     * Selects the branch in run(). Values 0 to 19 have their own case, and any other value,
     * negative ones included, goes to the default branch.
     */
    public final int action;

    /**
     * First input, usually the object acted on (a presenter, activity or controller), but for
     * action 9 it holds the Context.
     */
    public final Object target;

    /**
     * The caller must pair action with objects of exactly the types that case casts to; no check
     * happens here.
     */
    public DispatchRunnable(int action, Object obj, Object arg) {
        this.action = action;
        this.target = obj;
        this.argument = arg;
    }

    /**
     * Shortcut for action 9 that puts the presenter in argument and the context in target, the
     * reverse of the generic constructor's order, which is how case 9 reads them.
     */
    public DispatchRunnable(WebBrowserPresenter presenter, Context context) {
        this.action = 9;
        this.argument = presenter;
        this.target = context;
    }

    @Override
    public final void run() {
        // Shared by case 0 (the referrer query) and case 7 (the downloaded file).
        Uri uri;
        int param = this.action;
        switch (param) {
            case 0: {
                Context arg = (Context) this.target;
                String arg1 = (String) this.argument;
                InstallReferrerHelper.LOG.debug("sendMetaInstallReferrerEvent");

                // Declared outside the try so the finally block can close whatever the query
                // returned, even when a later step throws.
                Cursor cursor = null;
                try {
                    String[] projection = new String[] { "install_referrer", "is_ct", "actual_timestamp" };

                    // Three referrer providers are probed in a fixed order and the first that
                    // resolves wins; arg1 becomes the last path segment of its content URI.
                    PackageManager packageManager = arg.getPackageManager();
                    if (packageManager.resolveContentProvider("com.facebook.katana.provider.InstallReferrerProvider", 0) != null) {
                        uri = Uri.parse("content://com.facebook.katana.provider.InstallReferrerProvider/" + arg1);
                        InstallReferrerHelper.LOG.debug("Facebook app installed. ");
                    } else if (arg.getPackageManager().resolveContentProvider("com.instagram.contentprovider.InstallReferrerProvider", 0) != null) {
                        uri = Uri.parse("content://com.instagram.contentprovider.InstallReferrerProvider/" + arg1);
                        InstallReferrerHelper.LOG.debug("Instagram app installed. ");
                    } else if (arg.getPackageManager().resolveContentProvider("com.facebook.lite.provider.InstallReferrerProvider", 0) != null) {
                        uri = Uri.parse("content://com.facebook.lite.provider.InstallReferrerProvider/" + arg1);
                        InstallReferrerHelper.LOG.debug("Facebook Lite app installed. ");
                    } else {
                        // When none resolves the case returns here, and the finally block still
                        // runs but finds cursor null.
                        InstallReferrerHelper.LOG.error("No meta apps installed.", null);
                        return;
                    }

                    cursor = arg.getContentResolver().query(uri, projection, null, null, null);
                    // Only the first row is read; a null cursor and an empty result both end in
                    // the "No install referrer found" log.
                    if (cursor != null && cursor.moveToFirst()) {
                        // getColumnIndex gives -1 for a missing column and the getters then throw,
                        // which the catch below only logs.
                        int columnIndex1 = cursor.getColumnIndex("install_referrer");
                        int columnIndex2 = cursor.getColumnIndex("actual_timestamp");
                        int columnIndex3 = cursor.getColumnIndex("is_ct");
                        String referrerStr = cursor.getString(columnIndex1);
                        long timestamp = cursor.getLong(columnIndex2);
                        int isCtInt = cursor.getInt(columnIndex3);

                        // The referrer string is cut into 90-character parameters, the timestamp
                        // and click flag are added, and all of them are sent as one analytics
                        // event.
                        Analytics.EventParams referrerData = InstallReferrerHelper.buildReferrerData(isCtInt, timestamp, referrerStr);
                        Analytics.getInstance().sendEvent("th_install_referrer_meta", referrerData.params);
                    } else {
                        InstallReferrerHelper.LOG.error("No install referrer found.", null);
                    }
                } catch (Exception e) {
                    // Any failure while probing, querying or reading is logged and swallowed, so
                    // this case never throws out of run().
                    InstallReferrerHelper.LOG.error(null, e);
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                return;
            }
            case 1: {
                DisguiseLockPresenter arg = (DisguiseLockPresenter) target;
                LockedAppInfo info = (LockedAppInfo) this.argument;
                DisguiseLockView disguiseLockView = (DisguiseLockView) arg.view;
                // The presenter's view is null once it is detached, so the check mark is skipped
                // rather than failing.
                if (disguiseLockView != null) {
                    disguiseLockView.setItemChecked(info);
                }
                return;
            }
            case 2: {
                AppBackupManagerPresenter arg = (AppBackupManagerPresenter) this.target;
                List backupApps = (List) this.argument;
                AppInfoSource source = (AppInfoSource) arg.view;
                // Same detached-view guard as case 1.
                if (source != null) {
                    source.showBackupApps(backupApps);
                }
                return;
            }
            case 3: {
                PrepareScanJunkActivity activity = (PrepareScanJunkActivity) this.target;
                JunkFinderTarget junkFinderTarget = (JunkFinderTarget) this.argument;

                // The launch intent is handled before the interstitial is requested, and the ad
                // callback receives both the activity and the junk target.
                EntryIntentHelper.handle(activity.getIntent());
                InterstitialAdHelper.show(activity, "I_PreScanJunk", new PreScanAdCallback(activity, junkFinderTarget));
                return;
            }
            case 4: {
                final AppOpenAdTimer arg = (AppOpenAdTimer) this.target;
                Trace trace = (Trace) this.argument;

                final BackToFrontLandingActivity activity = arg.activity;
                // A finishing activity returns here, before the trace gets its attribute or is
                // stopped and before any animation starts.
                if (activity.isFinishing()) {
                    return;
                }
                trace.putAttribute("Format", "AppOpen");
                trace.stop();
                // Animates the bar to 100 over 100 ms and passes a follow-up runnable built from
                // the timer with code 25.
                activity.progressBar.animateProgress(100.0f, 100L, new SingleActionRunnable(arg, 25));
                return;
            }
            case 5: {
                PermissionManagerAppPresenter presenter = (PermissionManagerAppPresenter) this.target;
                List list = (List) this.argument;

                PermissionManagerAppView view = (PermissionManagerAppView) presenter.view;
                if (view != null) {
                    view.showApps(list);
                }
                return;
            }
            case 6: {
                JalriViaGalleryPresenter presenter = (JalriViaGalleryPresenter) this.target;
                List list = (List) this.argument;

                GalleryView view = (GalleryView) presenter.view;
                if (view != null) {
                    // groups is the presenter's own list, cleared and refilled in place, so the
                    // view gets the same list object each time; an empty input shows an empty
                    // gallery.
                    ArrayList groups = presenter.groups;
                    groups.clear();
                    if (CollectionUtils2.isNotEmpty(list)) {
                        groups.addAll(list);
                    }
                    view.showImages(groups);
                }
                return;
            }
            case 7: {
                DownloadController controller = (DownloadController) this.target;
                uri = (Uri) this.argument;

                // A null listener list means nothing happens; otherwise each listener gets its own
                // File built from the URI's path.
                ArrayList<DownloadController.DownloadListener> arrayList = controller.listeners;
                if (arrayList != null) {
                    for (DownloadController.DownloadListener listener : arrayList) {
                        listener.onDownloadFinished(new File(uri.getPath()));
                    }
                }
                return;
            }
            case 8: {
                TextView arg = (TextView) this.target;
                TextView arg2 = (TextView) this.argument;

                arg.setVisibility(View.VISIBLE);
                arg2.setVisibility(View.VISIBLE);
                return;
            }
            case 9: {
                WebBrowserPresenter presenter = (WebBrowserPresenter) this.argument;
                Context arg = (Context) this.target;

                DataStore dataStore = presenter.dataStore;

                // The loaded flag is set before loading starts, so later runs skip the tab load
                // even if this one throws partway.
                if (!dataStore.loaded) {
                    dataStore.loaded = true;

                    DatabaseHolder databaseHolder = dataStore.databaseHolder;
                    // The query matches _id to the stored current tab id, and moveToLast keeps the
                    // last matching row; currentTab stays null when no row matches.
                    long id = TabMapper.getCurrentTabId(dataStore.context);
                    DatabaseOpenHelper openHelper = (DatabaseOpenHelper) databaseHolder.openHelper;
                    android.database.sqlite.SQLiteDatabase db = openHelper.getReadableDatabase();
                    Cursor cursor = db.query("tab", null, "_id = ? ", new String[] {String.valueOf(id)}, null, null, null);
                    TabItem tabItem = null;
                    if (cursor != null) {
                        try {
                            if (cursor.moveToLast()) {
                                tabItem = DataDao.parseTab(cursor);
                            }
                        } finally {
                            cursor.close();
                        }
                    }
                    dataStore.currentTab = tabItem;

                    // The tab list is replaced under the store's lock so holders of that lock
                    // never see a half-filled list; removedTabs is cleared in the same locked
                    // section.
                    Lock writeLock = dataStore.lock;
                    writeLock.lock();
                    try {
                        dataStore.tabs.clear();
                        dataStore.tabs.addAll(dataStore.loadTabs());

                        dataStore.removedTabs.clear();
                    } finally {
                        writeLock.unlock();
                    }
                }

                // Unlike tabs, desktop-mode data is reloaded on every run: both SiteStores are
                // recreated and the two site sets replaced while the manager's write lock is held.
                DesktopModeManager manager = DesktopModeManager.getInstance();
                manager.context = arg.getApplicationContext();

                Lock lock = manager.writeLock;
                lock.lock();
                try {
                    manager.dataStore = new SiteStore(arg, "desktop_mode");

                    manager.siteStore = new SiteStore(arg, "non_desktop_mode");

                    HashSet desktopSites = manager.desktopSites;
                    desktopSites.clear();
                    desktopSites.addAll(manager.dataStore.loadAll());

                    HashSet mobileSites = manager.mobileSites;
                    mobileSites.clear();
                    mobileSites.addAll(manager.siteStore.loadAll());
                } finally {
                    lock.unlock();
                }

                // The follow-up (code 21) is posted to the presenter's handler, so it runs on that
                // handler's thread only after all the loading above has finished.
                Handler handler = presenter.handler;
                handler.post(new TaskDispatcher(presenter, 21));
                return;
            }
            case 10: {
                VideoCompressingActivity arg = (VideoCompressingActivity) this.target;
                boolean compressFinished = (Boolean) this.argument;

                // The ad step happens only when compression did not finish. The remote flag
                // defaults to true, and when it is off the consumer is told false directly.
                if (!compressFinished) {
                    BooleanResultConsumer consumer = new BooleanResultConsumer();
                    RemoteConfig config = RemoteConfig.getInstance();

                    if (config.getBoolean("app", "ShowInterstitialAdBeforeTaskResult", true)) {
                        AdsManager adsManager = AdsManager.getInstance();
                        AdCallbackImpl consumerDelegate = new AdCallbackImpl(arg, consumer);
                        adsManager.showInterstitialAd(arg, "I_TR_VideoCompress", consumerDelegate);
                    } else {
                        consumer.accept(Boolean.FALSE);
                    }
                }
                // -1 is Activity.RESULT_OK; the activity finishes right after the ad is requested,
                // whatever the ad's outcome.
                arg.setResult(-1);
                arg.finish();
                return;
            }
            case 11: {
                WeakReference reference = (WeakReference) this.target;
                Runnable runnable = (Runnable) this.argument;

                // The activity is held weakly, and the wrapped runnable runs only while it is
                // still reachable and not finishing; otherwise the runnable is dropped.
                if (reference.get() != null && !((WifiSecurityMainActivity) reference.get()).isFinishing()) {
                    runnable.run();
                }
                return;
            }
            case 12: {
                WifiSecurityMainPresenter presenter = (WifiSecurityMainPresenter) this.target;
                WifiRiskItem riskItem = (WifiRiskItem) this.argument;

                WifiRiskView view = (WifiRiskView) presenter.view;
                if (view != null) {
                    view.showRiskItem(riskItem);
                }
                return;
            }
            case 13: {
                WifiSecurityWhiteListPresenter presenter = (WifiSecurityWhiteListPresenter) this.target;
                WifiWhiteListItem item = (WifiWhiteListItem) this.argument;

                // A clone is flagged and stored, so the caller's item keeps its old inWhiteList
                // value. The original item, not the copy, goes to the follow-up (code 28) posted
                // on the main handler.
                WifiWhiteListItem copy = (WifiWhiteListItem) item.clone();
                copy.inWhiteList = true;

                WifiSecurityModel model = presenter.wifiSecurityManager;
                DataDao store = model.whiteListDao;
                // Upsert keyed on the SSID: an existing entry is updated, otherwise a new one is
                // inserted.
                if (store.contains(copy.ssid)) {
                    store.update(copy);
                } else {
                    store.insert(copy);
                }

                Handler handler = presenter.mainHandler;
                handler.post(new PairActionRunnable(28, presenter, item));
                return;
            }
            // Cases 14 to 18 only cast the two fields to library types and pass them to a static
            // library method, which does all the work.
            case 14: {
                io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.a_2.c_2 arg0 = (io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.a_2.c_2) this.target;
                AdValue arg1 = (AdValue) this.argument;
                io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.a_2.c_2.a(arg0, arg1);
                return;
            }
            case 15: {
                io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.a_2.b_2 arg0 = (io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.a_2.b_2) this.target;
                LoadAdError arg1 = (LoadAdError) this.argument;
                io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.a_2.b_2.a(arg0, arg1);
                return;
            }
            case 16: {
                io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.e_2.c_2 arg0 = (io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.e_2.c_2) this.target;
                AdValue arg1 = (AdValue) this.argument;
                io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.e_2.c_2.a(arg0, arg1);
                return;
            }
            case 17: {
                n_2 arg0 = (n_2) this.target;
                ExoPlayerImplInternal.PlaybackInfoUpdate arg1 = (ExoPlayerImplInternal.PlaybackInfoUpdate) this.argument;
                n_2.u(arg0, arg1);
                return;
            }
            case 18: {
                AudioRendererEventListener.EventDispatcher arg0 = (AudioRendererEventListener.EventDispatcher) this.target;
                AudioSink.AudioTrackConfig audioSinkConfig = (AudioSink.AudioTrackConfig) this.argument;
                AudioRendererEventListener.EventDispatcher.f(arg0, audioSinkConfig);
                return;
            }
            case 19: {
                // Moving the screenshots to the recycle bin ended; the argument is how many.
                nv.ScreenshotMainViewContract view = (nv.ScreenshotMainViewContract) ((fancy.lib.screenshotclean.ui.presenter.ScreenshotMainPresenter) this.target).view;
                // Skipped when the view is detached; the Integer argument is unboxed for the call.
                if (view != null) {
                    view.onDeleteComplete((Integer) this.argument);
                }
                return;
            }
            // Reached by every action outside 0 to 19, so an unexpected code surfaces as a
            // ClassCastException on these casts.
            default: {
                AdsMediaSource arg0 = (AdsMediaSource) this.target;
                AdsMediaSource.c_2 arg1 = (AdsMediaSource.c_2) this.argument;
                AdsMediaSource.c(arg0, arg1);
                return;
            }
        }
    }
}
