/*
 * Carries out the confirm action for several unrelated dialogs from one listener type. The
 * constructor pairs a case number with the object that case works on, and onClick casts target to
 * the type that case expects before acting. Most cases reach their screen through the dialog
 * fragment's host activity and call its presenter, preferences or finish. A target whose type does
 * not match the case fails with a ClassCastException at the cast.
 */
package app.ui2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.webkit.JsResult;

import androidx.fragment.app.Fragment;

import com.velvotra.core.AdsManager;
import com.applovin.impl.s9_2;

import contract.WhatsAppCleanerJunkMessageContract;
import delegate.PresenterProvider;
import bigfilesadapter.BigFilesAdapter;
import bigfilescontract.BigFilesListController;
import fancy.lib.antivirus.ui.activity.AntivirusEngineReadyActivity;
import fancy.lib.appdiary.ui.activity.AppDiaryActivity;
import fancy.lib.bigfiles.ui.activity.ScanBigFilesActivity;
import fancy.lib.common.ui.activity.BindNotificationDialogActivity;
import fancy.lib.main.ui.activity.ChristmasSaleActivity;
import fancy.lib.toolbar.ui.activity.ToolbarSettingActivity;
import fancy.lib.videocompress.ui.activity.VideoCompressingActivity;
import fancy.lib.melmerel.ui.activity.MelmeRelJunkMessageActivity;
import toolbar.ToolbarToggleHelper;
import featurecontrol.FeatureConfigManager;
import permission.PermissionHelper;
import app.core.FeatureGates;
import contract.CompressingView;
import analytics.Analytics;

import java.util.HashMap;
import java.util.HashSet;

