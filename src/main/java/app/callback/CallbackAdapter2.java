/*
 * Bundles many callback interfaces into one class whose instances each hold a target object and an
 * integer kind. Every callback casts the target to the class it expects and forwards the event to
 * it. Callbacks that switch on the kind pick the branch for that kind. Several of them send every
 * unlisted kind to a default branch, while others act for one kind only and ignore the rest. The
 * remaining callbacks never read the kind and cast the target unconditionally, so a creator must
 * pair each target with the kind and interface it is registered under, because the casts are
 * checked only when an event arrives.
 */
package app.callback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.velvotra.core.ActivityTracker;
import com.velvotra.core.AdsManager;
import com.applovin.impl.g4_2;
import com.applovin.impl.p1_2;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.perf.metrics.Trace;
import com.ironsource.fn_2;
import com.ironsource.ox_2;
import com.ironsource.xw_2;
import com.welvelix.common.ui.thinklist.TextToggleItemView;
import com.welvelix.common.ui.view.TitleBar;

import app.abt.ExperimentException;
import app.abt.ExperimentManager;
import app.ads.AppLovinAdProvider;
import app.core.AppPreferences;
import app.core2.RemoteConfig;
import app.core2.RemoteConfigController;
import app.crashlytics.CrashlyticsLogger;
import app.crashlytics.ReportResult;
import app.crashlytics.ReportSender;
import app.exoplayer.PlayerEventInfo;
import player.PlayerEvents;
import registry.ListenerRegistry;
import format.JunkSizeFormatter;
import listitem.ThinkItem;
import logging.Logger2;
import app.media.PlayerEventsPublisher;
import app.media.source.SourceEvents;
import app.media.trackselection.ComparatorAdapter;
import app.media.util.EventSet;
import trafficcontract.TrafficPresenter;
import app.permission.ui.BaseInterstitialActivity;
import app.photo.PhotoViewFragment;
import appusage.AppScreenItem;
import app.brinelia.RecentAppScreenFragment;
import app.recommend.CardClickListener;
import app.recommend.RecommendedFeature;
import frcinternal.ConfigCache;
import app.remoteconfig.ConfigStorage;
import app.remoteconfig.RemoteConfigClient;
import app.remoteconfig.RemoteConfigException;
import app.remoteconfig.RolloutsPublisher;
import app.remoteconfig.RolloutsState;
import app.remoteconfig.RolloutsSubscriber;
import app.rx.ValueConsumer;
import app.screencheck.PaletteAnimatorListener;
import browsercontract.ManageTabContract;
import app.similarphoto.PhotoRecycleBinView;
import app.util.CommonUtils;
import app.util.SizeTextPair;
import ads.admob.AdLoadSession;
import ads.admob.AdLoader;
import ads.admob.LoadTask;
import jalrivia.preview.ScanResultView;
import mvp.PresenterBase;
import presenter.PresenterActivity;
import delegate.PresenterProvider;

