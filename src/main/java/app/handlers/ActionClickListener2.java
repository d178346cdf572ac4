/*
 * Runs one of many unrelated click actions, picked by the integer type given at construction and
 * applied to target, whose expected class depends on that type. Each case casts target to the
 * class it needs, so pairing a type with the wrong kind of target fails with a ClassCastException
 * only when the view is clicked. Types 0 to 28 have their own cases. Any other value, negative
 * ones included, falls to the default branch, which treats target as the similar-photo screen. The
 * actions finish or dismiss screens, open system settings or pickers, start purchases, or update
 * selection and player state.
 */
package app.handlers;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.velvotra.core.AdsManager;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.ironsource.sdk.mediation.R;
import com.ironsource.xw_2;
import com.welvelix.common.permissionguide.activity.DataDocumentGuideDialogActivity;
import com.welvelix.common.ui.dialog.ProgressDialogFragment;

import analytics.Analytics;
import router.RouterManager;
import utils.ScreenUtils;
import androidx.documentfile.provider.DocumentFile;
import app.model.TextItem;
import grouped.GroupedAdapter;
import guide.BaseGuideActivity;
import listitem.ThinkItem;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import notification.NotificationSettings;
import notificationaccess.NotificationAccessUtil;
import permission.StorageAccess;
import app.photo.PhotoViewFragment;
import player.PlayerEvents;
import app.ui.recentapp.RecentAppDurationSheet;
import com.welvelix.license.ui.presenter.LicenseUpgradePresenter;
import screencheck.FadeOutListener;
import app.screenshot.adapter.ScreenshotAdapter;
import screenshotgroup.ScreenshotGroup;
import wu.PhotoItem;

