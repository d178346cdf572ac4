/*
 * Sits in front of a junk scan and decides whether one is needed. onCreate compares the last
 * junk-clean and cache-clean times against a remote interval. If both are recent and
 * always-optimize is off, it opens CleanJunkActivity without cleaning and finishes. Otherwise it
 * requests storage permission; once permission is granted, it starts the scan animation and calls
 * the presenter's showEmptyState. The presenter answers through showImageDetail, which shows the
 * pre-scan interstitial, or defers that until resume if paused. When shouldOpenScan is true,
 * onResume passes the presenter's scan target to ScanJunkActivity through RouterManager and
 * finishes.
 */
package fancy.lib.junkclean.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import ads.AdType;

import app.permission.ui.StoragePermissionActivity;

import com.velvotra.core.AdsManager;
import com.welvelix.common.ui.view.TitleBar;

import compat.ColorUtils;

import app.core2.RemoteConfig;

import jalrivia.preview.ImageDetailView;
import jalrivia.preview.ImageListView;

import entry.EntryIntentHelper;

import fancy.lib.common.ui.view.ScanAnimationView;
import fancy.lib.junkclean.ui.presenter.PrepareScanJunkPresenter;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import ads.InterstitialAdHelper;

import junk.finder.JunkFinderTarget;

import callbacks.ActivityCallbacks;

import listeners.PreScanAdCallback;

import logging.Logger;

import mvp.PresenterBinding;

import analytics.DispatchRunnable;

import router.RouterManager;

@PresenterBinding(PrepareScanJunkPresenter.class)
public class PrepareScanJunkActivity extends StoragePermissionActivity<ImageListView> implements ImageDetailView, ActivityCallbacks {

