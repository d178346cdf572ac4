/*
 * Serves as one shared click listener whose behaviour is picked by the kind given at construction,
 * with target cast to the type that kind expects. Most branches act on a screen or dialog:
 * finishing an activity, calling a method on its presenter, showing a dialog fragment, toggling a
 * control or starting another activity. Several branches first check for a detached fragment, a
 * null callback or an unfinished state, and then do nothing. A kind and target that do not match
 * throw a ClassCastException on the first click, not at construction.
 */
package app.handlers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ads.nativead.NativeInterstitialClickListener;
import app.actions.ActionRunnable;
import app.core.FeatureGates;
import app.photo.PhotoViewFragment;
import presenter.PresenterActivity;

import com.velvotra.core.AdsManager;
import com.applovin.impl.p1_2;
import android.app.AlarmManager;
import com.inmobi.media.i2_2;
import com.inmobi.media.l8_2;
import com.welvelix.common.appupdate.UpdateDialogActivity;
import com.welvelix.common.ui.thinklist.TextToggleItemView;
import com.welvelix.common.ui.thinklist.ThinkToggleButton;
import com.welvelix.common.ui.view.TitleBar;
import com.welvelix.license.ui.activity.LicenseDebugActivity;

import logging.Logger;

import fancy.lib.ads.ui.view.CountDownProgressButton;
import fancy.lib.antivirus.ui.activity.AntivirusAppsActivity;
import fancy.lib.antivirus.ui.activity.AntivirusEngineReadyActivity;
import fancy.lib.antivirus.ui.activity.PrepareScanVirusActivity;
import fancy.lib.antivirus.ui.activity.VirusPatternUpdateActivity;
import fancy.lib.appdiary.ui.activity.AppDiaryActivity;
import fancy.lib.applock.ui.activity.ChooseLockPatternActivity;
import fancy.lib.applock.ui.view.AppLockMenuView;
import fancy.lib.appmanager.ui.activity.AppManagerActivity;
import fancy.lib.bigfiles.ui.activity.ScanBigFilesActivity;
import fancy.lib.clipboardmanager.ui.activity.ClipboardManagerActivity;
import fancy.lib.devicestatus.ui.activity.DeviceStatusActivity;
import fancy.lib.emptyfolder.ui.activity.EmptyFolderSettingsActivity;
import fancy.lib.gameassistant.ui.activity.SelmeMexMainActivity;
import fancy.lib.junkclean.ui.activity.CleanCommonDialogActivity;
import fancy.lib.junkclean.ui.activity.PrepareScanJunkActivity;
import fancy.lib.junkclean.ui.activity.ScanJunkActivity;
import fancy.lib.main.ui.activity.AppLicenseUpgradeActivity;
import fancy.lib.main.ui.activity.ChristmasSaleActivity;
import fancy.lib.main.ui.activity.PrivacyPolicyActivity;

