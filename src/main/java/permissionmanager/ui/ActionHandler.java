/*
 * Routes many unrelated callback interfaces through one class. The int fixed at construction picks
 * a branch inside each callback, and that branch casts the stored target (and, for onChanged, the
 * stored argument) to the type it expects. All three fields are final and set only in the
 * constructors, so a handler's behaviour never changes after it is built and no call order is
 * needed. Kind numbers are only meaningful within one method: kind 0 means a special-access click
 * in handleClick but a finished remote-config fetch in onComplete.
 */
package permissionmanager.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import analytics.Analytics;

import com.velvotra.core.AdsManager;
import com.explorestack.protobuf.adcom.Context;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.welvelix.common.ui.view.TitleBar;

import logging.Logger;
import common.TaskRunner;

import fancy.lib.main.ui.activity.AppLicenseUpgradeActivity;
import fancy.lib.main.ui.activity.developer.MiscInfoDebugActivity;
import fancy.lib.similarphoto.ui.activity.SimilarPhotoMainActivity;
import fancy.lib.similarphoto.ui.activity.SimilarPhotoRecycleBinActivity;
import fancy.lib.wifisecurity.ui.presenter.WifiSecurityMainPresenter;

import app.rx.ValueConsumer;

import home.HomeFragment;

import io.bidmachine.Executable;
import io.bidmachine.PrivacySheetData;
import io.bidmachine.ads.networks.adaptiverendering.e_2;
import io.bidmachine.ads.networks.gam_dynamic.InternalAd;
import io.bidmachine.ads.networks.gam_dynamic.WaterfallLoader;
import io.bidmachine.ads.networks.gam_dynamic.t_2;
import io.bidmachine.displays.f_2;
import io.bidmachine.media3.common.AudioAttributes;
import io.bidmachine.media3.common.FlagSet;
import io.bidmachine.media3.common.Format;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.common.Tracks;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.mediacodec.MediaCodecInfo;
import io.bidmachine.media3.exoplayer.mediacodec.MediaCodecUtil;
import io.bidmachine.media3.exoplayer.n_2;
import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.protobuf.sdk.App;
import io.bidmachine.protobuf.sdk.ContextualData;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import permissionadapter.SpecialAccessAdapter;

import jalrivia.ui.JalriViaPreviewFragment;

import photoadapter.PreviewGalleryAdapter;

import app.core2.RemoteConfigHelper;
import app.core2.TaskDispatcher;

import toggle.ToggleController;

import contract.WifiRiskView;

/**
 * Shared callback implementation; {@code kind} selects which behaviour each callback runs
 * and {@code target} is the object it acts on.
 */
