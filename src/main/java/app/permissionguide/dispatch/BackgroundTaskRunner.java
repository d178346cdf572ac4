/*
 * Runs one of many unrelated deferred actions, chosen by a kind number fixed at construction and
 * applied to a single target object. Each case casts the target to the type that case expects, so
 * the kind and target must be paired correctly or run throws ClassCastException. Many cases reach
 * a presenter's view and do nothing when it is null, so late runs after the view has detached have
 * no effect. The only state is the two final fields, so running the same instance again repeats
 * its action.
 */
package app.permissionguide.dispatch;

import android.app.NotificationManager;
import android.os.SystemClock;

import androidx.fragment.app.FragmentActivity;

import ads.AdType;

import antivirus.VirusScanner;

import contract.AntivirusView;

import app.callback.ValuePair;
import app.core.FeatureGates;
import app.core2.TaskDispatcher;
import app.scan.model.PackageScanItem;
import app.speedtest.SpeedTestHelper;
import app.speedtest.timer.SpeedTestCountdownTimer;
import app.ui.InterstitialRetryRunnable;
import app.ui.view.JunkCleanView;

import billing.PurchaseTracking;
import billing.TimeoutGuard;

import browser.TabView;

import com.velvotra.core.AdsManager;
import com.welvelix.common.permissionguide.activity.PermissionRequestAutoCloseActivity;
import com.welvelix.common.ui.dialog.ProgressDialogFragment;
import com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.unity3d.services.banners.view.ScarBannerContainer;
import com.vungle.ads.BannerAd;
import com.vungle.ads.BannerAd$adPlayCallback$1;
import com.vungle.ads.BaseFullscreenAd;
import com.vungle.ads.BaseFullscreenAd$play$2;
import com.vungle.ads.internal.BannerAdImpl;
import com.vungle.ads.internal.BannerAdImpl$adPlayCallback$1;

import common.ValueSupplier;

import initengine.InfoRow;

import errors.BillingErrorCode;

import fancy.lib.antivirus.ui.presenter.AntivirusMainPresenter;
import fancy.lib.applock.ui.activity.AppLockBaseActivity;
import fancy.lib.applock.ui.activity.AppLockMainActivity;
import fancy.lib.bigfiles.ui.activity.ScanBigFilesActivity;
import fancy.lib.main.ui.activity.InitEngineActivity;
import fancy.lib.networkspeed.ui.presenter.NetworkSpeedTestPresenter;
import fancy.lib.telsara.ui.view.PermissionEnableGuideView;
import fancy.lib.oblebex.ui.presenter.WebBrowserTabPresenter;
import fancy.lib.videocompress.service.VideoCompressService;
import fancy.lib.wifisecurity.ui.activity.WifiSecurityMainActivity;
import fancy.lib.wifisecurity.ui.presenter.WifiSecurityMainPresenter;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import io.bidmachine.media3.exoplayer.dash.DashMediaSource;
import io.bidmachine.media3.exoplayer.drm.DefaultDrmSessionManager;
import io.bidmachine.media3.exoplayer.hls.HlsSampleStreamWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedList;

import logging.Logger;
import logging.Logger2;

import mvp.PresenterBase;

import scan.ChunkTask;
import scan.PackageFileScanner;
import scan.TailChunkTask;

import storage.FileEntry;

import utils.ScreenUtils;

import widget.StatusView;

import wifiactions.WifiActionRunnable;

import contract.WifiRiskView;

public final class BackgroundTaskRunner implements Runnable {
    /**
     * Picks the action in run. Values 0 to 28 each have a case, and any other value reaches the
     * default branch.
     */
    public final int kind;
    /**
     * Cast in run to the type the chosen kind expects. A mismatched pair therefore fails when it
     * runs, not when it is built.
     */
    public final Object target;

