/*
 * Packs many unrelated deferred jobs into one Runnable: taskType picks the job, and target and
 * argument are cast to the types that job needs when run is called. The jobs cover app background
 * tracking, opening permission screens, dialog refresh, purchase parameters, periodic battery
 * dispatch and presenter-to-view callbacks. They also cover apk deletion, the video compress
 * progress and result animations, and forwards into bundled ad and media library helpers. Each
 * call runs exactly one case. This class keeps no state between runs, though several cases update
 * counters or flags held by the target.
 */
package app.actions;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Html;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.perf.metrics.Trace;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.d8_2;
import com.inmobi.media.n1_2;
import com.inmobi.media.tc_2;
import com.inmobi.media.y5_2;
import com.ironsource.environment.thread.IronSourceThreadManager;
import com.ironsource.vw_2;
import com.welvelix.common.permissionguide.activity.CommonGuideDialogActivity;
import com.vungle.ads.internal.util.ImageLoader;

import lifecycle.AppStateController;

import fancy.lib.batteryinfo.ui.activity.BatteryInfoMainActivity;
import fancy.lib.telsara.ui.presenter.TelsaRaSettingsPresenter;
import fancy.lib.oblebex.model.BookmarkInfo;
import fancy.lib.oblebex.ui.presenter.WebBrowserBookmarkPresenter;
import fancy.lib.oblebex.ui.presenter.WebBrowserTabPresenter;
import fancy.lib.videocompress.ui.activity.VideoCompressingActivity;
import fancy.lib.videocompress.ui.activity.LayoutAnimationUpdater;
import fancy.lib.videocompress.ui.activity.UiTaskRunnable;
import fancy.lib.videocompress.ui.activity.AnimatorEndActionListener;
import fancy.lib.videocompress.ui.view.VideoCompressProgressView;
import fancy.lib.wifisecurity.ui.presenter.WifiSecurityMainPresenter;
import fancy.lib.wifisecurity.ui.presenter.WifiSecurityWhiteListPresenter;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import io.bidmachine.media3.exoplayer.ExoPlayerImplInternal;
import io.bidmachine.media3.exoplayer.MediaSourceList;
import io.bidmachine.media3.exoplayer.PlayerMessage;
import io.bidmachine.media3.exoplayer.source.MediaPeriod;
import io.bidmachine.media3.exoplayer.source.preload.PreloadMediaSource;

import uninstall.DeleteApkTask;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.CountDownLatch;

import guide.GuideRunnable;

import imageload.ImageLoadCallback;

import utils.AppUtils;
import utils.DimensionUtils;

import battery.BatteryStatus;

import battery.BatteryHelper;
import batterymonitor.BatteryInfoDispatcher;
import batterymonitor.BatteryTickRunnable;

import tracking.PurchaseParamsCallback;
import billing.PurchaseTracking;

import analytics.DispatchRunnable;

import app.ui.AppOpenAdTimer;

import app.ui.telsara.NotificationResultView;

import app.welvivio.BackgroundTaskRunnable;

import dialog.DialogController;
import dialog.ManagedDialogFragment;

import wifi.WifiRiskItem;
import wifimodel.WifiWhiteListItem;

import contract.WifiRiskView;

import videomodel.CompressPreviewItem;

import contract.BookmarkView;

import browsertab.TabStateRunnable;

import functions.IsFinishingFunction;
import functions.ReferenceFunction;

import apk.ApkFileInfo;

import appmanager.AppController;

import permission.vendor.MiuiPermissionUtil;
import permission.vendor.HuaweiPermissionUtil;
import permission.vendor.OppoPermissionUtil;
import permission.vendor.AltPermissionUtil;

public final class TaskRunnable implements Runnable
{
    /**
     * Values 0 to 28 have their own cases; any other value falls through to the final media
     * preload forward.
     */
    public final int taskType;
    /**
     * Its class is fixed by taskType, and a wrong type throws ClassCastException only when run
     * executes.
     */
    public final Object target;
    public final Object argument;