// One listener shared by several dialogs; caseId selects the dialog it serves.
public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Holds a JsResult, a dialog fragment or an activity, depending on caseId.
     */
    public final Object target;
    /**
     * Values 0 to 7 pick their own case; any other value falls to the default branch.
     */
    public final int caseId;

    public ConfirmDialogClickListener(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    /**
     * whichButton is never read, so every case runs the same action whichever button fired.
     */
    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
        Fragment sf;
        switch (caseId) {
            case 0: {
                final JsResult jsResult = (JsResult) target;
                // Resolves the page's pending JavaScript confirm() as accepted.
                jsResult.confirm();
                return;
            }
            case 1: {
                sf = (AntivirusEngineReadyActivity.ConfirmDialogFragment) target;
                AntivirusEngineReadyActivity activity = (AntivirusEngineReadyActivity) sf.getActivity();
                // getActivity returns null once the fragment is detached, and the confirmation is
                // then dropped.
                if (activity != null) {
                    activity.handleConfirmResult(true);
                }
                return;
            }
            case 2: {
                sf = (AppDiaryActivity.ExactAlarmDialogFragment) target;
                PermissionHelper.openExactAlarmSettings(sf.getActivity(), 0, true);
                AdsManager.getInstance();
                // The getInstance result is discarded before the static markStartTime runs; case 4
                // repeats this pair before its own runDelayed call.
                AdsManager.markStartTime();
                FeatureGates.runDelayed(new s9_2(21), "Exact Alarm");
                return;
            }
            case 3: {
                sf = (ScanBigFilesActivity.ConfirmDeleteDialog) target;
                ScanBigFilesActivity activity = (ScanBigFilesActivity) sf.getActivity();
                BigFilesListController controller = (BigFilesListController) activity.presenterHolder.getPresenter();
                BigFilesAdapter adapter = activity.adapter;
                // deleteBigFiles receives a new HashSet copied from the adapter's selection, not
                // the adapter's own set.
                controller.deleteBigFiles(new HashSet<>(adapter.selectedFiles));
                final Analytics analytics = Analytics.getInstance();
                BigFilesAdapter adapter2 = activity.adapter;
                // The count is read from the adapter after deleteBigFiles returns, e.g. three
                // selected files log count 3 if the selection is unchanged.
                final int size = new HashSet<>(adapter2.selectedFiles).size();
                final HashMap hashMap = new HashMap();
                hashMap.put("count", size);
                analytics.sendEvent("click_delete_in_big_files", hashMap);
                return;
            }
            case 4: {
                BindNotificationDialogActivity.BindNotificationDialogFragment dialogFragment = (BindNotificationDialogActivity.BindNotificationDialogFragment) target;
                BindNotificationDialogActivity activity = (BindNotificationDialogActivity) dialogFragment.getActivity();
                if (activity != null) {
                    Analytics.getInstance().sendEvent("click_bind_notification_confirmed", null);
                    // config5 is fetched once with key 5 and kept in the static field for later
                    // clicks.
                    if (FeatureGates.config5 == null) {
                        FeatureGates.config5 = FeatureConfigManager.getInstance().getConfig(5);
                    }
                    FeatureGates.config5.requestBinding(activity);
                    AdsManager.getInstance();
                    AdsManager.markStartTime();
                    FeatureGates.runDelayed(new s9_2(24), "Notification");
                    // Set only on the path where the activity still existed and binding was
                    // requested; otherwise the flag keeps its previous value.
                    dialogFragment.confirmed = true;
                }
                return;
            }
            case 5: {
                sf = (ChristmasSaleActivity.ExitDiscountDialogFragment) target;
                ((ChristmasSaleActivity) sf.getActivity()).finish();
                return;
            }
            case 6: {
                sf = (ToolbarSettingActivity.ConfirmDisableDialogFragment) target;
                ToolbarSettingActivity activity = (ToolbarSettingActivity) sf.getActivity();
                if (activity != null) {
                    final ToolbarToggleHelper helper = ToolbarToggleHelper.getInstance(activity);
                    Context context = helper.context;
                    // The flag goes into the "toolbar" file of the helper's context, not the
                    // activity's.
                    SharedPreferences sharedPreferences = context.getSharedPreferences("toolbar", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
                    if (editor != null) {
                        // apply queues the write in memory at once and saves it to disk later, so
                        // the service is stopped without waiting for the disk write.
                        editor.putBoolean("notification_toolbar_enabled", false);
                        editor.apply();
                    }
                    // Stops the service class held by the helper, then refreshToggleList redraws
                    // the toggles after the flag has changed.
                    context.stopService(new Intent(context, helper.serviceClass));
                    activity.refreshToggleList();
                }
                return;
            }
            case 7: {
                // Here the target is the activity itself, not a fragment.
                final VideoCompressingActivity videoCompressingActivity = (VideoCompressingActivity) target;
                ((CompressingView) videoCompressingActivity.presenterHolder.getPresenter()).cancelCompression();
                // cancelCompression runs first, while the activity still holds its presenter, and
                // only then does the activity finish.
                videoCompressingActivity.finish();
                return;
            }
            default: {
                // Reached for any caseId outside 0 to 7.
                sf = (MelmeRelJunkMessageActivity.ConfirmCleanDialogFragment) target;
                MelmeRelJunkMessageActivity activity = (MelmeRelJunkMessageActivity) sf.getActivity();
                if (activity != null) {
                    final boolean showingMedia = activity.showingMediaTab;
                    final PresenterProvider presenterHolder = activity.presenterHolder;
                    // showingMediaTab picks whose selection is cleaned: mediaFragment when true,
                    // fileFragment otherwise; the second argument is always an empty set.
                    if (showingMedia) {
                        ((WhatsAppCleanerJunkMessageContract) presenterHolder.getPresenter()).cleanJunkMessages(activity.mediaFragment.getSelectedItems(), new HashSet<>());
                        // The event parameter tells the two tabs apart: "imageOrVideo" here,
                        // "files" in the other branch.
                        Analytics.getInstance().sendEvent("confirm_clean_whatsapp_messages", Analytics.Params.of("imageOrVideo"));
                    } else {
                        ((WhatsAppCleanerJunkMessageContract) presenterHolder.getPresenter()).cleanJunkMessages(activity.fileFragment.getSelectedItems(), new HashSet<>());
                        Analytics.getInstance().sendEvent("confirm_clean_whatsapp_messages", Analytics.Params.of("files"));
                    }
                }
                return;
            }
        }
    }
}