    public BackgroundTaskRunner(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // Any kind without its own case lands here and calls onPrepared on the target
            // callback.
            default: {
                ((HlsSampleStreamWrapper.Callback)target).onPrepared();
                return;
            }
            // Kinds 5 to 11, 27 and 28 only pass the target to a static helper on its own class.
            case 28: {
                DefaultDrmSessionManager.d_2.b((DefaultDrmSessionManager.d_2)target);
                return;
            }
            case 27: {
                DashMediaSource.b((DashMediaSource)target);
                return;
            }
            case 26: {
                WifiSecurityMainPresenter.ScanCallback listener = (WifiSecurityMainPresenter.ScanCallback)target;
                WifiRiskView view = (WifiRiskView)listener.outer.view;
                // The presenter's view is null once it has detached, so results that arrive late
                // are dropped.
                if (view == null) return;
                view.onScanFinished(listener.results);
                return;
            }
            case 25: {
                WifiSecurityMainActivity activity = (WifiSecurityMainActivity)target;
                // The network is safe: the interstitial first, then the result page.
                activity.showInterstitialAdThen(activity::onDelayedResume);
                return;
            }
            case 24: {
                VideoCompressService service = ((VideoCompressService.CompressCallback)target).owner;
                int state = VideoCompressService.DEFAULT_STATE;
                // "notification" is the Context.NOTIFICATION_SERVICE key. A null manager skips the
                // update.
                NotificationManager manager = (NotificationManager)service.getSystemService("notification");
                if (manager == null) return;
                // Posting under the fixed id 230411 replaces any earlier notification with that
                // id, so repeated runs refresh one notification instead of stacking new ones.
                manager.notify(230411, service.buildNotification());
                return;
            }
            case 23: {
                PresenterBase presenter = (WebBrowserTabPresenter)target;
                Logger2 log = WebBrowserTabPresenter.LOG;
                TabView view = (TabView)presenter.view;
                if (view == null) return;
                // Clears the tab's loading indicator. With no view attached, nothing changes.
                view.setLoading(false);
                return;
            }
            case 22: {
                PermissionEnableGuideView guideView = (PermissionEnableGuideView)target;
                int state = PermissionEnableGuideView.DEFAULT_STATE;
                guideView.startGuideAnimation();
                return;
            }
            case 21: {
                NetworkSpeedTestPresenter presenter = ((SpeedTestCountdownTimer)target).presenter;
                speedtestcontract.SpeedTestView view = (speedtestcontract.SpeedTestView)presenter.view;
                if (view == null) return;
                // Shows the download speed currently held by the presenter's speed test manager,
                // reached through the timer's presenter.
                view.showDownloadSpeed(presenter.speedTestManager.downloadSpeed);
                return;
            }
            case 20: {
                NetworkSpeedTestPresenter presenter = (NetworkSpeedTestPresenter)target;
                speedtestcontract.SpeedTestView view = (speedtestcontract.SpeedTestView)presenter.view;
                // If no view is attached, the test never starts and isTesting keeps its old value.
                if (view == null) return;
                // The flag is raised before the view task and the timer are started.
                presenter.isTesting = true;
                presenter.handler.post(new TaskDispatcher(view, 15));
                // A new timer replaces whatever presenter.timer held before, and the old one is
                // not cancelled here.
                presenter.timer = new SpeedTestCountdownTimer(presenter);
                presenter.timer.start();
                return;
            }
            case 19: {
                ((SpeedTestHelper.ResultCallback)target).owner.listener.onResult(new ValuePair((String)null, (String)null));
                return;
            }
            case 18: {
                InitEngineActivity activity = (InitEngineActivity)target;
                int code = InitEngineActivity.defaultCode;
                String title = activity.getString(R.string.text_init_engine);
                // The new row is shown as in progress with an empty detail, and it is handed on so
                // it can be completed later.
                InfoRow row = new InfoRow();
                row.inProgress = true;
                row.title = title;
                row.detail = "";
                activity.optimizeInfoItems.add(row);
                activity.adapter.notifyDataSetChanged();
                // Scrolls to the last item, which is the row just added.
                activity.optimizeInfoList.smoothScrollToPosition(activity.adapter.getItemCount() - 1);
                // Animates the progress from 70 to 95 over 8200 ms.
                activity.animateProgress(70, 95, 8200L);
                // When the interstitial is ready but its loader is not, completion is deferred:
                // the retry runnable is posted 200 ms later with the row and the values 200 and
                // 40.
                if (AdsManager.getInstance().isAdReady(AdType.Interstitial, "I_InitEngine") && !AdsManager.getInstance().isInterstitialLoaderReady()) {
                    activity.postDelayed(new InterstitialRetryRunnable(activity, row, 200L, 40), 200L);
                    return;
                }
                // Otherwise the row is completed at once.
                activity.completeProgress(row);
                return;
            }
            case 17: {
                StatusView statusView = (StatusView)target;
                // Marks the view ready and invalidates it so it is redrawn in that state.
                statusView.ready = true;
                statusView.invalidate();
                return;
            }
            case 16: {
                PackageFileScanner scanner = (PackageFileScanner)target;
                // Drains the scanner's task queue on the calling thread, one package task at a
                // time.
                PackageFileScanner.ScanTask task = scanner.taskQueue.poll();
                while (true) {
                    ValueSupplier<Boolean> cancelled = scanner.cancelled;
                    // The loop ends only when the cancel supplier is missing or returns true, or
                    // when no packages are pending. An empty queue does not stop it; the loop just
                    // polls again.
                    if (cancelled == null || cancelled.get().booleanValue() || scanner.pendingPackages.isEmpty()) return;
                    if (task != null) {
                        Collection collection = task.filesSupplier.get();
                        LinkedList files = new LinkedList<>(collection);
                        long totalSize = 0L;
                        // Walk up to 10 entries here; what is left is handed to the group in chunks of 10.
                        for (int i = 0; i < 10 && !files.isEmpty(); i++) {
                            FileEntry entry = (FileEntry)files.removeFirst();
                            totalSize += entry.length();
                            // A directory's own length is counted, and then its children are
                            // appended to the end of the list, so the walk is breadth first.
                            if (entry.isDirectory()) {
                                files.addAll(Arrays.asList(entry.listFiles()));
                            }
                        }
                        if (!files.isEmpty()) {
                            int count = files.size();
                            int next;
                            // Leftover entries are submitted in tens. With 25 left, chunks 0 and 1
                            // go out as ChunkTask and chunk 2 goes out as TailChunkTask with the
                            // count. With exactly 20 left, both chunks are ChunkTask and no tail
                            // is sent.
                            for (int chunk = 0; chunk * 10 < count; chunk = next) {
                                next = chunk + 1;
                                if (next * 10 > count) {
                                    task.group.submit(new TailChunkTask(files, chunk, count));
                                } else {
                                    task.group.submit(new ChunkTask(files, chunk));
                                }
                            }
                        }
                        PackageFileScanner.PackageGroup group = task.group;
                        // The group's pending set and size total are updated under its lock. The
                        // task that empties the set is therefore the one that reports the group,
                        // and it does so once.
                        synchronized (group) {
                            group.pendingTasks.remove(task);
                            group.totalSize += totalSize;
                            if (group.pendingTasks.isEmpty()) {
                                // The finished group becomes one selected, collapsed item. Its
                                // size is the summed total, and its only child is the group's
                                // source.
                                PackageScanItem item = new PackageScanItem(group.packageName);
                                item.expanded = false;
                                item.size.set(group.totalSize);
                                item.name = ScreenUtils.getAppName(group.owner.context, group.packageName);
                                if (item.name == null) {
                                    // Falls back to the package name when no app name is found.
                                    item.name = group.packageName;
                                }
                                item.selected = true;
                                item.description = group.owner.context.getString(R.string.comment_suggest_to_clean);
                                item.children = new ArrayList<>();
                                item.children.add(group.source);
                                group.owner.onItemFound(item);
                            }
                        }
                    }
                    // Polled after the work, so the cancel check at the top runs between tasks.
                    task = scanner.taskQueue.poll();
                }
            }
            case 15: {
                ScanBigFilesActivity activity = (ScanBigFilesActivity)target;
                Logger log = ScanBigFilesActivity.LOG;
                activity.setScanState(3);
                return;
            }
            case 14: {
                AppLockBaseActivity activity = (AppLockBaseActivity)target;
                Logger2 log = AppLockBaseActivity.logger;
                if (activity.isFinishing()) return;
                // Time since the last recorded start, read from the monotonic elapsed clock.
                // Math.abs lets a start time set after this moment still count as recent.
                long interval = SystemClock.elapsedRealtime() - AppLockBaseActivity.lastStartTime;
                // Within 1500 ms of a start, for example 900 ms, nothing changes. At 2000 ms the
                // activity is marked to lock and the suppression flag is cleared.
                if (Math.abs(interval) <= 1500L) return;
                AppLockBaseActivity.logger.debug("Go to home or covered by Other app, set to lock. Interval: " + interval);
                activity.needToLock = true;
                AppLockBaseActivity.lockSuppressed = false;
                return;
            }
            case 13: {
                FragmentActivity activity = (AppLockMainActivity)target;
                Logger2 log = AppLockMainActivity.LOG;
                // The grant dialog is shown only when overlay permission is missing and no
                // fragment with that tag is already present, so repeated runs do not stack
                // dialogs.
                if (FeatureGates.canDrawOverlays(activity) || activity.getSupportFragmentManager().findFragmentByTag("GrantFloatWindowDialogFragment") != null) return;
                new AppLockMainActivity.GrantFloatWindowDialogFragment().showSafely(activity, "GrantFloatWindowDialogFragment");
                return;
            }
            case 12: {
                VirusScanner scanner = (VirusScanner)target;
                VirusScanner.Listener listener = scanner.listener;
                // Needs both a listener and an attached view. The listener is cast to
                // AntivirusMainPresenter.ScanOptions to reach the presenter that owns the view.
                if (listener == null) return;
                int size = scanner.threatList.size();
                AntivirusView view = (AntivirusView)((AntivirusMainPresenter.ScanOptions)listener).owner.view;
                if (view == null) return;
                // The theme follows the current number of entries in the threat list.
                view.updateThemeByThreatCount(size);
                return;
            }
            case 11: {
                BannerAdImpl$adPlayCallback$1.f((BannerAdImpl)target);
                return;
            }
            case 10: {
                BaseFullscreenAd$play$2.b((BaseFullscreenAd)target);
                return;
            }
            case 9: {
                BannerAd$adPlayCallback$1.d((BannerAd)target);
                return;
            }
            case 8: {
                ScarBannerContainer.a((ScarBannerContainer)target);
                return;
            }
            case 7: {
                ShowOperationState.c((ShowOperationState)target);
                return;
            }
            case 6: {
                BiddingBaseManager.a((BiddingBaseManager)target);
                return;
            }
            case 5: {
                CommonInitAwaitingGetHeaderBiddingToken.a((CommonInitAwaitingGetHeaderBiddingToken)target);
                return;
            }
            case 4: {
                PurchaseTracking.PurchaseCallback callback = (PurchaseTracking.PurchaseCallback)target;
                PurchaseTracking instance = PurchaseTracking.INSTANCE;
                // Reports a billing connection timeout to the purchase callback.
                callback.onError(BillingErrorCode.BILLING_CONNECT_TIMEOUT);
                return;
            }
            case 3: {
                PurchaseTracking.ProductQueryCallback callback = (PurchaseTracking.ProductQueryCallback)target;
                PurchaseTracking instance = PurchaseTracking.INSTANCE;
                callback.onError(6);
                return;
            }
            case 2: {
                TimeoutGuard guard = (TimeoutGuard)target;
                // The flag is set before the action runs, so anything that checks it during the
                // action already sees the guard as fired.
                guard.triggered = true;
                guard.action.run();
                return;
            }
            case 1: {
                ProgressDialogFragment fragment = (ProgressDialogFragment)target;
                int style = ProgressDialogFragment.DEFAULT_STYLE;
                // Dismisses through dismissSafely, using the fragment's current activity.
                fragment.dismissSafely(fragment.getActivity());
                return;
            }
            // Kind 0 has no body and leaves the switch to reach the auto-close call below. Every
            // other case returns before that call.
            case 0: 
        }
        PermissionRequestAutoCloseActivity.startAutoClose((PermissionRequestAutoCloseActivity)target);
    }
}
