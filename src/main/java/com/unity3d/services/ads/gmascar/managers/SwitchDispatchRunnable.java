/*
 * Defers one of 28 unrelated actions until run time. The constructor stores an opcode with a
 * target object and one argument, and run switches on the opcode, casts both to the types that
 * branch expects and hands them on. Most branches pass the pair straight to a static method on the
 * target's class. A few do their own work: moving screenshots into a recycle bin with database
 * records and media scans, choosing between showing an app-open ad and reporting why not, or
 * updating a presenter's view. Values 0 through 26 pick named cases, and every other opcode falls
 * to the default branch.
 */
package com.unity3d.services.ads.gmascar.managers;

import android.content.ContentValues;
import android.content.Context;
import android.os.Handler;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.webkit.WebView;

import app.ui.LandingAppOpenTimer;
import app.ui.LandingNativeAdListener;

import logging.Logger2;

import com.applovin.impl.b9_2;
import com.velvotra.core.AdsManager;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.perf.metrics.Trace;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.vungle.ads.BannerAd;
import com.vungle.ads.BannerAd$adPlayCallback$1;
import com.vungle.ads.VungleError;
import com.vungle.ads.internal.network.TpatSender;
import com.vungle.ads.internal.ui.VungleWebClient;

import app.debug.AdConfigHolder;

import fancy.lib.ads.ui.activity.NativeAppOpenActivity;
import fancy.lib.main.ui.activity.LandingActivity;
import fancy.lib.screenshotclean.model.Screenshot;
import fancy.lib.screenshotclean.ui.presenter.ScreenshotMainPresenter;
import fancy.lib.oblebex.ui.presenter.WebBrowserBookmarkPresenter;
import fancy.lib.oblebex.ui.presenter.WebBrowserDownloadsPresenter;
import fancy.lib.oblebex.ui.presenter.WebBrowserManageTabPresenter;
import fancy.lib.videocompress.ui.activity.VideoCompressingActivity;
import fancy.lib.videocompress.ui.presenter.VideoCompressingPresenter;
import fancy.lib.videocompress.ui.view.VideoCompressProgressView;
import fancy.lib.wifisecurity.ui.activity.WifiSecurityMainActivity;

import storage.DatabaseHolder;

import io.bidmachine.BidMachineAd$d;
import adplayback.AdPlaybackState;
import io.bidmachine.media3.common.Format;
import io.bidmachine.media3.common.VideoSize;
import io.bidmachine.media3.common.util.NetworkTypeObserver;
import io.bidmachine.media3.exoplayer.DecoderCounters;
import io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener;
import io.bidmachine.media3.exoplayer.drm.DefaultDrmSessionManager;
import io.bidmachine.media3.exoplayer.drm.OfflineLicenseHelper;
import io.bidmachine.media3.exoplayer.source.ads.AdsMediaSource;
import io.bidmachine.media3.exoplayer.video.CompositingVideoSinkProvider;
import io.bidmachine.media3.exoplayer.video.VideoRendererEventListener;
import io.bidmachine.media3.exoplayer.video.VideoSink;
import io.bidmachine.rendering.ad.view.AdView;
import io.bidmachine.utils.BMError;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import app.core.AppPreferences;
import app.core.RecycleBinPaths;

import license.LicenseRequest;

import browser.data.DesktopModeManager;
import browser.data.DownloadController;
import browser.data.DownloadController.DownloadListener;

import ads.AdType;

import mvp.PresenterBase;

import iv.ScreenshotCache;

import analytics.DispatchRunnable;

import videocompress.model.CompressResult;

import wifi.WifiRiskItem;

import browser.model.TabItem;

import compressview.VideoCompressingView;

import app.core2.RemoteConfig;

import media.MediaStoreHelper;

import contract.BookmarkView;
import contract.DownloadsView;
import browsercontract.ManageTabView;

import database.DatabaseOpenHelper;

/**
 * Runnable that forwards a target and an argument to one of several callbacks, chosen by the opcode.
 */