    public TaskRunnable(int taskType, Object target, Object argument)
    {
        this.taskType = taskType;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run()
    {
        switch(taskType)
        {
            // Cases 0 to 3 only forward the stored pair to static helpers of bundled libraries.
            case 0 -> d8_2.y((d8_2) (target), (AdMetaInfo) (argument));
            case 1 -> tc_2.a((tc_2) (target), (n1_2) (argument));
            case 2 -> y5_2.A((y5_2) (target), (AdMetaInfo) (argument));
            case 3 -> IronSourceThreadManager.b((Runnable) (target), (CountDownLatch) (argument));
            case 4 -> {
                AppStateController lifecycleCallback = (AppStateController) (target);
                Activity activity = (Activity) (argument);
                // Foreground is checked again when the job runs; if AppUtils still reports
                // foreground, neither the flag nor any listener is touched.
                if(!AppUtils.isAppForeground(false))
                {
                    AppStateController.logger.debug("onBackground. activity: " + activity);
                    lifecycleCallback.isForeground = false;
                    // The flag is cleared before listeners run, so a listener that reads
                    // isForeground already sees false.
                    for(AppStateController.Listener listener : (ArrayList<AppStateController.Listener>) lifecycleCallback.listeners)
                    {
                        listener.onAppGoBackground();
                    }
                }
            }
            case 5 -> {
                HuaweiPermissionUtil presenter = (HuaweiPermissionUtil) (target);
                Activity activity = (Activity) (argument);
                presenter.getClass();
                // The package: URI opens the overlay permission page for this app only.
                activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName())));
                // The guide is not started right away but posted 500 ms later on the main looper.
                new Handler(Looper.getMainLooper()).postDelayed(new GuideRunnable(activity, 1), 500);

            }
            case 6 -> {
                MiuiPermissionUtil miuiPermissionUtil = (MiuiPermissionUtil) (target);
                Activity activity = (Activity) (argument);
                miuiPermissionUtil.getClass();
                MiuiPermissionUtil.openMiuiPermissionEditor(activity, 34);
            }
            case 7 -> {
                OppoPermissionUtil presenter = (OppoPermissionUtil) (target);
                Activity activity = (Activity) (argument);
                presenter.getClass();
                // This overlay intent carries no package URI, so the general overlay settings
                // screen opens, not this app's page.
                activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION));
                Intent intent = new Intent();
                // The guide activity is named by class string inside this package and started
                // second, with SayWhat set to 3.
                intent.setComponent(new ComponentName(activity.getPackageName(),
                        "com.welvelix.common.permissionguide.activity.BlackBackgroundCommonGuideDialogActivity"));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("SayWhat", 3);
                activity.startActivity(intent);

            }
            case 8 -> {
                AltPermissionUtil presenter = (AltPermissionUtil) (target);
                Activity activity = (Activity) (argument);
                presenter.getClass();
                try
                {
                    // If that package is not installed, the launch intent is null and neither it
                    // nor the guide is shown.
                    Intent intent = activity.getPackageManager().getLaunchIntentForPackage("com.iqoo.secure");
                    if(intent != null)
                    {
                        activity.startActivity(intent);
                        CommonGuideDialogActivity.showGuide(66, activity);
                    }
                }
                catch(Exception e)
                {
                    // Any failure to resolve or start the activity is only logged; if
                    // startActivity threw, the guide is not shown.
                    AltPermissionUtil.logger.error(null, e);
                }

            }
            case 9 -> {
                DialogController presenter = (DialogController) (target);
                ManagedDialogFragment dialog = (ManagedDialogFragment) (argument);
                presenter.getClass();
                // The refresh needs four checks to pass: the dialog is attached, has a context and
                // a tag, and that tag equals presenter.currentTag. A dialog for any other tag is
                // left as is.
                if(!(dialog.isDetached()))
                {
                    if(dialog.getContext() != null)
                    {
                        String streamName = dialog.dialogTag;
                        if(streamName != null)
                        {
                            if(streamName.equals(presenter.currentTag))
                            {
                                dialog.refresh();
                            }
                        }
                    }
                }
            }
            case 10 -> {
                PurchaseTracking purchaseTracking = (PurchaseTracking) (target);
                PurchaseTracking.ParamsCallback productDetail = (PurchaseTracking.ParamsCallback) (argument);
                HashMap map = purchaseTracking.params;
                PurchaseParamsCallback callback = (PurchaseParamsCallback) (productDetail);
                // Hands the tracker's own params field to the callback.
                callback.onParams(map);

            }
            case 11 -> ImageLoader.b((String) (target), (ImageLoadCallback) (argument));
            case 12 -> {
                BatteryTickRunnable runnable = (BatteryTickRunnable) (target);
                BatteryStatus batteryStatus = (BatteryStatus) (argument);
                BatteryHelper helper = runnable.helper;
                helper.getClass();
                BatteryInfoDispatcher instance = BatteryInfoDispatcher.getInstance();
                // Kind 0 goes out on every tick; kinds 1 and 2 depend on the counters below.
                instance.dispatch(batteryStatus, 0);
                // every 60 ticks
                helper.minuteTicks = (helper.minuteTicks) % 60;
                // The modulo before the test keeps minuteTicks in 0 to 59; starting from 0, kind 1
                // goes out on runs 1, 61, 121 and so on.
                if(helper.minuteTicks == 0)
                {
                    instance.dispatch(batteryStatus, 1);
                }
                (helper.minuteTicks)++;

                // every 3600 ticks
                helper.hourTicks = (helper.hourTicks) % 3600;
                // Same scheme with 3600: starting from 0, kind 2 goes out on runs 1, 3601, 7201.
                // Both counters persist in the helper across runs.
                if(helper.hourTicks == 0)
                {
                    instance.dispatch(batteryStatus, 2);
                }
                (helper.hourTicks)++;
            }
            case 13 -> {
                BatteryInfoMainActivity activity = (BatteryInfoMainActivity) (target);
                String str = (String) (argument);
                activity.chargingIcon.setVisibility(View.VISIBLE);
                activity.estimateView.updateChargingState(str, true);
            }
            case 14 -> {
                WeakReference weakReference = (WeakReference) (target);
                Runnable runnable = (Runnable) (argument);
                // A null weak reference, or any map step returning null, leaves the Optional
                // empty, so the result defaults to TRUE and the runnable is skipped. It runs only
                // when the chain yields FALSE.
                boolean result = (Boolean) Optional.ofNullable(weakReference).map(new ReferenceFunction(0)).map(new IsFinishingFunction()).orElse(Boolean.TRUE);
                if(!result)
                {
                    runnable.run();
                }
            }
            case 15 -> {
                Context context = (Context) (target);
                ApkFileInfo apkFileInfo = (ApkFileInfo) (argument);
                AppController appController = AppController.getInstance(context);
                String path = apkFileInfo.path;
                String appName = apkFileInfo.appName;
                // The task gets the controller's appContext rather than the passed context, and
                // its title is the string resource filled with the app name and parsed as HTML.
                DeleteApkTask deletePackageProcess = new DeleteApkTask(appController.appContext, path, Html.fromHtml(context.getString(R.string.title_delete_installed_apk, appName)));
                deletePackageProcess.start();
            }
            case 16 -> {
                AppOpenAdTimer timer = (AppOpenAdTimer) (target);
                Trace trace = (Trace) (argument);
                // Fills the progress bar to 100 over 100 ms and passes vw_2, built from 15, the
                // timer and the trace, as the completion callback.
                timer.activity.progressBar.animateProgress(100.0F, 100L, new vw_2(15, timer, trace));
            }
            case 17 -> {
                TelsaRaSettingsPresenter presenter = (TelsaRaSettingsPresenter) (target);
                List settingsItems = (List) (argument);
                // When no view is set, the loaded items are dropped.
                NotificationResultView view = (NotificationResultView) (presenter.view);
                if(view != null)
                {
                    TelsaRaSettingsPresenter.logger.debug("=> load Settings complete");
                    view.showResultItems(settingsItems);
                }
            }
            case 18 -> {
                WebBrowserBookmarkPresenter bookmarkPresenter = (WebBrowserBookmarkPresenter) (target);
                BookmarkInfo bookmarkInfo = (BookmarkInfo) (argument);
                BookmarkView bookmarkView = (BookmarkView) (bookmarkPresenter.view);
                if(bookmarkView != null)
                {
                    bookmarkView.onBookmarkRemoved(bookmarkInfo);
                }
            }
            case 19 -> {
                WebBrowserTabPresenter tabPresenter = (WebBrowserTabPresenter) (target);
                String url = (String) (argument);
                // Both lookups run on the calling thread; only the resulting flag and tab count
                // are posted to the handler.
                boolean isBookmarked = tabPresenter.dataStore.findBookmark(url) != null;
                int tabNum = tabPresenter.dataStore.getTabCount();
                tabPresenter.handler.post(new TabStateRunnable(tabPresenter, isBookmarked, tabNum));
            }
            case 20 -> {
                VideoCompressingActivity videoCompressingActivity = (VideoCompressingActivity) (target);
                CompressPreviewItem previewItem = (CompressPreviewItem) (argument);
                List<CompressPreviewItem> videoItems = videoCompressingActivity.videoItems;
                // thumbViews.size() is the page size and must be non-zero, or the modulo and
                // division below throw ArithmeticException.
                int vid_index = videoItems.indexOf(previewItem);
                // A position that is a multiple of the page size starts a new page. With 3 thumbs
                // and 7 items, index 6 puts item 6 in slot 0 and hides slots 1 and 2.
                if(vid_index % videoCompressingActivity.thumbViews.size() == 0)
                {
                    for(int j = 0; j < videoCompressingActivity.thumbViews.size(); j = j + 1)
                    {
                        VideoCompressProgressView videoCompressProgressView = videoCompressingActivity.thumbViews.get(j);
                        int videoIndex = vid_index + j;
                        if(videoIndex < videoItems.size())
                        {
                            CompressPreviewItem videoItem = videoItems.get(videoIndex);
                            videoCompressProgressView.setThumb(videoItem.thumb);
                            videoCompressProgressView.setProgress(0);
                            videoCompressProgressView.setTranslationX(videoCompressProgressView.screenWidth);
                            // Each slot slides in from screenWidth over 666 ms, starting 160 ms
                            // after the slot before it, so slot 2 waits 320 ms.
                            videoCompressProgressView.animate().translationX(0).setDuration(666L).setInterpolator(new DecelerateInterpolator()).setStartDelay(j * 160L);
                            videoCompressProgressView.setTag(videoItem);
                        }
                        else
                        {
                            videoCompressProgressView.setVisibility(View.GONE);
                        }
                    }
                }
                else
                {
                    // Mid-page, the page start is rounded down. With 3 thumbs and index 4,
                    // pageStart is 3, item 3 shows 100 and items 4 and 5 show 0.
                    int cur_group_index = vid_index / videoCompressingActivity.thumbViews.size();
                    int pageStart = videoCompressingActivity.thumbViews.size() * cur_group_index;
                    for(int j = 0; j < videoCompressingActivity.thumbViews.size(); j = j + 1)
                    {
                        VideoCompressProgressView videoCompressProgressView = videoCompressingActivity.thumbViews.get(j);
                        // Slots already at translation 0 are on screen and left untouched; only
                        // slots still off screen are snapped into place.
                        if(videoCompressProgressView.getTranslationX() == 0f)
                        {
                            continue;
                        }
                        int videoIndex = pageStart + j;
                        if(videoIndex < videoItems.size())
                        {
                            CompressPreviewItem videoItem = videoItems.get(videoIndex);
                            videoCompressProgressView.setThumb(videoItem.thumb);
                            videoCompressProgressView.setProgress((videoIndex < vid_index ? 100 : 0));
                            videoCompressProgressView.setTranslationX(0);
                            videoCompressProgressView.setTag(videoItem);
                        }
                        else
                        {
                            videoCompressProgressView.setVisibility(View.GONE);
                        }
                    }
                }
                // The counter is one-based: index 4 of 7 items shows 5/7.
                videoCompressingActivity.countProgressView.setText(String.format(Locale.getDefault(), "%d/%d", vid_index + 1, videoItems.size()));
            }
            case 21 -> {
                int[] intArray = new int[2];
                VideoCompressingActivity videoCompressingActivity = (VideoCompressingActivity) (target);
                Boolean isCompressFinished = (Boolean) (argument);
                videoCompressingActivity.getClass();
                // Back is remapped before the animation starts and carries whether compression
                // finished.
                videoCompressingActivity.onBackAction = new DispatchRunnable(10, videoCompressingActivity, isCompressFinished);
                BackgroundTaskRunnable finishAction = new BackgroundTaskRunnable(videoCompressingActivity, 6);
                ViewGroup.MarginLayoutParams resultMsgLP = (ConstraintLayout.LayoutParams) (videoCompressingActivity.resultMessageView.getLayoutParams());
                ConstraintLayout.LayoutParams lottieFinish123LP = (ConstraintLayout.LayoutParams) (videoCompressingActivity.okIconView.getLayoutParams());
                float bias = lottieFinish123LP.verticalBias;
                int startMargin = lottieFinish123LP.bottomMargin;
                // Measured heights are zero until the views have been measured, so this case
                // depends on layout having run.
                int height = videoCompressingActivity.okIconView.getMeasuredHeight();
                int marginTopToMid = DimensionUtils.dpToPx(32.0F);
                ViewGroup.LayoutParams resultLP = videoCompressingActivity.resultSummaryView.getLayoutParams();
                int heightStart = resultLP.height;
                int heightEnd = videoCompressingActivity.resultMessageView.getMeasuredHeight();
                // The target height is the message height plus 32 dp plus the icon's top margin
                // and the message's top and bottom margins. With a 120 px message, 64 px for 32 dp
                // and margins of 16, 8 and 8, it is 216 px.
                int resultViewHeight = heightEnd + marginTopToMid + lottieFinish123LP.topMargin + resultMsgLP.topMargin + resultMsgLP.bottomMargin;
                int heightStartEnd = resultViewHeight;

                intArray[0] = heightStart;
                intArray[1] = heightStartEnd;
                // Animates from the summary's current layout height to that target over 500 ms.
                // The updater receives the icon's original bias, height and bottom margin and the
                // 32 dp gap.
                ValueAnimator va = ValueAnimator.ofInt(intArray);
                int duration = 500;
                va.setDuration(duration);
                LayoutAnimationUpdater updateListener = new LayoutAnimationUpdater(videoCompressingActivity, resultLP, lottieFinish123LP, bias, height, marginTopToMid, startMargin);
                va.addUpdateListener(updateListener);
                // finishAction is handed, together with the animator, to the listener registered
                // on it.
                AnimatorEndActionListener listener = new AnimatorEndActionListener(va, finishAction);
                va.addListener(listener);
                va.start();
            }
            case 22 -> {
                WifiSecurityMainPresenter wifiSecurityMainPresenter = (WifiSecurityMainPresenter) (target);
                WifiRiskItem wifiRiskItem = (WifiRiskItem) (argument);
                WifiRiskView wifiRiskView = (WifiRiskView) (wifiSecurityMainPresenter.view);
                if(wifiRiskView != null)
                {
                    wifiRiskView.showRiskItem(wifiRiskItem);
                }
            }
            case 23 -> {
                WifiSecurityWhiteListPresenter wifiSecurityWhiteListPresenter = (WifiSecurityWhiteListPresenter) (target);
                WifiWhiteListItem wifiWhiteListItem = (WifiWhiteListItem) (argument);
                // The whitelist entry is deleted by SSID on the calling thread before the UI step
                // is posted.
                wifiSecurityWhiteListPresenter.wifiSecurityManager.whiteListDao.delete(wifiWhiteListItem.ssid);
                // The screen drops the row through mainHandler.
                wifiSecurityWhiteListPresenter.mainHandler.post(new UiTaskRunnable(5, wifiSecurityWhiteListPresenter, wifiWhiteListItem));
            }
            // Cases 24 to 28 and the default only forward to static helpers of bundled ad network
            // and media player libraries. The default also catches any taskType outside 0 to 28.
            case 24 -> io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.a_2.b_2.b((io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.a_2.b_2) (target), (LoadAdError) (argument));
            case 25 -> io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.e_2.c_2.a((io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.e_2.c_2) (target), (AdValue) (argument));
            case 26 -> io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.e_2.b_2.b((io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.e_2.b_2) (target), (LoadAdError) (argument));
            case 27 -> ExoPlayerImplInternal.a((ExoPlayerImplInternal) (target), (PlayerMessage) (argument));
            case 28 -> MediaSourceList.a_2.e((MediaSourceList.a_2) (target), (Pair) (argument));
            default -> PreloadMediaSource.c_2.a((PreloadMediaSource.c_2) (target), (MediaPeriod) (argument));

        }
    }
}