public final class ActionHandler implements SpecialAccessAdapter.ItemClickListener,
    PreviewGalleryAdapter.OnItemClickListener,
    TitleBar.MenuItemAction,
    ValueConsumer,
    ToggleController.OnToggleListener,
    Executable,
    LazyValue,
    io.bidmachine.util.Executable,
    ListenerSet.IterationFinishedEvent,
    ListenerSet.Event,
    MediaCodecUtil.ScoreProvider,
    OnCompleteListener,
    androidx.lifecycle.Observer {

    /**
     * Values tested across the methods are 0, 3, 7–12, 14 and 16–18; any other value falls into
     * the default branch of whichever callback runs.
     */
    public final int kind;
    /**
     * Cast to a different type in each branch, so pairing a kind with a target of the wrong type
     * fails with ClassCastException when the callback fires, not at construction.
     */
    public final Object target;

    /** Set only by the three-argument constructor. */
    public final Object argument;

    /**
     * Parameter order is (target, kind) here but (kind, target, argument) in the other
     * constructor, so check the order when adding a call site.
     */
    public ActionHandler(final Object o, final int kind) {
        this.kind = kind;
        this.target = o;
        this.argument = null;
    }

    public ActionHandler(final int kind, final Object o, final Object argument) {
        this.kind = kind;
        this.target = o;
        this.argument = argument;
    }

    /**
     * For kind 0, n is a special-access item id and opens the matching system settings screen. For
     * any other kind, the target is a JalriViaPreviewFragment and n is the gallery position
     * to scroll to.
     */
    @Override
    public void handleClick(final int n) {
        final int kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            case 0: {
                final PermissionSpecialAccessFragment permissionSpecialAccessFragment = (PermissionSpecialAccessFragment)target;
                final int defaultIndex = PermissionSpecialAccessFragment.DEFAULT_INDEX;
                final Activity activity = permissionSpecialAccessFragment.getActivity();
                // A detached fragment has no activity, so the click is dropped before any
                // analytics event is sent or any intent is built.
                if (activity == null) {
                    return;
                }
                Intent intent;
                // Maps the item id to a settings action, sending a CLK_PM_SpecialAccess event with
                // a "to" key first; for example id 4 sends "OptimizeBatteryUsage" and opens
                // IGNORE_BATTERY_OPTIMIZATION_SETTINGS.
                switch (n) {
                    case 5: {
                        final Analytics analytics = Analytics.getInstance();
                        final HashMap<String, String> map = new HashMap<String, String>();
                        map.put("to", "UsageDataAccess");
                        analytics.sendEvent("CLK_PM_SpecialAccess", map);
                        intent = new Intent("android.settings.USAGE_ACCESS_SETTINGS");
                        break;
                    }
                    case 4: {
                        final Analytics analytics = Analytics.getInstance();
                        final HashMap<String, String> map = new HashMap<String, String>();
                        map.put("to", "OptimizeBatteryUsage");
                        analytics.sendEvent("CLK_PM_SpecialAccess", map);
                        intent = new Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS");
                        break;
                    }
                    case 3: {
                        final Analytics analytics = Analytics.getInstance();
                        final HashMap<String, String> map = new HashMap<String, String>();
                        map.put("to", "NotificationAccess");
                        analytics.sendEvent("CLK_PM_SpecialAccess", map);
                        intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                        break;
                    }
                    case 2: {
                        final Analytics analytics = Analytics.getInstance();
                        final HashMap<String, String> map = new HashMap<String, String>();
                        map.put("to", "ChangeSystemSettings");
                        analytics.sendEvent("CLK_PM_SpecialAccess", map);
                        intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                        break;
                    }
                    case 1: {
                        final Analytics analytics = Analytics.getInstance();
                        final HashMap<String, String> map = new HashMap<String, String>();
                        map.put("to", "DoNotDisturb");
                        analytics.sendEvent("CLK_PM_SpecialAccess", map);
                        intent = new Intent("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS");
                        break;
                    }
                    case 0: {
                        final Analytics analytics = Analytics.getInstance();
                        final HashMap<String, String> map = new HashMap<String, String>();
                        map.put("to", "DisplayOnTop");
                        analytics.sendEvent("CLK_PM_SpecialAccess", map);
                        intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
                        break;
                    }
                    // Ids outside 0–5 yield no intent, so nothing is logged and nothing is
                    // launched.
                    default: {
                        intent = null;
                        break;
                    }
                }
                if (intent != null) {
                    // AdsManager.markStartTime() runs only when an intent will actually be
                    // started, immediately before startActivity.
                    AdsManager.getInstance().getClass();
                    AdsManager.markStartTime();
                    activity.startActivity(intent);
                }
                return;
            }
            default: {
                ((JalriViaPreviewFragment)target).galleryView.smoothScrollToPosition(n);
            }
        }
    }

    /**
     * Ignores kind: the value is logged as the error's Throwable through the target Logger, so it
     * must be a Throwable or null.
     */
    @Override
    public void accept(final Object o) {
        ((Logger)this.target).error(null, (Throwable)o);
    }

    /**
     * Kinds 7, 8 and 9 copy the value into one field of the target builder, kind 14 hands both
     * objects to f_2.b, and every other kind adds the value to the target set.
     */
    @Override
    public void execute(final Object o) {
        final int kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            case 7: {
                ((Context.Device.Builder)target).setHwv((String)o);
                return;
            }
            case 8: {
                ((ContextualData.Builder)target).setData((ContextualData.ImpressionData.Builder)o);
                return;
            }
            case 9: {
                ((App.Builder)target).setStorecat((String)o);
                return;
            }
            case 14: {
                f_2.b((f_2)target, (PrivacySheetData)o);
                return;
            }
            // Set.add leaves the set unchanged if the same View is already present, so repeated
            // calls do not duplicate it.
            default: {
                ((Set)target).add((View)o);
            }
        }
    }

    /**
     * The clicked view is not used; only kind and target decide which screen opens.
     */
    @Override
    public void onTitleButtonClick(final View view) {
        final int kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            case 3: {
                final SimilarPhotoMainActivity similarPhotoMainActivity = (SimilarPhotoMainActivity)target;
                final int defaultPosition = SimilarPhotoMainActivity.DEFAULT_POSITION;
                similarPhotoMainActivity.getClass();
                similarPhotoMainActivity.startActivity(new Intent(similarPhotoMainActivity, SimilarPhotoRecycleBinActivity.class));
                return;
            }
            default: {
                final HomeFragment homeFragment = (HomeFragment)target;
                final Logger logger = HomeFragment.logger;
                // The source string "EntryProIcon" is passed together with the fragment's current
                // context.
                AppLicenseUpgradeActivity.start(homeFragment.getContext(), "EntryProIcon");
            }
        }
    }

    /**
     * The default label is written first, but switch matching does not depend on order: only kinds
     * 10, 11 and 12 avoid the WaterfallLoader branch.
     */
    @Override
    public Object get() {
        final int kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            default: {
                return WaterfallLoader.f((WaterfallLoader)target);
            }
            case 10: {
                return e_2.h((Rendering.Phase.ViewComponent.ViewComponentType)target);
            }
            case 11: {
                return InternalAd.c((InternalAd)target);
            }
            case 12: {
                return t_2.a((t_2)target);
            }
        }
    }

    /**
     * Ignores kind; the target must be a Format, and each MediaCodecInfo passed in is scored
     * against it.
     */
    @Override
    public int getScore(final Object o) {
        return MediaCodecUtil.d((Format)this.target, (MediaCodecInfo)o);
    }

    /**
     * Same dispatch pattern as execute: kinds 16–18 select a specific static helper, and any other
     * kind goes to n_2.d_2.b with the listener.
     */
    @Override
    public void invoke(final Object o) {
        final int kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            case 16: {
                SimpleBasePlayer.h((Tracks)target, (Player.Listener)o);
                return;
            }
            case 17: {
                n_2.a((n_2)target, (Player.Listener)o);
                return;
            }
            case 18: {
                n_2.x((AudioAttributes)target, (Player.Listener)o);
                return;
            }
            default: {
                n_2.d_2.b((n_2.d_2)target, (Player.Listener)o);
            }
        }
    }

    @Override
    public void onSwitchChanged(final boolean b) {
        // The presenter may have no view attached. In that case the Wi-Fi switch state is not
        // pushed anywhere; on it shows Wi-Fi not connected, off it shows Wi-Fi unavailable.
        final WifiRiskView wifiRiskView = (WifiRiskView)((WifiSecurityMainPresenter)this.target).view;
        if (wifiRiskView != null) {
            if (b) wifiRiskView.showWifiNotConnected(); else wifiRiskView.showWifiUnavailable();
        }
    }

    /**
     * For kind 0 the target is a CountDownLatch; for any other kind it is a MiscInfoDebugActivity
     * waiting for an installation id.
     */
    @Override
    public void onComplete(final Task task) {
        final int n = this.kind;
        final Object target = this.target;
        switch (n) {
            case 0: {
                final CountDownLatch countDownLatch = (CountDownLatch)target;
                final String s = "Fetch and activate complete. Result: " + task.isSuccessful();
                final Logger logger = RemoteConfigHelper.logger;
                logger.debug(s);
                // The latch is counted down whether or not the fetch succeeded, so a thread
                // waiting on it is released either way, and this happens before the follow-up work
                // is queued.
                countDownLatch.countDown();
                TaskRunner.run(new TaskDispatcher(task, 0));
                break;
            }
            default: {
                final MiscInfoDebugActivity miscInfoDebugActivity = (MiscInfoDebugActivity)target;
                final Logger logger2 = MiscInfoDebugActivity.logger;
                miscInfoDebugActivity.getClass();
                // On failure the stored id and the list item keep their previous values; only the
                // exception is logged.
                if (!task.isSuccessful()) {
                    logger2.error("Fetching Firebase Installation Id failed", task.getException());
                    break;
                }
                miscInfoDebugActivity.firebaseInstallationId = (String)task.getResult();
                final StringBuilder sb = new StringBuilder("FirebaseInstallationId: ");
                sb.append(miscInfoDebugActivity.firebaseInstallationId);
                logger2.debug(sb.toString());
                // The id is stored and logged even while the activity is finishing; only the
                // on-screen item update is skipped.
                if (miscInfoDebugActivity.isFinishing()) {
                    break;
                }
                miscInfoDebugActivity.firebaseInstallationIdItem.setComment(miscInfoDebugActivity.firebaseInstallationId);
                break;
            }
        }
    }

    /**
     * Kind 11: the screen time tab's stat duration changed. Its label is shown, the list is
     * emptied behind the loading view and the screen times of the new duration are read.
     */
    @Override
    public void onChanged(final Object o) {
        // Ignores kind. The argument must be a TextView, so this handler has to come from the
        // three-argument constructor, and the observed value must be an Integer duration.
        final app.brinelia.RecentAppScreenFragment fragment = (app.brinelia.RecentAppScreenFragment) this.target;
        ((android.widget.TextView) this.argument).setText(app.recentapp.util.DurationFormatter.getDurationLabel((Integer) o, fragment.rootView.getContext()));
        fragment.loadingView.setVisibility(View.VISIBLE);
        fragment.emptyView.setVisibility(View.GONE);
        // Submitting an empty list clears the previous duration's rows while the loading view is
        // visible.
        fragment.adapter.submitList(new java.util.ArrayList<>());
        fragment.whenViewModelReady(viewModel -> viewModel.loadScreenTimes());
    }

    /**
     * Ignores kind and forwards the listener and flag set, with the target cast to
     * SimpleBasePlayer.
     */
    @Override
    public void invoke(final Object o, final FlagSet set) {
        SimpleBasePlayer.a0((SimpleBasePlayer)this.target, (Player.Listener)o, set);
    }
}
