/*
 * Runs one of many deferred UI or callback jobs, chosen by a type code and applied to a target and
 * one argument; each case casts both to the classes it expects. Type 0 starts a compression batch
 * on the compressing screen. Type 1 queries preview items and posts them back to the presenter.
 * Types 2, 4 and 5 forward a result to a presenter's view if one is set. Type 3 shows the Wi-Fi
 * scan outcome, and type 6 handles a home page tile click. Types 7 onward pass the pair to a
 * static method of the target's class.
 */
package fancy.lib.videocompress.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.Pair;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.ironsource.sdk.mediation.R;
import com.ironsource.vw_2;

import fancy.lib.batteryinfo.ui.activity.BatteryInfoMainActivity;
import fancy.lib.junkclean.ui.activity.PrepareScanJunkActivity;
import fancy.lib.videocompress.ui.presenter.CompressPreviewPresenter;
import fancy.lib.videocompress.ui.presenter.VideoListPresenter;
import fancy.lib.wifisecurity.ui.activity.RiskItemAdapter;
import fancy.lib.wifisecurity.ui.activity.WifiSecurityMainActivity;
import fancy.lib.wifisecurity.ui.presenter.WifiSecurityMainPresenter;
import fancy.lib.wifisecurity.ui.presenter.WifiSecurityWhiteListPresenter;

import analytics.Analytics;
import home.HomeFragment.ResourceClickListener;
import app.permissionguide.dispatch.BackgroundTaskRunner;
import utils.ScreenUtils;
import contract.CompressingView;
import contract.VideoListView;
import contract.WifiRiskView;
import contract.WifiWhiteListView;
import wifi.WifiRiskItem;
import wifimodel.WifiWhiteListItem;