public final class SwitchDispatchRunnable implements Runnable {
    /**
     * Selects the branch in run. Each value from 0 to 26 has its own case, and anything else,
     * negative values included, runs the default branch.
     */
    public final int opcode;
    /**
     * The object acted on. Each branch casts it to its own type, so a target that does not match
     * the opcode fails with ClassCastException only when run is called, not when the runnable is
     * built.
     */
    public final Object target;
    /**
     * The single value passed along with the target, cast per branch like target. A null passes
     * every cast, and the forwarding branches hand it on as is.
     */
    public final Object argument;

    /**
     * Stores the three values without checking them, so construction never fails and all type
     * errors surface in run.
     */
    public SwitchDispatchRunnable(int opcode, Object target, Object argument) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Every case returns from within itself, so no branch falls through to the next.
        switch (this.opcode) {
            case 0: {
                // Forwards the manager and string to the static BiddingBaseManager.b. Cases 1 to 4
                // and 15 to 26 follow the same cast-and-forward shape with other classes.
                BiddingBaseManager biddingBaseManager = (BiddingBaseManager) this.target;
                String str = (String) this.argument;
                BiddingBaseManager.b(biddingBaseManager, str);
                return;
            }

            case 1: {
                ShowOperationState state = (ShowOperationState) this.target;
                String signal = (String) this.argument;
                ShowOperationState.b(state, signal);
                return;
            }

            case 2: {
                BannerAd adapter = (BannerAd) this.target;
                VungleError error = (VungleError) this.argument;
                BannerAd$adPlayCallback$1.b(adapter, error);
                return;
            }

            case 3: {
                TpatSender adapter = (TpatSender) this.target;
                String urlString = (String) this.argument;
                TpatSender.b(adapter, urlString);
                return;
            }

            case 4: {
                VungleWebClient client = (VungleWebClient) this.target;
                WebView webView = (WebView) this.argument;
                VungleWebClient.c(client, webView);
                return;
            }

            case 5: {
                LandingAppOpenTimer timer = (LandingAppOpenTimer) this.target;
                Trace trace = (Trace) this.argument;
                int i = LandingAppOpenTimer.DEFAULT_VALUE;
                // getClass is called only for its effect: a null target throws
                // NullPointerException here, before any ad logic runs.
                timer.getClass();
                Logger2 logger = AdConfigHolder.LOG;
                // The native app-open screen needs both the remote flag, which defaults to true
                // when the config holds no value, and a ready banner loader. If either is missing,
                // control falls through to the not-shown report below.
                if (RemoteConfig.getInstance().getBoolean("ads", "NativeAppOpen", true)) {
                    AdsManager instance = AdsManager.getInstance();
                    if (instance.isBannerLoaderReady()) {
                        LandingActivity landingActivity = timer.activity;
                        // The listener receives both timer and trace, so what follows the native
                        // ad is handled there rather than by the finish call below.
                        NativeAppOpenActivity.start(landingActivity, landingActivity.launchScene, new LandingNativeAdListener(timer, trace));
                        return;
                    }
                }
                AdsManager instance2 = AdsManager.getInstance();
                AdType adType = AdType.AppOpen;
                LandingActivity landingActivity2 = timer.activity;
                String launchScene = landingActivity2.launchScene;
                // The reason reflects SDK state only. An initialized manager yields "not_ready"
                // even when the remote flag switched the feature off, and an uninitialized one
                // yields "not_init".
                instance2.notifyAdNotShown(adType, launchScene, AdsManager.getInstance().initialized ? "not_ready" : "not_init");
                // Lets the landing activity move on after the not-shown report; the path that
                // starts the native screen skips this call.
                LandingActivity.onAppOpenAdFinished(landingActivity2);
                return;
            }

            case 6: {
                ScreenshotMainPresenter presenter = (ScreenshotMainPresenter) this.target;
                List<Screenshot> list = (List) this.argument;
                ScreenshotCache manager = presenter.cache;
                // Null check on the cache through the same getClass effect as in case 5.
                manager.getClass();
                int size = list.size();
                // Batch of absolute paths handed to the media scanner in groups of at most 100. i
                // counts the items processed, and j sums the bytes of screenshots that were moved.
                ArrayList arrayList = new ArrayList(100);
                Iterator<Screenshot> it = list.iterator();
                int i = 0;
                long j = 0;
                while (true) {
                    boolean hasNext = it.hasNext();
                    Context context = manager.context;
                    Handler handler = presenter.handler;
                    // After the last item, flush the partial batch, add j to the saved-space total
                    // and post the completion runnable with i, which by then equals the list size.
                    // Example: 250 screenshots trigger scans at 100 and 200 inside the loop and
                    // one of 50 here.
                    if (!hasNext) {
                        if (!arrayList.isEmpty()) {
                            MediaStoreHelper.scanFiles(context, arrayList);
                            arrayList.clear();
                            ScreenshotCache.LOG.debug("MediaStoreHelper scan");
                        }
                        AppPreferences.addSavedSpace(context, j);
                        handler.post(new DispatchRunnable(19, presenter, i));
                        return;
                    }
                    Screenshot screenshot = (Screenshot) it.next();
                    File file = new File(screenshot.path);
                    boolean exists = file.exists();
                    Logger2 logger2 = ScreenshotCache.LOG;
                    // Every outcome (missing file, failed rename, absent bin or success) posts one
                    // b9_2 carrying the total and the index before it is incremented, so the first
                    // item reports 0 and the last reports size minus one.
                    if (!exists) {
                        logger2.error("File does not exist, path: " + file.getAbsolutePath(), null);
                        handler.post(new b9_2(presenter, size, i, 13));
                    } else {
                        // A random UUID names the moved file inside the bin, so two screenshots
                        // sharing a file name cannot collide there.
                        String uuid = UUID.randomUUID().toString();
                        File screenshotRecycleBin = RecycleBinPaths.getScreenshotRecycleBin(context);
                        // When the recycle bin directory is absent, the file stays where it is, no
                        // record is written and nothing is added to j.
                        if (screenshotRecycleBin.exists()) {
                            File file2 = new File(screenshotRecycleBin, uuid);
                            // renameTo returns false rather than throwing when the move cannot be
                            // done, for example across file systems; the else branch only logs
                            // that case.
                            if (file.renameTo(file2)) {
                                long currentTimeMillis = System.currentTimeMillis();
                                long b = screenshot.getDateTaken();
                                DatabaseHolder databaseHolder = manager.databaseHolder;
                                databaseHolder.getClass();
                                ContentValues contentValues = new ContentValues();
                                contentValues.put("source_path", screenshot.path);
                                contentValues.put("uuid", uuid);
                                contentValues.put("deleted_time", Long.valueOf(currentTimeMillis));
                                contentValues.put("width", Integer.valueOf(screenshot.width));
                                contentValues.put("height", Integer.valueOf(screenshot.height));
                                contentValues.put("size", Long.valueOf(screenshot.size));
                                contentValues.put("date_taken", Long.valueOf(b));
                                // The row keeps the original path next to the UUID name, so the
                                // moved file can be matched back to where it came from. insert
                                // returns -1 on failure, which is only logged while the file stays
                                // in the bin.
                                if (((DatabaseOpenHelper) databaseHolder.openHelper).getWritableDatabase().insert("screenshot_recycle_bin", null, contentValues) <= 0) {
                                    logger2.error("Fail to insert to db, path: " + file.getAbsolutePath(), null);
                                }
                                handler.post(new b9_2(presenter, size, i, 13));
                                // The size counts toward saved space once the rename succeeds,
                                // whether or not the insert did.
                                j += screenshot.size;
                            } else {
                                logger2.error("Fail to rename, path: " + file.getAbsolutePath() + " -> " + file2.getAbsolutePath(), null);
                                handler.post(new b9_2(presenter, size, i, 13));
                            }
                        } else {
                            handler.post(new b9_2(presenter, size, i, 13));
                        }
                    }
                    // The path is queued for scanning in all cases, including missing files and
                    // failed renames.
                    arrayList.add(file.getAbsolutePath());
                    // Flushing at 100 keeps each scan call bounded no matter how long the list is.
                    if (arrayList.size() >= 100) {
                        MediaStoreHelper.scanFiles(context, arrayList);
                        arrayList.clear();
                    }
                    i++;
                }
            }

            case 7: {
                DesktopModeManager adapter = (DesktopModeManager) this.target;
                String host = (String) this.argument;
                // Records the host in the non_desktop_mode table. The insert result is ignored, so
                // a failed write goes unreported.
                DatabaseHolder databaseHolder = adapter.siteStore;
                databaseHolder.getClass();
                ContentValues contentValues = new ContentValues();
                contentValues.put("host", host);
                ((DatabaseOpenHelper) databaseHolder.openHelper).getWritableDatabase().insert("non_desktop_mode", null, contentValues);
                return;
            }

            case 8: {
                DownloadController downloader = (DownloadController) this.target;
                String url = (String) this.argument;
                ArrayList listeners = downloader.listeners;
                // A null listener list means there is nothing to notify; otherwise each listener
                // is told, in list order, with the same url.
                if (listeners != null) {
                    for (DownloadListener listener : (ArrayList<DownloadListener>) listeners) {
                        listener.onDownloadStarted(url);
                    }
                }
                return;
            }

            case 9: {
                PresenterBase presenter = (WebBrowserBookmarkPresenter) this.target;
                List list = (List) this.argument;
                // Cases 9, 10, 11 and 13 share one rule: the presenter's view may be null, and
                // then the result is dropped without error.
                BookmarkView view = (BookmarkView) presenter.view;
                if (view != null) {
                    view.showBookmarks(list);
                    return;
                }
                return;
            }

            case 10: {
                PresenterBase presenter = (WebBrowserDownloadsPresenter) this.target;
                List list = (List) this.argument;
                Logger2 logger = WebBrowserDownloadsPresenter.LOG;
                DownloadsView view = (DownloadsView) presenter.view;
                if (view != null) {
                    view.setDownloadItems(list);
                    return;
                }
                return;
            }

            case 11: {
                PresenterBase presenter = (WebBrowserManageTabPresenter) this.target;
                TabItem tabItem = (TabItem) this.argument;
                ManageTabView view = (ManageTabView) presenter.view;
                if (view != null) {
                    view.updateTab(tabItem);
                    return;
                }
                return;
            }

            case 12: {
                VideoCompressingActivity videoCompressingActivity = (VideoCompressingActivity) this.target;
                CompressResult compressResult = (CompressResult) this.argument;
                List arrayList2 = videoCompressingActivity.videoItems;
                // indexOf compares with equals. The counter shows the 1-based position, so the
                // third of ten items reads "3/10", and an item not in the list reads "0/10".
                int indexOf = arrayList2.indexOf(compressResult.item);
                videoCompressingActivity.countProgressView.setText(String.format(Locale.getDefault(), "%d/%d", indexOf + 1, arrayList2.size()));
                // The thumbnail row slides out once per full group. With 3 thumb views this fires
                // after items 3, 6 and 9, and not after 4 or 5.
                if ((indexOf + 1) % videoCompressingActivity.thumbViews.size() == 0) {
                    for (int i2 = 0; i2 < videoCompressingActivity.thumbViews.size(); i2++) {
                        VideoCompressProgressView videoCompressProgressView = videoCompressingActivity.thumbViews.get(i2);
                        // Each view moves left by its own screenWidth over 500 ms, and the start
                        // is staggered by 160 ms per index, so with 3 views the delays are 0, 160
                        // and 320 ms.
                        videoCompressProgressView.animate().translationX(-videoCompressProgressView.screenWidth).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(500L).setStartDelay(i2 * 160);
                    }
                    return;
                }
                return;
            }

            case 13: {
                PresenterBase presenter = (VideoCompressingPresenter) this.target;
                List list = (List) this.argument;
                VideoCompressingView view = (VideoCompressingView) presenter.view;
                if (view != null) {
                    view.update(list);
                    return;
                }
                return;
            }

            case 14: {
                WifiSecurityMainActivity wifiSecurityMainActivity = (WifiSecurityMainActivity) this.target;
                WifiRiskItem wifiRiskItem = (WifiRiskItem) this.argument;
                // The last flag is true only when riskLevel is exactly 0; any other level,
                // positive or negative, passes false.
                WifiSecurityMainActivity.setSecurityState(wifiSecurityMainActivity.netAccessIcon, false, wifiRiskItem.riskLevel == 0);
                return;
            }

            case 15: {
                // Cases 15 to 18 pass an error or AdValue to a static handler on the target's
                // class unchanged, with no null check of their own.
                BidMachineAd$d adCallback = (BidMachineAd$d) this.target;
                BMError bMError = (BMError) this.argument;
                BidMachineAd$d.b(adCallback, bMError);
                return;
            }

            case 16: {
                io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.d_2.b_2 instance = (io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.d_2.b_2) this.target;
                LoadAdError loadAdError = (LoadAdError) this.argument;
                io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.d_2.b_2.b(instance, loadAdError);
                return;
            }

            case 17: {
                io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.c_2.c_3 paidListener = (io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.c_2.c_3) this.target;
                AdValue adValue = (AdValue) this.argument;
                io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.c_2.c_3.a(paidListener, adValue);
                return;
            }

            case 18: {
                io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.d_2.b_2 instance = (io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.d_2.b_2) this.target;
                LoadAdError loadAdError2 = (LoadAdError) this.argument;
                io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.d_2.b_2.a(instance, loadAdError2);
                return;
            }

            case 19: {
                // Cases 19 to 25 forward player-side objects such as listeners, formats and sizes
                // to static methods on the matching media3 classes, in the same cast-and-forward
                // shape.
                NetworkTypeObserver observer = (NetworkTypeObserver) this.target;
                NetworkTypeObserver.Listener listener = (NetworkTypeObserver.Listener) this.argument;
                NetworkTypeObserver.a(observer, listener);
                return;
            }

            case 20: {
                AudioRendererEventListener.EventDispatcher dispatcher = (AudioRendererEventListener.EventDispatcher) this.target;
                DecoderCounters decoderCounters = (DecoderCounters) this.argument;
                AudioRendererEventListener.EventDispatcher.i(dispatcher, decoderCounters);
                return;
            }

            case 21: {
                DefaultDrmSessionManager.d_2 drmHandler = (DefaultDrmSessionManager.d_2) this.target;
                Format format = (Format) this.argument;
                DefaultDrmSessionManager.d_2.c(drmHandler, format);
                return;
            }

            case 22: {
                OfflineLicenseHelper helper = (OfflineLicenseHelper) this.target;
                LicenseRequest licenseRequest = (LicenseRequest) this.argument;
                OfflineLicenseHelper.d(helper, licenseRequest);
                return;
            }

            case 23: {
                AdsMediaSource.c_2 adsListener = (AdsMediaSource.c_2) this.target;
                AdPlaybackState adPlaybackState = (AdPlaybackState) this.argument;
                AdsMediaSource.c_2.a(adsListener, adPlaybackState);
                return;
            }

            case 24: {
                CompositingVideoSinkProvider.f_2 instance2 = (CompositingVideoSinkProvider.f_2) this.target;
                VideoSink.Listener listener3 = (VideoSink.Listener) this.argument;
                CompositingVideoSinkProvider.f_2.d(instance2, listener3);
                return;
            }

            case 25: {
                VideoRendererEventListener.EventDispatcher dispatcher2 = (VideoRendererEventListener.EventDispatcher) this.target;
                VideoSize videoSize = (VideoSize) this.argument;
                VideoRendererEventListener.EventDispatcher.e(dispatcher2, videoSize);
                return;
            }

            case 26: {
                AdView adView = (AdView) this.target;
                io.bidmachine.rendering.model.Error error2 = (io.bidmachine.rendering.model.Error) this.argument;
                AdView.r(adView, error2);
                return;
            }

            default: {
                // Reached by any opcode other than 0 to 26. A stray value therefore ends in this
                // cast, which throws ClassCastException unless target has this type.
                io.bidmachine.rendering.internal.adform.video.a_2 videoAd = (io.bidmachine.rendering.internal.adform.video.a_2) this.target;
                String str2 = (String) this.argument;
                io.bidmachine.rendering.internal.adform.video.a_2.y(videoAd, str2);
                return;
            }
        }
    }
}