import fancy.lib.antivirus.ui.activity.AntivirusIgnoreListMainActivity;
import fancy.lib.antivirus.ui.activity.RealtimeVirusDetectedActivity;
import fancy.lib.applock.ui.activity.SecurityQuestionActivity;
import fancy.lib.applock.ui.activity.SecurityQuestionActivity.SecurityQuestionDialogFragment;
import fancy.lib.applock.ui.view.PasswordInputView;
import fancy.lib.common.ui.activity.SuggestUpgradePremiumActivity;
import fancy.lib.devicestatus.ui.activity.DeviceStatusActivity;
import fancy.lib.emptyfolder.ui.activity.CleanEmptyFolderActivity;
import fancy.lib.emptyfolder.ui.activity.EmptyFolderMainActivity;
import fancy.lib.junkclean.ui.activity.ScanJunkActivity;
import fancy.lib.junkclean.ui.activity.ScanJunkActivity.UsageAccessDialog;
import fancy.lib.main.ui.activity.AppLicenseUpgradeActivity;
import fancy.lib.main.ui.activity.SuggestOneSaleActivity;
import fancy.lib.main.ui.activity.developer.MiscInfoDebugActivity;
import fancy.lib.main.ui.activity.developer.NotificationReminderDeveloperActivity;
import fancy.lib.main.ui.view.SideMessageCard;
import fancy.lib.main.ui.view.SideMessageView;
import fancy.lib.networktraffic.ui.view.SegmentControl;
import fancy.lib.telsara.ui.activity.TelsaRaMainActivity;
import fancy.lib.permissionmanager.ui.activity.AppPermissionsActivity;
import fancy.lib.jalrivia.ui.activity.JalriViaWelcomeActivity;
import fancy.lib.screencheck.ui.activity.ScreenCheckActivity;
import fancy.lib.similarphoto.ui.activity.SimilarPhotoMainActivity;
import fancy.lib.similarphoto.ui.activity.SimilarPhotoMainActivity.ConfirmCleanDialogFragment;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class ActionClickListener2 implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int type;
    /**
     * Receiver of the action; its runtime class must match the cast made by the case for type.
     */
    public final Object target;

    /**
     * Only stores the pair and does not check that target fits type.
     */
    public ActionClickListener2(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        SharedPreferences.Editor editor = null;
        Object target = this.target;

        switch (type) {
            case 0:
                androidx.media3.ui.c_2 playerView = ((androidx.media3.ui.c_2.i_2) target).this$0$;
                // Returns without any change when h0 is unset or does not report command 29 as
                // available, so k stays shown.
                if (playerView.h0 == null || !playerView.h0.isCommandAvailable(29)) {
                    return;
                }
                TrackSelectionParameters parameters = playerView.h0.getTrackSelectionParameters();
                // Rebuilds the current parameters with overrides for track type 3 cleared and
                // unforced text selection ignored, keeping every other setting, then applies them
                // and dismisses k.
                playerView.h0.setTrackSelectionParameters(parameters.buildUpon().clearOverridesOfType(3).ignoreUnforcedTextSelection().build());
                playerView.k.dismiss();
                break;
            case 1:
                com.applovin.impl.mediation.debugger.ui.testmode.a_2.a((com.applovin.impl.mediation.debugger.ui.testmode.a_2)target, view);
                break;
            case 2:
                MaxNativeAdView.b((MaxNativeAd)target, view);
                break;
            case 3:
                com.google.android.exoplayer2.ui.d_2.a_2 audioAdapter = (com.google.android.exoplayer2.ui.d_2.a_2)target;
                com.google.android.exoplayer2.ui.d_2 controlView = audioAdapter.this$0$;
                Player player = controlView.h0;
                // Unlike case 0, no command availability check is made here; only a null h0 stops
                // the action.
                if (player == null) {
                    return;
                }
                TrackSelectionParameters audioParameters = player.getTrackSelectionParameters();
                // Clears overrides for track type 1 and re-enables that same type, then stores the
                // auto-selection label in slot 1 of f.j before dismissing k.
                controlView.h0.setTrackSelectionParameters(audioParameters.buildUpon().clearOverridesOfType(1).enableTrackType(1).build());
                String autoLabel = controlView.getResources().getString(R.string.exo_track_selection_auto);
                controlView.f.j[1] = autoLabel;
                controlView.k.dismiss();
                break;
            case 4:
                ((ProgressDialogFragment)target).dismissSafely(((ProgressDialogFragment)target).getActivity());
                break;
            case 5:
                ThinkItem thinkItem = (ThinkItem)target;
                // Nothing is reported when no listener is set; otherwise the listener gets this
                // item's position and id.
                if (thinkItem.clickListener != null) {
                    thinkItem.clickListener.onItemClick(thinkItem.getPosition(), thinkItem.getId());
                }
                break;
            case 6:
                ((AntivirusIgnoreListMainActivity)target).finish();
                break;
            case 7:
                RealtimeVirusDetectedActivity activity = (RealtimeVirusDetectedActivity)target;
                // Builds a package URI from the detected app's package name and starts the system
                // DELETE action for it, then closes this screen whatever the user chooses there.
                Intent intent = new Intent("android.intent.action.DELETE", android.net.Uri.parse(("package:" + activity.detectedApp.packageName)));
                activity.startActivity(intent);
                activity.finish();
                break;
            // The getClass call only throws a NullPointerException for a null target; a new
            // security-question dialog is then shown under the tag ChooseQuestionsDialogFragment.
            case 8:
                (((SecurityQuestionActivity)target)).getClass();
                (new SecurityQuestionDialogFragment()).showSafely(((SecurityQuestionActivity)target), "ChooseQuestionsDialogFragment");
                break;
            case 9:
                String password = ((PasswordInputView)target).passwordText.getText().toString();
                // Removes the last character of the password text, so "1234" becomes "123"; an
                // empty field is left as it is.
                if (password.length() > 0) {
                    int index = (password.length() - 1);
                    ((PasswordInputView)target).passwordText.setText(password.substring(0, index));
                }
                break;
            case 10:
                ((SuggestUpgradePremiumActivity)target).finish();
                break;
            case 11:
                PhotoViewFragment fragment = (PhotoViewFragment)target;
                FragmentManager fm = fragment.getParentFragmentManager();
                fm.getClass();
                // Removes this fragment through its parent manager in a new transaction; commit
                // schedules the removal rather than running it at once.
                androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
                transaction.remove(fragment);
                transaction.commit();
                break;
            case 12:
                ((DeviceStatusActivity)target).finish();
                break;
            case 13:
                EmptyFolderMainActivity emptyFolderMainActivity = (EmptyFolderMainActivity)target;
                // A screen that is already finishing launches nothing.
                if (emptyFolderMainActivity.isFinishing()) {
                    return;
                }
                List<TextItem> emptyFolders = emptyFolderMainActivity.adapter.items;
                Intent cleanIntent = new Intent(emptyFolderMainActivity, CleanEmptyFolderActivity.class);
                RouterManager.getInstance().put(emptyFolders, "empty_folder://empty_folders");
                emptyFolderMainActivity.startActivity(cleanIntent);
                // Zero enter and exit animations make the switch instant, and finishing keeps this
                // screen out of the back stack.
                emptyFolderMainActivity.overridePendingTransition(0, 0);
                emptyFolderMainActivity.finish();
                break;
            case 14:
                ScanJunkActivity scanJunkActivity = (ScanJunkActivity)target;
                scanJunkActivity.checkPermissionsAndClean();
                break;
            case 15:
                UsageAccessDialog dialog = ((UsageAccessDialog)target);
                ScanJunkActivity scanActivity = (ScanJunkActivity) dialog.getActivity();
                // A dialog no longer attached to an activity does nothing and is not dismissed.
                if (scanActivity == null) {
                    return;
                }
                // On API 31 and above a settings screen is opened instead of the document picker.
                // The flag makes onStart scan again when the user comes back.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    StorageAccess.openDataAccessSettings(scanActivity);
                    scanActivity.pendingStart = true;
                }
                else {
                    // The fixed tree URI is used only as the picker's starting location, and that
                    // extra is set only from API 26 on.
                    DocumentFile presetInfo = DocumentFile.fromTreeUri(scanActivity, Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata"));
                    Intent pickerIntent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                    pickerIntent.addFlags(195);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        pickerIntent.putExtra("android.provider.extra.INITIAL_URI", presetInfo.getUri());
                    }
                    try {
                        // Request code 102 is what the activity's result callback receives for
                        // this picker; the guide activity is started right after it.
                        scanActivity.startActivityForResult(pickerIntent, 102);
                        AdsManager.getInstance().getClass();
                        AdsManager.markStartTime();
                        Intent guideIntent = new Intent(scanActivity, DataDocumentGuideDialogActivity.class);
                        guideIntent.addFlags(268435456);
                        scanActivity.startActivity(guideIntent);
                    }
                    catch (ActivityNotFoundException e) {
                        ScanJunkActivity.LOG.error(null, e);
                    }
                }
                dialog.dismissSafely(scanActivity);
                break;
            case 16:
                BaseGuideActivity.SimpleGuideDialogFragment guideDialog = (BaseGuideActivity.SimpleGuideDialogFragment)target;
                // Dismissal needs the host activity, so a detached dialog is left alone.
                BaseGuideActivity guideActivity = (BaseGuideActivity) guideDialog.getActivity();
                if (guideActivity == null) return;
                guideDialog.dismissSafely(guideActivity);
                break;
            case 17:
                androidx.fragment.app.FragmentActivity permissionActivity = ((BaseGuideActivity.NotificationPermissionDialogFragment)target).getActivity();
                if (permissionActivity == null) return;
                // Counts earlier runtime requests stored in the main preferences; the count stays
                // 0 if no preferences object is returned.
                int times = 0;
                SharedPreferences sharedPreferences = permissionActivity.getSharedPreferences("main", Context.MODE_PRIVATE);
                if (sharedPreferences != null) {
                    times = sharedPreferences.getInt("request_post_notifications_times", 0);
                }
                // The runtime permission is requested at most once and only on API 33 and up;
                // later clicks, and any click on older versions, open the notification settings
                // instead. For example, a first click on API 33 reads 0, requests with code 258
                // and stores 1; the next click reads 1 and opens settings.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && times < 1) {
                    permissionActivity.requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 258);
                    int preTimes = times + 1;
                    // editor is still null from the start of onClick, so if no preferences are
                    // returned the new count is simply not saved.
                    SharedPreferences pref = permissionActivity.getSharedPreferences("main", Context.MODE_PRIVATE);
                    if (pref != null) {
                        editor = pref.edit();
                    }
                    if (editor != null) {
                        editor.putInt("request_post_notifications_times", preTimes);
                        editor.apply();
                    }
                }
                else {
                    NotificationSettings.open(permissionActivity);
                }
                ((BaseGuideActivity.NotificationPermissionDialogFragment)target).dismissSafely(permissionActivity);
                break;
            case 18:
                SuggestOneSaleActivity suggestOneSaleActivity = (SuggestOneSaleActivity)target;
                // Without a loaded product, opens the general upgrade screen with the source
                // SuggestOneSale and closes; otherwise the purchase goes through the presenter
                // held by the activity.
                if (suggestOneSaleActivity.productItem == null) {
                    AppLicenseUpgradeActivity.start(suggestOneSaleActivity, "SuggestOneSale");
                    suggestOneSaleActivity.finish();
                    return;
                }
                ((LicenseUpgradePresenter) suggestOneSaleActivity.presenterHolder.getPresenter()).purchaseProduct(suggestOneSaleActivity.productItem);
                break;
            case 19:
                MiscInfoDebugActivity miscInfoDebugActivity = (MiscInfoDebugActivity)target;
                miscInfoDebugActivity.finish();
                break;
            case 20:
                ((NotificationReminderDeveloperActivity)target).finish();
                break;
            case 21:
                // onClose runs only when an action listener is set.
                if ((((SideMessageCard)target).actionListener) != null) {
                    ((SideMessageCard)target).actionListener.onClose();
                }
                break;
            case 22:
                ((SegmentControl)target).onSegmentClick(view);
                break;
            case 23:
                TelsaRaMainActivity telsaRaActivity = (TelsaRaMainActivity)target;
                telsaRaActivity.getClass();
                // Tries the standard notification listener settings action first; if no activity
                // handles it, retries with an explicit settings component and a fragment extra.
                // Both attempts use request code 101.
                try {
                    Intent startIntent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                    telsaRaActivity.startActivityForResult(startIntent, 101);
                    AdsManager.getInstance().getClass();
                    AdsManager.markStartTime();
                }
                catch (ActivityNotFoundException e) {
                    // If the fallback fails too, the first exception is logged, a warning is
                    // written, and the activity finishes, skipping the preference write and the
                    // delayed task below.
                    try {
                        Intent fallbackIntent = new Intent();
                        ComponentName componentName = new ComponentName("com.android.settings", "com.android.settings.Settings$NotificationAccessSettingsActivity");
                        fallbackIntent.setComponent(componentName);
                        fallbackIntent.putExtra(":settings:show_fragment", "NotificationAccessSettings");
                        telsaRaActivity.startActivityForResult(fallbackIntent, 101);
                        AdsManager.getInstance().getClass();
                        AdsManager.markStartTime();
                    }
                    catch (Exception e2) {
                        NotificationAccessUtil.LOG.error("Device not support Notification Access Settings, e: ", e);
                        TelsaRaMainActivity.LOG6.warn("Failed to find Notification Access Permissions");
                        telsaRaActivity.finish();
                        return;
                    }
                }
                // Reached only after one of the settings screens has started; sets
                // should_jump_notification_list to true in notification_clean, with the same
                // null-editor handling as case 17.
                SharedPreferences notificationPrefs = telsaRaActivity.getSharedPreferences("notification_clean", Context.MODE_PRIVATE);
                if (notificationPrefs != null) {
                    editor = notificationPrefs.edit();
                }
                if (editor != null) {
                    editor.putBoolean("should_jump_notification_list", true);
                    editor.apply();
                }
                // Posts a task built from this activity and 23 onto mainHandler2 to run after 200
                // ms.
                telsaRaActivity.mainHandler2.postDelayed(new xw_2(telsaRaActivity, 23), 200L);
                break;
            case 24:
                ((AppPermissionsActivity)target).getClass();
                // Logs CLK_PM_ManagePermission with the package name, then opens the system app
                // details page for that same package.
                Analytics tracker = Analytics.getInstance();
                HashMap eventParams = new HashMap<>();
                eventParams.put("package_name", ((AppPermissionsActivity)target).packageName);
                tracker.logEvent("CLK_PM_ManagePermission", eventParams);
                AdsManager.getInstance().getClass();
                AdsManager.markStartTime();
                Intent detailsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // Uri.fromParts builds a package URI from the name; the null third argument adds
                // no fragment.
                detailsIntent.setData(Uri.fromParts("package", ((AppPermissionsActivity)target).packageName, null));
                ((AppPermissionsActivity)target).startActivity(detailsIntent);
                break;
            case 25:
                ((JalriViaWelcomeActivity)target).finish();
                break;
            case 26:
                ((RecentAppDurationSheet)target).onDurationSelected(2);
                break;
            case 27:
                ScreenCheckActivity screenCheckActivity = (ScreenCheckActivity)target;
                // While the main view is visible, a click hides it unless an animation is running;
                // when it is hidden, a click shows it again.
                if (((ScreenCheckActivity)target).mainVisible) {
                    if (screenCheckActivity.animating) {
                        return;
                    }
                    ((ScreenCheckActivity)target).animating = true;
                    // With the palette shown, only the palette is hidden; otherwise the main view
                    // fades to transparent, FadeOutListener receives the animation events, and the
                    // system bars are hidden.
                    if (((ScreenCheckActivity)target).paletteShown) {
                        ((ScreenCheckActivity)target).hidePalette();
                    }
                    else {
                        ((ScreenCheckActivity)target).mainView.animate().alpha(0.0f).setListener((new FadeOutListener((ScreenCheckActivity)target))).start();
                        ScreenUtils.setSystemBarsVisible(((ScreenCheckActivity)target), false);
                    }
                }
                else {
                    ((ScreenCheckActivity)target).showMainView(true);
                }
                break;
            case 28:
                int position = ((ScreenshotAdapter.GroupViewHolder)target).getBindingAdapterPosition();
                ScreenshotAdapter adapter = ((ScreenshotAdapter.GroupViewHolder)target).outer;
                // The adapter position is shifted down by one when a header row comes first, then
                // mapped to a group index within groups.
                GroupedAdapter.ItemPosition itemGroup = GroupedAdapter.ItemPosition.obtain(position - (adapter.hasHeader() ? 1 : 0), adapter.groups);
                ScreenshotGroup group = (ScreenshotGroup)adapter.getGroup(itemGroup.groupIndex);
                if (group != null) {
                    // Toggle between selecting all items of the group and none.
                    HashSet choiceStates = group.selected;
                    // A selected count equal to or above the group size means all are selected, so
                    // the set is emptied; otherwise every screenshot is added. For example, 3 of 5
                    // selected becomes 5, and 5 of 5 becomes 0.
                    if (choiceStates.size() >= group.screenshots.size()) {
                        choiceStates.clear();
                    }
                    else {
                        choiceStates.addAll(group.screenshots);
                    }
                    int adjustedPosition = position;
                    // Rebinds the clicked row plus one row per screenshot with payload 1: a group
                    // of 4 at position 10 gives end 15, so 5 items starting at 10 are refreshed.
                    int end = adjustedPosition + group.screenshots.size() + 1;
                    adapter.notifyItemRangeChanged(adjustedPosition, end - adjustedPosition, Integer.valueOf(1));
                    adapter.updateSelectionState();
                }
                break;
            default:
                // Every type not matched above, including negative values, ends up here.
                SimilarPhotoMainActivity similarPhotoActivity = (SimilarPhotoMainActivity)target;
                HashSet cleanTargetList = similarPhotoActivity.adapter.getSelectedPhotos();
                Iterator cleanTargetIterator = cleanTargetList.iterator();
                // Adds up the size of each selected photo; an empty selection still shows the
                // dialog, with count 0 and size 0.
                long fileSize = 0L;
                while (cleanTargetIterator.hasNext()) {
                    Object photo = cleanTargetIterator.next();
                    fileSize += ((PhotoItem)photo).size;
                }
                int count = cleanTargetList.size();
                ConfirmCleanDialogFragment dialogFragment = new ConfirmCleanDialogFragment();
                // The dialog's arguments carry clean_group as false, the selected count and the
                // summed size.
                Bundle args = new Bundle();
                args.putBoolean("clean_group", false);
                args.putInt("count", count);
                args.putLong("size", fileSize);
                dialogFragment.setArguments(args);
                dialogFragment.showSafely(similarPhotoActivity, "ConfirmCleanPhotosDialogFragment");
                return;
            }
        return;
    }
}