import io.bidmachine.media3.common.util.Util;
import io.bidmachine.media3.exoplayer.MediaSourceList;
import io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener;
import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener;
import io.bidmachine.media3.exoplayer.source.ads.AdsMediaSource;
import io.bidmachine.media3.exoplayer.video.VideoRendererEventListener;
import io.bidmachine.media3.extractor.SeekMap;
import io.bidmachine.media3.ui.PlayerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class UiTaskRunnable implements Runnable {
    /**
     * Any value above 15, and any negative value, takes the default case.
     */
    public final int type;
    public final Object target;
    public final Object argument;

    public UiTaskRunnable(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int i = this.type;
        // Each case casts the argument (obj) and the target (obj2) on its own, so a type code
        // paired with the wrong objects throws ClassCastException.
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                VideoCompressingActivity videoCompressingActivity = (VideoCompressingActivity) obj2;
                List list = (List) obj;
                // The activity's list is replaced by the incoming items. An empty batch closes the
                // screen before any preference write, flag or compression takes place.
                videoCompressingActivity.videoItems.clear();
                videoCompressingActivity.videoItems.addAll(list);
                if (videoCompressingActivity.videoItems.isEmpty()) {
                    // Returning right after finish means nothing below runs for an empty batch.
                    videoCompressingActivity.finish();
                    return;
                }
                SharedPreferences.Editor editor;
                // For a batch of two or more videos, the stored multi-select reward time is reset
                // to 0. Both the preferences and the editor are null-checked before the write.
                if (videoCompressingActivity.videoItems.size() > 1) {
                    SharedPreferences sharedPreferences = videoCompressingActivity.getSharedPreferences("video_compress", Context.MODE_PRIVATE);
                    if (sharedPreferences == null) {
                        editor = null;
                    } else {
                        editor = sharedPreferences.edit();
                    }
                    if (editor != null) {
                        editor.putLong("last_reward_multi_select_time", 0);
                        editor.apply();
                    }
                }
                // 128 is FLAG_KEEP_SCREEN_ON, which keeps the display awake while compression
                // runs.
                videoCompressingActivity.getWindow().addFlags(128);
                // Old results are cleared so the finish summary, which counts this map, starts
                // from empty. The level and replace flag come from the launching intent and
                // default to 2 and false when absent.
                videoCompressingActivity.resultsByPath.clear();
                ((CompressingView) videoCompressingActivity.presenterHolder.getPresenter()).startCompression(videoCompressingActivity.getIntent().getIntExtra("vca:compress_level", 2), list, videoCompressingActivity.getIntent().getBooleanExtra("vca:save_replaced", false));
                return;
            case 1:
                CompressPreviewPresenter compressPreviewPresenter = (CompressPreviewPresenter) obj2;
                // The query runs on whatever thread runs this task. The items are then handed to
                // the presenter's handler, wrapped in vw_2 with code 21.
                List previewItems = compressPreviewPresenter.manager.queryItems((List) obj);
                compressPreviewPresenter.handler.post(new vw_2(21, compressPreviewPresenter, previewItems));
                return;
            case 2:
                VideoListPresenter videoListPresenter = (VideoListPresenter) obj2;
                List videos = (List) obj;
                VideoListView videoListView = (VideoListView) videoListPresenter.view;
                // If the presenter has no view, the videos are dropped without any other handling.
                if (videoListView != null) {
                    videoListView.showVideos(videos);
                }
                return;
            case 3:
                WifiSecurityMainActivity wifiSecurityMainActivity = (WifiSecurityMainActivity) obj2;
                List scanResults = (List) obj;
                wifiSecurityMainActivity.scanAnimView.cancelAnimation();
                // Items with riskType 0 are left out, so a scan in which every item has type 0
                // takes the no-risk branch below.
                ArrayList arrayList = new ArrayList();
                for (WifiRiskItem wifiRiskItem : (List<WifiRiskItem>) scanResults) {
                    if (wifiRiskItem.riskType != 0) {
                        arrayList.add(wifiRiskItem);
                    }
                }
                wifiSecurityMainActivity.findViewById(R.id.ll_content).setVisibility(View.GONE);
                // No risks: the status bar and background switch to the primary color, and the OK
                // icon grows over 500 ms. A follow-up task, wrapped by postWithWeakActivity, is
                // posted 1000 ms later, after the icon has grown.
                if (arrayList.isEmpty()) {
                    ScreenUtils.setLightStatusBar(wifiSecurityMainActivity.getWindow(), false);
                    ScreenUtils.setStatusBarColor(wifiSecurityMainActivity.getWindow(), wifiSecurityMainActivity.getResources().getColor(R.color.colorPrimary));
                    wifiSecurityMainActivity.rootView.setBackgroundColor(ContextCompat.getColor(wifiSecurityMainActivity, R.color.colorPrimary));
                    wifiSecurityMainActivity.safeAppView.setVisibility(View.VISIBLE);
                    wifiSecurityMainActivity.riskResultView.setVisibility(View.GONE);
                    wifiSecurityMainActivity.okIcon.setVisibility(View.VISIBLE);
                    wifiSecurityMainActivity.okIcon.animate().scaleX(1.0f).scaleY(1.0f).setDuration(500).start();
                    wifiSecurityMainActivity.handler.postDelayed(wifiSecurityMainActivity.postWithWeakActivity(new BackgroundTaskRunner(wifiSecurityMainActivity, 25)), 1000);
                    return;
                }
                // Risks found: the status bar and background turn red, the flipper moves to its
                // next child, and the risk list appears instead of the safe view.
                wifiSecurityMainActivity.getWindow().setStatusBarColor(wifiSecurityMainActivity.getResources().getColor(fancyoptimizer.clean.security.battery.phonemaster.R.color.main_red));
                wifiSecurityMainActivity.rootView.setBackgroundColor(wifiSecurityMainActivity.getResources().getColor(fancyoptimizer.clean.security.battery.phonemaster.R.color.main_red));
                wifiSecurityMainActivity.flipper.showNext();
                wifiSecurityMainActivity.safeAppView.setVisibility(View.GONE);
                wifiSecurityMainActivity.riskResultView.setVisibility(View.VISIBLE);
                RecyclerView recyclerView = (RecyclerView) wifiSecurityMainActivity.findViewById(fancyoptimizer.clean.security.battery.phonemaster.R.id.rv_risk_items);
                recyclerView.setLayoutManager(new LinearLayoutManager(wifiSecurityMainActivity));
                // The adapter receives only the filtered risk items, not the full scan list.
                recyclerView.setAdapter(new RiskItemAdapter(arrayList));
                return;
            case 4:
                WifiSecurityMainPresenter wifiSecurityMainPresenter = (WifiSecurityMainPresenter) obj2;
                WifiRiskItem riskItem = (WifiRiskItem) obj;
                // As in case 2, the risk item is delivered only if the presenter currently has a
                // view.
                WifiRiskView wifiRiskView = (WifiRiskView) wifiSecurityMainPresenter.view;
                if (wifiRiskView != null) {
                    wifiRiskView.showRiskItem(riskItem);
                    return;
                }
                return;
            case 5:
                WifiSecurityWhiteListPresenter wifiSecurityWhiteListPresenter = (WifiSecurityWhiteListPresenter) obj2;
                WifiWhiteListItem wifiWhiteListItem = (WifiWhiteListItem) obj;
                // The removal is likewise reported only to a view that is set.
                WifiWhiteListView wifiSecurityWhiteListView = (WifiWhiteListView) wifiSecurityWhiteListPresenter.view;
                if (wifiSecurityWhiteListView != null) {
                    wifiSecurityWhiteListView.onWhiteListItemRemoved(wifiWhiteListItem);
                    return;
                }
                return;
            case 6:
                ResourceClickListener resourceClickListener = (ResourceClickListener) obj2;
                View view = (View) obj;
                // clickHandled is cleared before the view is matched, so it is reset even when the
                // view is neither tile.
                resourceClickListener.homeFragment.clickHandled = false;
                // Views are compared by identity. The ram tile opens the battery info screen and
                // the storage tile opens the junk scan screen; both log the same event with a
                // different part value.
                if (view == resourceClickListener.homeFragment.ramLayout) {
                    resourceClickListener.homeFragment.startActivity(new Intent(resourceClickListener.homeFragment.getContext(), BatteryInfoMainActivity.class));
                    Analytics analytics = Analytics.getInstance();
                    HashMap map = new HashMap<>();
                    map.put("part", "battery");
                    analytics.sendEvent("CLK_HomePage_PrimaryButton", map);
                    return;
                } else if (view == resourceClickListener.homeFragment.storageLayout) {
                    resourceClickListener.homeFragment.startActivity(new Intent(resourceClickListener.homeFragment.getContext(), PrepareScanJunkActivity.class));
                    Analytics analytics = Analytics.getInstance();
                    HashMap map = new HashMap<>();
                    map.put("part", "storage");
                    analytics.sendEvent("CLK_HomePage_PrimaryButton", map);
                    return;
                } else {
                    return;
                }
            case 7:
                // Cases 7 to 15 and the default only forward the target and argument to the named
                // static method of the target's class.
                io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.c_2.b_2.a((io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.c_2.b_2) obj2, (AdManagerInterstitialAd) obj);
                return;
            case 8:
                io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.a_2.c_2.a((io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.a_2.c_2) obj2, (AdValue) obj);
                return;
            case 9:
                Util.e((ph.q_2) obj2, (ph.m_2) obj);
                return;
            case 10:
                MediaSourceList.a_2.b((MediaSourceList.a_2) obj2, (Pair) obj);
                return;
            case 11:
                AudioRendererEventListener.EventDispatcher.j((AudioRendererEventListener.EventDispatcher) obj2, (String) obj);
                return;
            case 12:
                DrmSessionEventListener.EventDispatcher.b((DrmSessionEventListener.EventDispatcher) obj2, (DrmSessionEventListener) obj);
                return;
            case 13:
                io.bidmachine.media3.exoplayer.source.f_2.c((io.bidmachine.media3.exoplayer.source.f_2) obj2, (SeekMap) obj);
                return;
            case 14:
                AdsMediaSource.b((AdsMediaSource) obj2, (AdsMediaSource.c_2) obj);
                return;
            case 15:
                VideoRendererEventListener.EventDispatcher.b((VideoRendererEventListener.EventDispatcher) obj2, (Exception) obj);
                return;
            default:
                PlayerView.a((PlayerView) obj2, (Bitmap) obj);
                return;
        }
    }
}
