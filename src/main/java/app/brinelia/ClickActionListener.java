/*
 * Handles clicks for several screens through one listener, where the type given at construction
 * picks the branch and fixes what the target and argument must be. Types 0 and 1 open the system
 * app-details screen for a list row's package. Type 2 applies a browser text zoom from a seek bar
 * and closes its dialog, and any other type adds a Wi-Fi network to a whitelist. The casts happen
 * on each click, so a target or argument of the wrong class fails only when the view is tapped.
 */
package app.brinelia;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.fragment.app.FragmentActivity;

import appusage.AppLaunchItem;
import appusage.AppScreenItem;

import browser.BrowserFragment;

import common.CrashReporter;

import com.velvotra.core.AdsManager;
import com.welvelix.common.permissionguide.activity.CommonGuideDialogActivity;

import dialog.DialogState;

import fancy.lib.wifisecurity.ui.activity.WifiSecurityWhiteListActivity;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import settings.ThresholdFragment;

import contract.TabContract;

import contract.WifiWhiteListPresenter;

import wifimodel.WifiWhiteListItem;

public final class ClickActionListener implements View.OnClickListener {
    /**
     * Any value other than 0, 1 or 2 falls through to the Wi-Fi whitelist branch.
     */
    public final int type;
    public final Object target;
    public final Object argument;

    public ClickActionListener(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                RecentAppLaunchFragment.AppLaunchViewHolder appLaunchViewHolder = (RecentAppLaunchFragment.AppLaunchViewHolder) obj2;
                AppLaunchItem appLaunchItem = (AppLaunchItem) obj;
                FragmentActivity activity = appLaunchViewHolder.getFragment().getActivity();
                // A holder whose fragment is no longer attached has no activity, and the click is
                // then ignored.
                if (activity != null) {
                    AdsManager.getInstance().getClass();
                    // The mark is taken before the launch is tried, so it is recorded even when
                    // the launch then fails.
                    AdsManager.markStartTime();
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", appLaunchItem.packageName, (String) null));
                    intent.addCategory("android.intent.category.DEFAULT");
                    try {
                        appLaunchViewHolder.getFragment().startActivity(intent);
                        // Reached only after startActivity returns, so a failed launch is recorded
                        // and shows no tip.
                        CommonGuideDialogActivity.showTip(activity, activity.getString(R.string.recent_app_force_stop_tip));
                        return;
                    } catch (Exception e) {
                        CrashReporter.getInstance().recordException(e);
                        return;
                    }
                } else {
                    return;
                }
            case 1:
                RecentAppScreenFragment.AppScreenViewHolder appScreenViewHolder = (RecentAppScreenFragment.AppScreenViewHolder) obj2;
                AppScreenItem appScreenItem = (AppScreenItem) obj;
                FragmentActivity activity2 = appScreenViewHolder.getFragment().getActivity();
                if (activity2 != null) {
                    AdsManager.getInstance().getClass();
                    AdsManager.markStartTime();
                    // Same launch as type 0, but with no follow-up tip.
                    Intent intent2 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", appScreenItem.packageName, (String) null));
                    intent2.addCategory("android.intent.category.DEFAULT");
                    try {
                        appScreenViewHolder.getFragment().startActivity(intent2);
                        return;
                    } catch (Exception e2) {
                        CrashReporter.getInstance().recordException(e2);
                        return;
                    }
                } else {
                    return;
                }
            case 2:
                ThresholdFragment thresholdFragment = (ThresholdFragment) obj2;
                AppCompatSeekBar appCompatSeekBar = (AppCompatSeekBar) obj;
                int i4 = ThresholdFragment.DEFAULT_MODE;
                BrowserFragment browserFragment = (BrowserFragment) thresholdFragment.getParentFragment();
                // With no parent fragment the click does nothing, and the dialog stays open.
                if (browserFragment != null) {
                    DialogState dialogState = thresholdFragment.dialogState;
                    String str = dialogState.pendingText;
                    // A pending URL is loaded once and then cleared, so a second click does not
                    // load it again.
                    if (str != null) {
                        browserFragment.loadNewUrl(str);
                        dialogState.pendingText = null;
                    }
                    // The dialog closes whether or not a URL was pending. Text zoom is then set
                    // from the seek bar with a floor of 50, so progress 30 gives 50 and progress
                    // 120 gives 120.
                    dialogState.dialog.dismissAllowingStateLoss();
                    ((TabContract) browserFragment.presenterHolder.getPresenter()).setTextZoom(Math.max(50, appCompatSeekBar.getProgress()));
                    return;
                }
                return;
            default:
                WifiSecurityWhiteListActivity.AddWhiteListBottomSheetDialog.AlternativeWifiViewHolder alternativeWifiViewHolder = (WifiSecurityWhiteListActivity.AddWhiteListBottomSheetDialog.AlternativeWifiViewHolder) obj2;
                WifiWhiteListItem wifiWhiteListItem = (WifiWhiteListItem) obj;
                FragmentActivity activity3 = alternativeWifiViewHolder.outer.getActivity();
                // The holder's outer reference supplies the activity; anything other than the
                // whitelist activity, null included, makes the click a no-op.
                if (activity3 instanceof WifiSecurityWhiteListActivity) {
                    ((WifiWhiteListPresenter) ((WifiSecurityWhiteListActivity) activity3).presenterHolder.getPresenter()).addToWhiteList(wifiWhiteListItem);
                    return;
                }
                return;
        }
    }
}