import analytics.Analytics;
import fancy.lib.antivirus.ui.presenter.VirusPatternUpdatePresenter;
import appmanager.AppListFragment;
import battery.SamsungDeviceCareGuide;
import fancy.lib.clipboardmanager.ui.presenter.ClipboardManagerPresenter;
import widget.ItemClickHandler;
import format.RangeFormatter;
import prefs.PreferenceHelper;
import com.welvelix.license.ui.presenter.LicenseUpgradePresenter;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Chooses the case in onClick. Values from 29 upward and negative values all fall to the
     * default branch, which expects a PrivacyPolicyActivity.
     */
    public final int kind;
    public final Object target;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                androidx.media3.ui.c_2.a((androidx.media3.ui.c_2) this.target);
                return;
            case 1:
                ItemClickHandler.handleClick((ItemClickHandler) this.target, view);
                return;
            case 2:
                p1_2.e((p1_2) this.target, view);
                return;
            case 3:
                com.google.android.exoplayer2.ui.d_2.f_2 settingsHolder = (com.google.android.exoplayer2.ui.d_2.f_2) this.target;
                int holderCode = com.google.android.exoplayer2.ui.d_2.f_2.f;
                // getAdapterPosition returns -1 when the holder is not bound, and that position
                // takes the final else branch.
                int adapterPosition = settingsHolder.getAdapterPosition();
                com.google.android.exoplayer2.ui.d_2 controlView = settingsHolder.this$0;
                View anchorView = controlView.z;
                // Row 0 and row 1 each pass a different member of the control view to its d
                // method, together with the same anchor view. Any other row, including an unbound
                // one, calls dismiss on k instead.
                if (adapterPosition == 0) {
                    // Throws a NullPointerException early if the anchor view is null, before d is
                    // called.
                    anchorView.getClass();
                    controlView.d(controlView.g, anchorView);
                    return;
                } else if (adapterPosition == 1) {
                    anchorView.getClass();
                    controlView.d(controlView.i, anchorView);
                    return;
                } else {
                    controlView.k.dismiss();
                    return;
                }
            case 4:
                i2_2.a((i2_2) this.target, view);
                return;
            case 5:
                l8_2.a((l8_2) this.target, view);
                return;
            case 6:
                Activity updateDialogActivity = (UpdateDialogActivity) this.target;
                int updateDialogCode = UpdateDialogActivity.DEFAULT_CODE;
                updateDialogActivity.finish();
                return;
            case 7:
                TextToggleItemView textToggleItemView = (TextToggleItemView) this.target;
                ThinkToggleButton.ToggleButtonListener toggleButtonListener = textToggleItemView.toggleButtonListener;
                ThinkToggleButton thinkToggleButton = textToggleItemView.toggleButton;
                // Re-attaches the toggle button's listener before the state changes, so the change
                // below is reported through it.
                thinkToggleButton.setThinkToggleButtonListener(toggleButtonListener);
                TextToggleItemView.ToggleClickListener toggleClickListener = textToggleItemView.toggleClickListener;
                if (toggleClickListener != null) {
                    textToggleItemView.getPosition();
                    // The listener receives the state before the change and can veto it by
                    // returning false. In that case the button stays as it is. The getPosition()
                    // result above is not used.
                    if (!toggleClickListener.onToggleRequested(textToggleItemView.getId(), thinkToggleButton.checked)) {
                        return;
                    }
                }
                // Flips the current state: a checked button is turned off, and an unchecked one is
                // turned on.
                if (thinkToggleButton.checked) {
                    thinkToggleButton.setToggledOff(true);
                    return;
                } else {
                    thinkToggleButton.setToggledOn(true);
                    return;
                }
            case 8:
                Activity licenseDebugActivity = (LicenseDebugActivity) this.target;
                int licenseDebugValue = LicenseDebugActivity.NO_ITEM_ID;
                licenseDebugActivity.finish();
                return;
            case 9:
                CountDownProgressButton countDownProgressButton = (CountDownProgressButton) this.target;
                // Clicks before the countdown has finished are ignored.
                if (countDownProgressButton.finished) {
                    CountDownProgressButton.CountDownCallback callback = countDownProgressButton.callback;
                    if (callback != null) {
                        ((NativeInterstitialClickListener) callback).activity.finish();
                        return;
                    }
                    return;
                }
                return;
            case 10:
                AntivirusAppsActivity antivirusAppsActivity = (AntivirusAppsActivity) this.target;
                Logger appsLogger = AntivirusAppsActivity.logger;
                antivirusAppsActivity.getClass();
                // Opens the ignore-confirmation dialog under the fragment tag
                // "AddToIgnoreConfirmDialogFragment".
                new AntivirusAppsActivity.ConfirmIgnoreDialog().showSafely(antivirusAppsActivity, "AddToIgnoreConfirmDialogFragment");
                return;
            case 11:
                Activity antivirusEngineReadyActivity = (AntivirusEngineReadyActivity) this.target;
                int engineReadyCode = AntivirusEngineReadyActivity.DEFAULT_CODE;
                antivirusEngineReadyActivity.finish();
                return;
            case 12:
                Activity prepareScanVirusActivity = (PrepareScanVirusActivity) this.target;
                Logger scanVirusLogger = PrepareScanVirusActivity.logger;
                prepareScanVirusActivity.finish();
                return;
            case 13:
                PresenterActivity patternUpdateActivity = (VirusPatternUpdateActivity) this.target;
                int patternUpdateCode = VirusPatternUpdateActivity.DEFAULT_CODE;
                ((VirusPatternUpdatePresenter) patternUpdateActivity.presenterHolder.getPresenter()).startUpdate();
                return;
            case 14:
                AppDiaryActivity appDiaryActivity = (AppDiaryActivity) this.target;
                int appDiaryCode = AppDiaryActivity.defaultCode;
                appDiaryActivity.getClass();
                // Acts only on API 31 and above; on older versions the click does nothing. The
                // preference flag is set first, then the ad start time is marked, and last the
                // exact-alarm check is handed to FeatureGates under the name "Exact Alarm".
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PreferenceHelper.setFlag(appDiaryActivity, 0, true);
                    AdsManager adsManager = AdsManager.getInstance();
                    adsManager.getClass();
                    AdsManager.markStartTime();
                    // The deferred lambda captures the application context rather than the
                    // activity.
                    Context alarmContext = appDiaryActivity.getApplicationContext();
                    FeatureGates.runDelayed(() -> ((AlarmManager) alarmContext.getSystemService(Context.ALARM_SERVICE)).canScheduleExactAlarms(), "Exact Alarm");
                    return;
                }
                return;
            case 15:
                ChooseLockPatternActivity chooseLockPatternActivity = (ChooseLockPatternActivity) this.target;
                Logger lockPatternLogger = ChooseLockPatternActivity.logger;
                chooseLockPatternActivity.getClass();
                // Logs the success before the chosen pattern is handed on, so the log entry comes
                // first even if onPatternChosen fails.
                ChooseLockPatternActivity.logger.info("Success to set Lock Pattern.", null);
                chooseLockPatternActivity.onPatternChosen(chooseLockPatternActivity.chosenPattern);
                return;
            case 16:
                AppLockMenuView appLockMenuView = (AppLockMenuView) this.target;
                // Reports option 1 to the listener first, then closes the popup. A null
                // popupWindow means nothing is dismissed.
                appLockMenuView.listener.onOptionSelected(1);
                PopupWindow popupWindow = appLockMenuView.popupHolder.popupWindow;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    return;
                }
                return;
            case 17:
                ((AppManagerActivity) this.target).titleBar.setTitleMode(TitleBar.TitleMode.View);
                return;
            case 18:
                Fragment appListFragment = (AppListFragment) this.target;
                Logger appListLogger = AppListFragment.LOG;
                FragmentActivity hostActivity = appListFragment.getActivity();
                // instanceof is false both for a detached fragment, where getActivity returns
                // null, and for any other host, so only an AppManagerActivity host shows the usage
                // request.
                if (hostActivity instanceof AppManagerActivity) {
                    AppManagerActivity appManagerActivity = (AppManagerActivity) hostActivity;
                    appManagerActivity.getClass();
                    FeatureGates.showUsageRequest(appManagerActivity);
                    return;
                }
                return;
            case 19:
                ScanBigFilesActivity scanBigFilesActivity = (ScanBigFilesActivity) this.target;
                Logger bigFilesLogger = ScanBigFilesActivity.LOG;
                scanBigFilesActivity.getClass();
                // Opens the filter dialog built with argument 0, under the tag
                // "TypeFilterDialogFragment".
                ScanBigFilesActivity.FilterDialog.newInstance(0).showSafely(scanBigFilesActivity, "TypeFilterDialogFragment");
                return;
            case 20:
                PresenterActivity clipboardActivity = (ClipboardManagerActivity) this.target;
                int clipboardCode = ClipboardManagerActivity.DEFAULT_CODE;
                ((ClipboardManagerPresenter) clipboardActivity.presenterHolder.getPresenter()).clearClipboard();
                return;
            case 21:
                ((PhotoViewFragment) this.target).detailView.setVisibility(View.GONE);
                return;
            case 22:
                Context deviceStatusContext = (DeviceStatusActivity) this.target;
                Logger deviceStatusLogger = DeviceStatusActivity.logger;
                deviceStatusContext.getClass();
                // Opens the junk-scan preparation screen, then records the
                // "click_clean_in_device_status" event. The event is sent only if startActivity
                // did not throw.
                deviceStatusContext.startActivity(new Intent(deviceStatusContext, PrepareScanJunkActivity.class));
                Analytics.getInstance().sendEvent("click_clean_in_device_status", null);
                return;
            case 23:
                Activity emptyFolderSettingsActivity = (EmptyFolderSettingsActivity) this.target;
                int emptyFolderCode = EmptyFolderSettingsActivity.DEFAULT_INDEX;
                emptyFolderSettingsActivity.finish();
                return;
            case 24:
                SelmeMexMainActivity.SuggestCreateGameShortcutDialogFragment suggestCreateGameShortcutDialogFragment = (SelmeMexMainActivity.SuggestCreateGameShortcutDialogFragment) this.target;
                int shortcutDialogValue = SelmeMexMainActivity.SuggestCreateGameShortcutDialogFragment.defaultValue;
                Activity activity = suggestCreateGameShortcutDialogFragment.getActivity();
                // A detached dialog does nothing. Otherwise the dialog is dismissed, and the host
                // activity is finished only when shouldCancelFinish is set.
                if (activity != null) {
                    suggestCreateGameShortcutDialogFragment.dismissSafely(suggestCreateGameShortcutDialogFragment.getActivity());
                    if (suggestCreateGameShortcutDialogFragment.shouldCancelFinish) {
                        SelmeMexMainActivity.logger.debug("pressed cancel to finish activity");
                        activity.finish();
                        return;
                    }
                    return;
                }
                return;
            case 25:
                Fragment commonDialogFragment = (CleanCommonDialogActivity.CommonDialogFragment) this.target;
                int commonDialogValue = CleanCommonDialogActivity.CommonDialogFragment.defaultValue;
                Activity dialogActivity = commonDialogFragment.getActivity();
                // Finishes the dialog's host activity. A detached fragment does nothing.
                if (dialogActivity != null) {
                    dialogActivity.finish();
                    return;
                }
                return;
            case 26:
                ScanJunkActivity scanJunkActivity = (ScanJunkActivity) this.target;
                Logger scanJunkLogger = ScanJunkActivity.LOG;
                // Starts the junk clean directly from the click.
                scanJunkActivity.cleanJunk();
                return;
            case 27:
                SamsungDeviceCareGuide.GuideDialogFragment guideDialog = (SamsungDeviceCareGuide.GuideDialogFragment) this.target;
                int guideDialogValue = SamsungDeviceCareGuide.GuideDialogFragment.defaultValue;
                FragmentActivity guideActivity = guideDialog.getActivity();
                if (guideActivity != null) {
                    // Builds an intent for the given action, limited to the given package and
                    // carrying activity_type 2.
                    Intent intent = new Intent();
                    intent.setAction("com.samsung.android.sm.ACTION_OPEN_CHECKABLE_LISTACTIVITY");
                    intent.setPackage("com.samsung.android.lool");
                    intent.putExtra("activity_type", 2);
                    Logger rangeLogger = RangeFormatter.logger;
                    // Continues only if some activity resolves the intent. Otherwise nothing
                    // happens and the guide dialog stays open.
                    if (guideActivity.getPackageManager().queryIntentActivities(intent, 65536).size() > 0) {
                        guideDialog.startActivity(intent);
                        // After launching the settings screen, an ActionRunnable for the activity
                        // with code 20 runs 500 ms later on the clicked view's thread. The dialog
                        // is then dismissed and the ad start time is marked.
                        view.postDelayed(new ActionRunnable(guideActivity, 20), 500L);
                        guideDialog.dismissSafely(guideActivity);
                        AdsManager guideAdsManager = AdsManager.getInstance();
                        guideAdsManager.getClass();
                        AdsManager.markStartTime();
                        return;
                    }
                    return;
                }
                return;
            case 28:
                ChristmasSaleActivity christmasSaleActivity = (ChristmasSaleActivity) this.target;
                // With no product selected, the full license upgrade screen opens with source
                // "ChristmasSale", and this screen finishes. Otherwise the presenter buys the
                // selected product and the screen stays open.
                if (christmasSaleActivity.selectedProduct == null) {
                    AppLicenseUpgradeActivity.start(christmasSaleActivity, "ChristmasSale");
                    christmasSaleActivity.finish();
                    return;
                }
                ((LicenseUpgradePresenter) christmasSaleActivity.presenterHolder.getPresenter()).purchaseProduct(christmasSaleActivity.selectedProduct);
                return;
            default:
                // Reached for kind 29 and every other unmatched value.
                Activity privacyPolicyActivity = (PrivacyPolicyActivity) this.target;
                Logger privacyLogger = PrivacyPolicyActivity.LOG;
                privacyPolicyActivity.finish();
                return;
        }
    }
}