    public static final Logger logger = new Logger("PrepareScanJunkActivity");
    /**
     * Bound to the main looper; onDestroy removes all of its pending callbacks and messages.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public RelativeLayout bannerAdContainer;
    public RelativeLayout bannerAdPlaceholder;
    public AdsManager.BannerAdPresenter bannerAd;
    public ScanAnimationView scanAnimationView;
    /**
     * False by default; onResume opens the scan only after this becomes true.
     */
    public boolean shouldOpenScan = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prepare_scan_junk);

        AdsManager.getInstance().preloadAd(AdType.Banner, "B_JunkScanning");
        AdsManager.getInstance().preloadAd(AdType.Interstitial, "I_PreScanJunk");

        TitleBar titleBar = findViewById(com.ironsource.sdk.mediation.R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_junk_clean);
        configure.setBackClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.b_2(this, 17));
        configure.apply();

        scanAnimationView = findViewById(R.id.preparing_scan_view);
        // Sets the two images used by the scan animation view.
        scanAnimationView.firstImageView.setImageResource(R.drawable.img_vector_junk_scan_01);
        scanAnimationView.secondImageView.setImageResource(R.drawable.img_vector_junk_scan_02);

        bannerAdContainer = findViewById(R.id.v_banner_ad_container);
        bannerAdPlaceholder = findViewById(R.id.v_banner_ad_placeholder);

        // When no banner is ready, the container keeps its space but stays invisible, and the
        // placeholder is removed.
        if (!AdsManager.getInstance().isAdReady(AdType.Banner, "B_JunkScanning")) {
            bannerAdContainer.setVisibility(View.INVISIBLE);
            bannerAdPlaceholder.setVisibility(View.GONE);
        }

        long ct = System.currentTimeMillis();
        // The interval in milliseconds comes from key ScanJunkInEntryInterval in group "app", with
        // a default of 300000 ms (5 minutes).
        long ListRecall = RemoteConfig.getInstance().getLong(
                300000L, "app",
                "ScanJunkInEntryInterval");
        // Skip the scan when both junk and cache were cleaned within the interval, unless always-optimize is on
        boolean shouldNotNeedToScanJunk =
                ct - (
                        getSharedPreferences("junk_clean", Context.MODE_PRIVATE) == null ? 0L
                                : getSharedPreferences("junk_clean", Context.MODE_PRIVATE).getLong("last_clean_junk_time", 0L))
                        < ListRecall
                        && ct - (getSharedPreferences("junk_clean", Context.MODE_PRIVATE) == null ? 0L
                        : getSharedPreferences("junk_clean", Context.MODE_PRIVATE).getLong("last_clean_cache_time", 0L)) < ListRecall
                        && (getSharedPreferences("main", Context.MODE_PRIVATE) == null || !getSharedPreferences("main", Context.MODE_PRIVATE).getBoolean("always_optimize_enabled", false));
        // Example with the default interval: junk cleaned 120000 ms ago and cache 60000 ms ago are
        // both under 300000, so the scan is skipped. A missing key or missing preferences yields
        // 0, so the difference is the full current time and a scan runs.
        if (shouldNotNeedToScanJunk) {
            CleanJunkActivity.startWithoutCleaning(this);
            finish();
            // Returning here skips the permission request and the banner setup for a screen that
            // is already finishing.
            return;
        }

        // The result arrives through onStoragePermissionGranted or onStoragePermissionDenied.
        requestStoragePermission();

        // The banner presenter is built only when an ad is ready. When the ad shows, the
        // placeholder is removed and the container gets the placeholder background colour.
        if (AdsManager.getInstance().isAdReady(AdType.Banner, "B_JunkScanning")) {
            bannerAd =
                    AdsManager.getInstance().createBannerAdPresenter(this, bannerAdContainer, "B_JunkScanning", new AdsManager.AdShowListener() {
                        @Override
                        public final void onAdShowed() {
                            bannerAdPlaceholder.setVisibility(View.GONE);
                            bannerAdContainer.setBackgroundColor(ColorUtils.getColor(PrepareScanJunkActivity.this, R.color.banner_ad_placeholder_bg));
                        }
                    });
        }
    }

    @Override
    public final void onDestroy() {
        handler.removeCallbacksAndMessages(null);

        if (bannerAd != null) {
            bannerAd.destroy();
        }

        super.onDestroy();
    }

    @Override
    public final void onPause() {
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }
        // The isFinishing check stops a scan launch from an activity that is already closing.
        if (shouldOpenScan && !isFinishing()) {
            JunkFinderTarget toScan = ((ImageListView) presenterHolder.getPresenter()).getPhotoList();
            Intent intent = new Intent(this, ScanJunkActivity.class);
            RouterManager.getInstance().put(toScan, "junkclean://junkfinder");
            startActivity(intent);
            finish();
        }
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void showImageDetail(JunkFinderTarget toScan) {
        // While paused, the work is queued through runOnResume with the target attached. Otherwise
        // the entry intent is handled first, then the interstitial is shown, and PreScanAdCallback
        // receives the target.
        if (isPaused) {
            runOnResume(new DispatchRunnable(3, this, toScan));
        } else {
            EntryIntentHelper.handle(getIntent());
            InterstitialAdHelper.show(this, "I_PreScanJunk", new PreScanAdCallback(this, toScan));
        }
    }

    @Override
    public final int getPermissionRequestCode() {
        // The string resource id of the title doubles as the permission request code.
        return R.string.title_junk_clean;
    }

    @Override
    public final void onStoragePermissionGranted() {
        // Permission starts the animation and then asks the presenter to begin, so the scan only
        // starts once storage access is granted.
        scanAnimationView.startScanAnimation();
        ImageListView presenter = (ImageListView) presenterHolder.getPresenter();
        presenter.showEmptyState();
    }

    @Override
    public final void onStoragePermissionDenied() {
    }

    @Override
    public final String getFinishAdPlacement() {
        // Returns null for both placements, unlike CleanJunkActivity, which names an interstitial
        // for each.
        return null;
    }

    @Override
    public final String getTaskResultAdPlacement() {
        return null;
    }

    @Override
    public final void onDelayedResume() {
    }
}