import fancy.lib.ads.AdsDebugActivity;
import fancy.lib.antivirus.ui.activity.AntivirusDeveloperActivity;
import fancy.lib.antivirus.ui.activity.AntivirusSettingsActivity;
import fancy.lib.applock.ui.activity.AppLockDeveloperActivity;
import fancy.lib.batteryinfo.ui.activity.BatteryDeveloperActivity;
import fancy.lib.common.glide.FancyCleanGlideModule;
import fancy.lib.emptyfolder.ui.activity.CleanEmptyFolderActivity;
import fancy.lib.junkclean.ui.activity.JunkCleanDeveloperActivity;
import fancy.lib.main.ui.activity.AboutActivity;
import fancy.lib.main.ui.activity.ChooseLanguageActivity;
import fancy.lib.main.ui.activity.NotificationSettingActivity;
import fancy.lib.main.ui.activity.PrivacyActivity;
import fancy.lib.main.ui.activity.SettingsActivity;
import fancy.lib.main.ui.activity.developer.DeveloperActivity;
import fancy.lib.main.ui.activity.developer.DynamicHomeFeaturesDeveloperActivity;
import fancy.lib.main.ui.activity.developer.LicenseDeveloperActivity;
import fancy.lib.main.ui.activity.developer.MiscInfoDebugActivity;
import fancy.lib.main.ui.activity.developer.NotificationReminderDeveloperActivity;
import fancy.lib.main.ui.activity.developer.PermissionsDeveloperActivity;
import fancy.lib.main.ui.activity.developer.PushDeveloperActivity;
import fancy.lib.networktraffic.ui.activity.NetworkTrafficMainActivity;
import fancy.lib.networktraffic.ui.view.SegmentControl;
import fancy.lib.recentapp.ui.activity.RecentAppMainActivity;
import fancy.lib.screencheck.ui.activity.ScreenCheckActivity;
import fancy.lib.securebrowser.ui.activity.WebBrowserDeveloperActivity;
import fancy.lib.securebrowser.ui.activity.WebBrowserManageTabActivity;
import fancy.lib.securebrowser.ui.activity.WebBrowserSettingsActivity;
import fancy.lib.securebrowser.ui.view.WebBrowserErrorView;
import fancy.lib.similarphoto.ui.activity.SimilarPhotoDeveloperActivity;
import fancy.lib.similarphoto.ui.presenter.PhotoRecycleBinPresenter;
import fancy.lib.melmerel.ui.activity.MelmeRelDeveloperActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public final class CallbackAdapter2 implements EventSet.EventCallback, SourceEvents.Callback, LoadTask.Callback, ActivityTracker.Listener, AppLovinSdk.SdkInitializationListener, g4_2.b_2, com.applovin.impl.d0_2.c_2, com.applovin.impl.sdk.c_2.b_2, ListenerRegistry.ListenerCallback, Continuation, com.ironsource.d0_2, CardClickListener, androidx.fragment.app.FragmentResultListener, BaseInterstitialActivity.Callback, ThinkItem.ThinkItemClickListener, SegmentControl.OnSegmentClickListener, com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy, androidx.lifecycle.Observer, TitleBar.MenuItemAction, TextToggleItemView.ToggleClickListener, WebBrowserErrorView.Listener, ValueConsumer {
    /**
     * Selects the branch in the callbacks that switch on it; callbacks that do not switch ignore
     * it. The kinds handled here are 0, 1, 3, 11, 15 to 19, 21, 22 and 24 to 27, plus the default
     * branches.
     */
    public final int type;
    /**
     * Receiver of every forwarded event; its runtime class must match what the called callback and
     * the kind cast it to, or that callback fails with a ClassCastException.
     */
    public final Object target;

    /**
     * Only stores both values; nothing is checked until a callback casts the target.
     */
    public CallbackAdapter2(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Passes the target and the view to a static method of the target's class; the kind is not
     * read.
     */
    @Override
    public final void a(View view) {
        p1_2.h((p1_2) this.target, view);
    }

    /**
     * Forwards the event to a static method with the target as first argument; the kind is not
     * read.
     */
    @Override
    public final void a(com.applovin.impl.sdk.c_2.a_2 event) {
        com.applovin.impl.sdk.d_2.d((com.applovin.impl.sdk.d_2) this.target, event);
    }

    /**
     * Forwards the flag and both objects unchanged to a static method with the target as first
     * argument.
     */
    @Override
    public final void a(boolean z, Object obj, Object obj2) {
        g4_2.d((g4_2.a_2) this.target, z, obj, obj2);
    }

    /**
     * Returns whatever the static method builds from the target, the request and the listener; the
     * kind is not read.
     */
    @Override
    public final com.ironsource.a0_2 a(com.ironsource.b0_2 request, com.ironsource.h0_2 listener) {
        return fn_2.m((fn_2) this.target, request, listener);
    }

    /**
     * Hands a list of photos, delivered as an untyped value, to the recycle bin presenter's view;
     * obj must be a List or the cast fails.
     */
    @Override
    public final void accept(Object obj) {
        PresenterBase presenter = (PhotoRecycleBinPresenter) this.target;
        List list = (List) obj;
        PhotoRecycleBinView view = (PhotoRecycleBinView) presenter.view;
        // When the presenter has no view, the list is dropped without error.
        if (view != null) {
            view.showPhotos(list);
        }
    }

    @Override
    public final void onSegmentClick(int i) {
        // Only kind 21 reacts; for any other kind a segment click does nothing. The index i is the
        // tapped segment.
        switch (this.type) {
            case 21:
                NetworkTrafficMainActivity networkTrafficMainActivity = (NetworkTrafficMainActivity) this.target;
                networkTrafficMainActivity.getClass();
                NetworkTrafficMainActivity.LOG.debug("==> onSegmentClick: " + i);
                // Segment clicks are turned off before a scan starts and are not turned back on
                // here, so further taps stay blocked until other code enables them again.
                networkTrafficMainActivity.segmentControl.setClickIsEnabled(false);
                PresenterProvider presenterProvider = networkTrafficMainActivity.presenterHolder;
                // Index 0, 1 or 2 is stored unchanged as timeRange, and a scan starts for it with
                // 0L as second argument; tapping segment 2, for example, stores 2 and calls
                // startScan(2, 0L). Any other index only logs an error, but the click lock above
                // and the loading bar below still apply.
                if (i != 0) {
                    if (i != 1) {
                        if (i != 2) {
                            NetworkTrafficMainActivity.LOG.error("unknown segment", null);
                        } else {
                            networkTrafficMainActivity.timeRange = 2;
                            ((TrafficPresenter) presenterProvider.getPresenter()).startScan(networkTrafficMainActivity.timeRange, 0L);
                        }
                    } else {
                        networkTrafficMainActivity.timeRange = 1;
                        ((TrafficPresenter) presenterProvider.getPresenter()).startScan(networkTrafficMainActivity.timeRange, 0L);
                    }
                } else {
                    networkTrafficMainActivity.timeRange = 0;
                    ((TrafficPresenter) presenterProvider.getPresenter()).startScan(networkTrafficMainActivity.timeRange, 0L);
                }
                // Shown after the scan call for every index, so the bar appears once the presenter
                // has been asked to scan.
                networkTrafficMainActivity.loadingBar.setVisibility(View.VISIBLE);
                return;
        }
    }

    @Override
    public final void onItemClick(int i, int i2) {
        // i is never read; i2 is the clicked item's id. Kind 18 drives the junk clean developer
        // screen, kind 19 the settings screen, and every other kind the developer screen.
        switch (this.type) {
            case 18:
                PresenterActivity presenterActivity = (fancy.lib.junkclean.ui.activity.JunkCleanDeveloperActivity) this.target;
                PresenterProvider presenterProvider = presenterActivity.presenterHolder;
                // Id 2 reports a scan start and id 3 a scan finish to the presenter, seen through
                // ScanResultView; other ids are ignored.
                if (i2 != 2) {
                    if (i2 == 3) {
                        ((ScanResultView) presenterProvider.getPresenter()).onScanFinished();
                    }
                } else {
                    ((ScanResultView) presenterProvider.getPresenter()).onScanStarted();
                }
                return;
            case 19:
                fancy.lib.main.ui.activity.SettingsActivity settingsActivity = (fancy.lib.main.ui.activity.SettingsActivity) this.target;
                settingsActivity.getClass();
                // The nested tests route 4 to notification settings at the bottom of this branch,
                // 5 past the inner checks to antivirus settings, 6 to browser settings, and 101 to
                // 104 through the inner switch; any other id returns without action.
                if (i2 != 4) {
                    if (i2 != 5) {
                        if (i2 != 6) {
                            switch (i2) {
                                case 101:
                                    new fancy.lib.main.ui.activity.SettingsActivity.TemperatureUnitDialog().showSafely(settingsActivity, "TemperatureUnitDialogFragment");
                                    return;
                                case 102:
                                    settingsActivity.startActivity(new Intent(settingsActivity, ChooseLanguageActivity.class));
                                    return;
                                case 103:
                                    settingsActivity.startActivity(new Intent(settingsActivity, PrivacyActivity.class));
                                    return;
                                case 104:
                                    settingsActivity.startActivity(new Intent(settingsActivity, AboutActivity.class));
                                    return;
                                default:
                                    return;
                            }
                        } else {
                            settingsActivity.startActivity(new Intent(settingsActivity, WebBrowserSettingsActivity.class));
                            return;
                        }
                    }
                    settingsActivity.startActivity(new Intent(settingsActivity, AntivirusSettingsActivity.class));
                    return;
                }
                settingsActivity.startActivity(new Intent(settingsActivity, NotificationSettingActivity.class));
                return;
            default:
                fancy.lib.main.ui.activity.developer.DeveloperActivity developerActivity = (fancy.lib.main.ui.activity.developer.DeveloperActivity) this.target;
                developerActivity.getClass();
                // Ids are tested one by one, and each match starts a screen or shows a dialog and
                // then returns, so at most one action runs per click.
                if (i2 == 1) {
                    new fancy.lib.main.ui.activity.developer.DeveloperActivity.InstallTimeDialog().show(developerActivity.getSupportFragmentManager(), "InstallTimeDialogFragment");
                    return;
                }
                if (i2 == 2) {
                    // The stored random number is read first and passed in the fragment's
                    // arguments under the key currentNumber.
                    int userRandomNumber = AppPreferences.getUserRandomNumber(developerActivity);
                    fancy.lib.main.ui.activity.developer.DeveloperActivity.RandomNumberFragment randomNumberFragment = new fancy.lib.main.ui.activity.developer.DeveloperActivity.RandomNumberFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("currentNumber", userRandomNumber);
                    randomNumberFragment.setArguments(bundle);
                    randomNumberFragment.show(developerActivity.getSupportFragmentManager(), "UserRandomNumberDialogFragment");
                    return;
                }
                if (i2 == 6) {
                    developerActivity.startActivity(new Intent(developerActivity, MiscInfoDebugActivity.class));
                    return;
                }
                if (i2 == 7) {
                    RemoteConfigController controller = RemoteConfig.getController();
                    // A refresh is requested only when the controller is ready; otherwise it logs
                    // and skips, yet the toast and the delayed runnable below still run.
                    if (!controller.ready) {
                        RemoteConfigController.LOG.error("Not ready. Skip refreshFromServer", null);
                    } else {
                        controller.provider.refreshFromServer();
                    }
                    Toast.makeText(developerActivity, "Refreshing Firebase Remote Config...", Toast.LENGTH_SHORT).show();
                    // A Handler built with no arguments binds to the looper of the calling thread,
                    // so the runnable runs on that thread 2000 ms after the click.
                    new Handler().postDelayed(new xw_2(developerActivity, 21), 2000L);
                    return;
                }
                if (i2 == 103) {
                    CommonUtils.executeTask(new FancyCleanGlideModule.ClearCacheTask(developerActivity), new Void[0]);
                    Toast.makeText(developerActivity, "Cleared!", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (i2 == 105) {
                    // Id 105 throws an unchecked exception that is not caught here, so it leaves
                    // onItemClick and reaches whatever dispatched the click.
                    throw new RuntimeException("Test crash");
                }
                if (i2 == 209) {
                    developerActivity.startActivity(new Intent(developerActivity, DynamicHomeFeaturesDeveloperActivity.class));
                    return;
                }
                // Id 301 skips every test below and reaches the app lock developer screen at the
                // end of this branch. 303, 306 and 316 are checked next, then 110 to 112, then 310
                // to 314, and any other id returns.
                if (i2 != 301) {
                    if (i2 == 303) {
                        developerActivity.startActivity(new Intent(developerActivity, SimilarPhotoDeveloperActivity.class));
                        return;
                    }
                    if (i2 == 306) {
                        developerActivity.startActivity(new Intent(developerActivity, JunkCleanDeveloperActivity.class));
                        return;
                    }
                    if (i2 == 316) {
                        developerActivity.startActivity(new Intent(developerActivity, BatteryDeveloperActivity.class));
                        return;
                    }
                    switch (i2) {
                        case 110:
                            developerActivity.startActivity(new Intent(developerActivity, PermissionsDeveloperActivity.class));
                            return;
                        case 111:
                            developerActivity.startActivity(new Intent(developerActivity, AdsDebugActivity.class));
                            return;
                        case 112:
                            developerActivity.startActivity(new Intent(developerActivity, PushDeveloperActivity.class));
                            return;
                        default:
                            switch (i2) {
                                case 310:
                                    developerActivity.startActivity(new Intent(developerActivity, LicenseDeveloperActivity.class));
                                    return;
                                case 311:
                                    developerActivity.startActivity(new Intent(developerActivity, AntivirusDeveloperActivity.class));
                                    return;
                                case 312:
                                    developerActivity.startActivity(new Intent(developerActivity, MelmeRelDeveloperActivity.class));
                                    return;
                                case 313:
                                    developerActivity.startActivity(new Intent(developerActivity, NotificationReminderDeveloperActivity.class));
                                    return;
                                case 314:
                                    developerActivity.startActivity(new Intent(developerActivity, WebBrowserDeveloperActivity.class));
                                    return;
                                default:
                                    return;
                            }
                    }
                }
                // Reached only for id 301.
                developerActivity.startActivity(new Intent(developerActivity, AppLockDeveloperActivity.class));
                return;
        }
    }

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        // Only kind 16 reacts. The request key and the result bundle are ignored; the target is a
        // Runnable that runs on each result, and nothing happens when it is null.
        switch (this.type) {
            case 16:
                Runnable runnable = (Runnable) this.target;
                Logger2 logger = PhotoViewFragment.LOG;
                if (runnable != null) {
                    runnable.run();
                }
                return;
        }
    }

    @Override
    public final void onChanged(Object obj) {
        // Only kind 24 reacts; any other kind ignores the change.
        switch (type) {
            case 24:
                showScreenTimes(obj);
                return;
        }
    }

    /** Kind 24: the recent apps screen time tab shows the screen times the presenter read. */
    private void showScreenTimes(Object obj) {
        RecentAppScreenFragment recentAppScreenFragment = (RecentAppScreenFragment) this.target;
        List list = (List) obj;
        // 0 and 8 are View.VISIBLE and View.GONE. An empty list shows only the empty view, a
        // non-empty list shows only the content, and the loading view is hidden either way.
        recentAppScreenFragment.loadingView.setVisibility(View.GONE);
        recentAppScreenFragment.emptyView.setVisibility(list.isEmpty() ? 0 : 8);
        recentAppScreenFragment.contentView.setVisibility(list.isEmpty() ? 8 : 0);
        // Sorting a copy leaves the observed list in its original order.
        ArrayList arrayList = new ArrayList(list);
        arrayList.sort(new ComparatorAdapter(7));
        Iterator it = arrayList.iterator();
        // Usage times are summed for totalTimeView; for items of 60000, 30000 and 10000 the
        // formatter receives 100000.
        Long totalUsage = 0L;
        while (it.hasNext()) {
            AppScreenItem appScreenItem = (AppScreenItem) it.next();
            int i = RecentAppScreenFragment.DEFAULT_FILTER;
            totalUsage = Long.valueOf(appScreenItem.usageTime + totalUsage.longValue());
        }
        recentAppScreenFragment.totalTimeView.setText(JunkSizeFormatter.format(totalUsage.longValue()));
        Iterator it2 = arrayList.iterator();
        // The largest single usage time, 60000 in that example, is stored as the fragment's
        // totalDuration; it stays 0 when the list is empty.
        Long maxUsage = 0L;
        while (it2.hasNext()) {
            AppScreenItem appScreenItem = (AppScreenItem) it2.next();
            int i2 = RecentAppScreenFragment.DEFAULT_FILTER;
            maxUsage = Long.valueOf(Math.max(maxUsage.longValue(), appScreenItem.usageTime));
        }
        recentAppScreenFragment.totalDuration = maxUsage;
        // The adapter is cleared first, and the sorted copy, with the fragment, goes to a runnable
        // posted on the list view 200 ms later.
        recentAppScreenFragment.adapter.submitList(new ArrayList());
        recentAppScreenFragment.appList.postDelayed(new ox_2(10, recentAppScreenFragment, arrayList), 200L);
    }

    @Override
    public final void onTitleButtonClick(View view) {
        // Kind 25 toggles the screen check palette; kind 27 and every other kind forward the click
        // to the manage tab presenter.
        switch (this.type) {
            case 25:
                ScreenCheckActivity screenCheckActivity = (ScreenCheckActivity) this.target;
                // Clicks are ignored while a palette animation is running.
                if (screenCheckActivity.animating) {
                    return;
                }
                if (!screenCheckActivity.paletteShown) {
                    // The flag is set before the fade to alpha 1 starts, so taps during the fade
                    // return at the check above; the listener receives the activity.
                    screenCheckActivity.animating = true;
                    screenCheckActivity.paletteView.animate().alpha(1.0f).setListener(new PaletteAnimatorListener(screenCheckActivity)).start();
                    return;
                } else {
                    // An already shown palette is hidden instead.
                    screenCheckActivity.hidePalette();
                    return;
                }
            case 27:
            default:
                WebBrowserManageTabActivity webBrowserManageTabActivity = (WebBrowserManageTabActivity) this.target;
                ((ManageTabContract) webBrowserManageTabActivity.presenterHolder.getPresenter()).onTitleActionClick();
                return;
        }
    }

    @Override
    public final void onToggleChanged(int i, boolean z) {
        // Only kind 26 reacts. Toggle 1 stores web_contents_debugging and toggle 2 stores
        // web_bg_mode in the private secure_browser preferences; any other toggle id changes
        // nothing.
        switch (this.type) {
            case 26: {
                Context context = (WebBrowserDeveloperActivity) this.target;
                int i2 = WebBrowserDeveloperActivity.DEFAULT_INDEX;
                SharedPreferences.Editor editor = null;
                if (i == 1) {
                    SharedPreferences sharedPreferences = context.getSharedPreferences("secure_browser", Context.MODE_PRIVATE);
                    if (sharedPreferences != null) {
                        editor = sharedPreferences.edit();
                    }
                    if (editor != null) {
                        editor.putBoolean("web_contents_debugging", z);
                        // apply updates the in-memory preferences at once and writes them to disk
                        // in the background.
                        editor.apply();
                    }
                } else if (i == 2) {
                    SharedPreferences sharedPreferences = context.getSharedPreferences("secure_browser", Context.MODE_PRIVATE);
                    if (sharedPreferences != null) {
                        editor = sharedPreferences.edit();
                    }
                    if (editor != null) {
                        editor.putBoolean("web_bg_mode", z);
                        editor.apply();
                    }
                } else {
                    context.getClass();
                }
                return;
            }
        }
    }

    public final void onActivityChanged(Activity activity) {
        ArrayList arrayList = ((AdsManager) this.target).eventListeners.listeners;
        if (!arrayList.isEmpty()) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ((AdsManager.AdEventListener) it.next()).getClass();
            }
        }
    }

    @Override
    public final void invoke(Object obj) {
        // obj is the listener to notify. Kind 0 sends the suppression reason of a PlaybackState
        // target, kind 1 sends a MediaMetadata target, and every other kind sends a
        // PlayerEventInfo target to a listener of the other listener interface.
        switch (this.type) {
            case 0:
                PlayerEventsPublisher.PlayerEventListener playerEventListener = (PlayerEventsPublisher.PlayerEventListener) obj;
                playerEventListener.onPlaybackSuppressionReasonChanged(((PlaybackState) this.target).playbackSuppressionReason);
                return;
            case 1:
                PlayerEventsPublisher.PlayerEventListener playerEventListener2 = (PlayerEventsPublisher.PlayerEventListener) obj;
                playerEventListener2.onMediaChanged((androidx.media3.common.MediaMetadata) this.target);
                return;
            default:
                PlayerEventInfo eventInfo = (PlayerEventInfo) this.target;
                PlayerEvents.PlayerListener playerListener = (PlayerEvents.PlayerListener) obj;
                playerListener.onEventInfo(eventInfo);
                return;
        }
    }

    @Override
    public final void onLoadFinished() {
        // Both branches end in a loader refresh: kind 3 reaches it through the callback's outer
        // loader, every other kind through the session's loader.
        switch (this.type) {
            case 3:
                ((AdLoader.LoadCallback) this.target).outer.refresh();
                return;
            default:
                ((AdLoadSession) this.target).loader.refresh();
                return;
        }
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        // The target is a list indexed by tab position, so position i must lie inside it. The
        // pair's first value is unboxed as a string resource id, so a null there throws.
        List list = (List) this.target;
        int titleRes = (Integer) ((SizeTextPair) list.get(i)).first;
        View tabView = tab.view;
        // A tab with no view cannot resolve resources, so it is rejected before setText.
        if (tabView == null) {
            throw new IllegalArgumentException("Tab not attached to a TabLayout");
        }
        tab.setText(tabView.getResources().getText(titleRes));
    }

    @Override
    public final void onClick(View view) {
        // Only kind 15 goes on to open the recent apps screen; other kinds return.
        switch (this.type) {
            case 15:
                // The task result's recent apps card.
                break;
            default:
                return;
        }
        RecommendedFeature recommendedFeature = (RecommendedFeature) this.target;
        Logger2 logger2 = RecommendedFeature.LOG;
        recommendedFeature.getClass();
        Intent intent = new Intent(recommendedFeature.context, RecentAppMainActivity.class);
        Context context = recommendedFeature.context;
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which the platform needs when an activity is
        // started from a context that is not an Activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }
        context.startActivity(intent);
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        // The SDK configuration is ignored; the target trace is stopped, so its measured span ends
        // when the SDK reports it is initialized.
        Logger2 logger = AppLovinAdProvider.LOG;
        ((Trace) this.target).stop();
    }

    @Override
    public final Object then(Task task) {
        // The continuation's result is a Boolean: true for a handled successful task, false for
        // any failed one.
        boolean success = false;
        switch (this.type) {
            case 11:
                ((ReportSender) this.target).getClass();
                // After a successful enqueue the local report file is deleted; a failed delete
                // only logs a warning and still counts as success. On failure the file is left in
                // place and the exception is logged.
                if (task.isSuccessful()) {
                    ReportResult reportResult = (ReportResult) task.getResult();
                    CrashlyticsLogger logger = CrashlyticsLogger.DEFAULT;
                    logger.debug("Crashlytics report successfully enqueued to DataTransport: " + reportResult.getReportId());
                    File reportFile = reportResult.getReportFile();
                    if (reportFile.delete()) {
                        logger.debug("Deleted report file: " + reportFile.getPath());
                    } else {
                        logger.warn("Crashlytics could not delete report file: " + reportFile.getPath(), null);
                    }
                    success = true;
                } else {
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
                }
                return success;
            default:
                RemoteConfigClient client = (RemoteConfigClient) this.target;
                client.getClass();
                // On success the fetched cache is reset to a completed task with a null result,
                // and its backing file is deleted, each while holding the lock of the object it
                // changes.
                if (task.isSuccessful()) {
                    ConfigCache cache = client.fetchedCache;
                    synchronized (cache) {
                        cache.cachedTask = Tasks.forResult(null);
                    }
                    ConfigStorage storage = cache.storage;
                    synchronized (storage) {
                        storage.context.deleteFile(storage.fileName);
                    }
                    com.google.firebase.remoteconfig.internal.b_2 configs = (com.google.firebase.remoteconfig.internal.b_2) task.getResult();
                    // Null configs are logged as an error, yet the method still returns true.
                    if (configs != null) {
                        JSONArray jSONArray = configs.d;
                        ExperimentManager experimentManager = client.experimentManager;
                        // Experiments are replaced only when a manager exists. Parse and update
                        // errors are logged and not rethrown, so the rollouts below are still
                        // published.
                        if (experimentManager != null) {
                            try {
                                experimentManager.replaceAllExperiments(RemoteConfigClient.parseExperiments(jSONArray));
                            } catch (JSONException e) {
                                Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
                            } catch (ExperimentException e2) {
                                Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e2);
                            }
                        }
                        RolloutsPublisher publisher = client.rolloutsPublisher;
                        publisher.getClass();
                        try {
                            // One state is built from the configs, and each subscriber gets it in
                            // its own task on the publisher's executor. If building the state
                            // fails, no subscriber is notified and the error is logged.
                            RolloutsState rolloutsState = publisher.stateFactory.create(configs);
                            for (RolloutsSubscriber subscriber : publisher.subscribers) {
                                publisher.executor.execute(new RunnableAdapter(25, subscriber, rolloutsState));
                            }
                        } catch (RemoteConfigException e3) {
                            Log.w("FirebaseRemoteConfig", "Exception publishing RolloutsState to subscribers. Continuing to listen for changes.", e3);
                        }
                    } else {
                        Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
                    }
                    success = true;
                }
                // An unsuccessful task returns false without touching the cache, the experiments
                // or the subscribers.
                return success;
        }
    }

    @Override
    public final void onComplete() {
        // Type 17 shows the empty-folder activity's result page. Type 22 (and any other) shows the
        // TelsaRa activity's result page for the animation listener.
        switch (this.type) {
            case 17:
                ((CleanEmptyFolderActivity.CleanAnimatorListener) this.target).outer.onDelayedResume();
                return;
            case 22:
            default:
                ((app.telsara.TelsaRaAnimationListener) this.target).activity.onDelayedResume();
                return;
        }
    }
}
