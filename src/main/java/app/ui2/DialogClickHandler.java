/*
 * Runs the click action for several dialogs, with caseId choosing the case and target holding the
 * object it works on. Unlike a plain confirm listener, some cases read the clicked index n. Case 3
 * writes it into an array, and cases 4 and 5 map it to a value saved in the "main" preferences
 * before refreshing a debug screen. Other cases cancel a JavaScript prompt, call a presenter
 * through the host activity, or start photo compression. Any caseId outside 0 to 7 deletes the
 * recycle-bin selection.
 */
package app.ui2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.webkit.JsPromptResult;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import fancy.lib.melmerel.ui.presenter.FileRecycleBinPresenter;
import fancy.lib.antivirus.ui.activity.AntivirusAppsActivity;
import fancy.lib.antivirus.ui.activity.AntivirusEngineReadyActivity;
import fancy.lib.main.ui.activity.developer.DynamicHomeFeaturesDeveloperActivity;
import fancy.lib.main.ui.activity.developer.MiscInfoDebugActivity;
import fancy.lib.networkspeed.ui.activity.NetworkSpeedTestMainActivity;
import fancy.lib.jalrivia.ui.activity.JalriViaSelectActivity;
import fancy.lib.jalrivia.ui.activity.PhotoCompressingActivity;
import fancy.lib.melmerel.ui.activity.FileRecycleBinActivity;
import fancy.lib.antivirus.ui.presenter.AntivirusAppsPresenter;
import fancy.lib.networkspeed.ui.presenter.NetworkSpeedTestPresenter;
import format.RangeFormatter;
import router.RouterManager;
import jalrivia.ui.JalriViaPreviewFragment;
import wu.PhotoItem;
import analytics.Analytics;

import java.util.HashMap;
import java.util.HashSet;

// One listener shared by several dialogs; caseId selects the dialog it serves.
public final class DialogClickHandler implements DialogInterface.OnClickListener {

    /**
     * Holds a JsPromptResult, an int array or a dialog fragment, chosen by caseId.
     */
    public final Object target;
    /**
     * Values 0 to 7 pick their own case; any other value runs the default branch.
     */
    public final int caseId;

    public DialogClickHandler(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    /**
     * n is the button or list index given by the dialog; only cases 3, 4 and 5 read it.
     */
    @Override
    public final void onClick(DialogInterface dialog, int n) {
        Fragment sf;
        switch (this.caseId) {
            case 0: {
                final JsPromptResult promptResult = (JsPromptResult) this.target;
                // Dismisses the page's JavaScript prompt() without a value.
                promptResult.cancel();
                return;
            }
            case 1: {
                sf = (AntivirusAppsActivity.ConfirmIgnoreDialog) this.target;
                AntivirusAppsActivity activity = (AntivirusAppsActivity) sf.getActivity();
                if (activity != null) {
                    ((AntivirusAppsPresenter) activity.presenterHolder.getPresenter()).ignoreApp(activity.packageName);
                }
                return;
            }
            case 2: {
                sf = (AntivirusEngineReadyActivity.ConfirmDialogFragment) this.target;
                AntivirusEngineReadyActivity activity = (AntivirusEngineReadyActivity) sf.getActivity();
                if (activity != null) {
                    // A detached fragment has no activity, and the confirmation is then dropped.
                    activity.handleConfirmResult(true);
                }
                return;
            }
            case 3: {
                int[] selectedItem = (int[]) this.target;
                // The array works as an out-parameter: whoever holds it reads the chosen index
                // from slot 0 later, e.g. picking the third row stores 2.
                selectedItem[0] = n;
                return;
            }
            case 4: {
                sf = (DynamicHomeFeaturesDeveloperActivity.ReplaceTimeIntervalDialogFragment) this.target;
                // The index selects the interval in milliseconds: 0 gives 60_000 (1 minute), 1
                // gives 300_000 (5 minutes), 2 gives 3_600_000 (1 hour), and any other index gives
                // 86_400_000 (24 hours).
                if (n != 0) {
                    if (n != 1) {
                        if (n != 2) {
                            SharedPreferences sharedPreferences = sf.getActivity().getSharedPreferences("main", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
                            if (editor != null) {
                                editor.putLong("home_feature_debug_replace_time_interval", 86_400_000L);
                                editor.apply();
                            }
                        } else {
                            SharedPreferences sharedPreferences = sf.getActivity().getSharedPreferences("main", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
                            if (editor != null) {
                                editor.putLong("home_feature_debug_replace_time_interval", 3_600_000L);
                                editor.apply();
                            }
                        }
                    } else {
                        SharedPreferences sharedPreferences = sf.getActivity().getSharedPreferences("main", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
                        if (editor != null) {
                            editor.putLong("home_feature_debug_replace_time_interval", 300_000L);
                            editor.apply();
                        }
                    }
                } else {
                    SharedPreferences sharedPreferences = sf.getActivity().getSharedPreferences("main", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
                    if (editor != null) {
                        editor.putLong("home_feature_debug_replace_time_interval", 60_000L);
                        editor.apply();
                    }
                }
                // The enabled flag is written with its own apply to the same "main" file, and
                // populateList runs only after both writes are queued.
                DynamicHomeFeaturesDeveloperActivity activity = (DynamicHomeFeaturesDeveloperActivity) sf.getActivity();
                if (activity != null) {
                    SharedPreferences sharedPreferences = activity.getSharedPreferences("main", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
                    if (editor != null) {
                        editor.putBoolean("home_feature_debug_replace_time_interval_enabled", true);
                        editor.apply();
                    }
                    activity.populateList();
                }
                return;
            }
            case 5: {
                sf = (MiscInfoDebugActivity.LaunchCountDialogFragment) this.target;
                // Index 0 resets launch_times to 0, index 1 adds one to it, and any other index
                // changes nothing and skips the refresh.
                if (n != 0) {
                    if (n == 1) {
                        Context activity = sf.getActivity();
                        SharedPreferences sharedPreferences = sf.getActivity().getSharedPreferences("main", Context.MODE_PRIVATE);
                        // A missing preferences object or key counts as 0, so a stored 4 becomes 5
                        // and an absent value becomes 1.
                        int launchTimes = (sharedPreferences == null ? 0 : sharedPreferences.getInt("launch_times", 0)) + 1;
                        SharedPreferences sharedPreferences1 = activity.getSharedPreferences("main", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences1 == null ? null : sharedPreferences1.edit();
                        if (editor != null) {
                            editor.putInt("launch_times", launchTimes);
                            editor.apply();
                        }
                        ((MiscInfoDebugActivity) sf.getActivity()).populateInfoList();
                    }
                } else {
                    SharedPreferences sharedPreferences = sf.getActivity().getSharedPreferences("main", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
                    if (editor != null) {
                        editor.putInt("launch_times", 0);
                        editor.apply();
                    }
                    ((MiscInfoDebugActivity) sf.getActivity()).populateInfoList();
                }
                return;
            }
            case 6: {
                NetworkSpeedTestMainActivity.ConfirmExitDialogFragment dialogFragment = (NetworkSpeedTestMainActivity.ConfirmExitDialogFragment) this.target;
                NetworkSpeedTestMainActivity activity = (NetworkSpeedTestMainActivity) dialogFragment.getActivity();
                if (activity != null) {
                    // The dialog is dismissed first; the activity finishes only when the presenter
                    // reports the permission as granted, otherwise the screen stays open.
                    dialogFragment.dismissSafely(activity);
                    if (((NetworkSpeedTestPresenter) activity.presenterHolder.getPresenter()).isPermissionGranted()) {
                        ((NetworkSpeedTestMainActivity) dialogFragment.getActivity()).finish();
                    }
                }
                return;
            }
            case 7: {
                sf = (JalriViaPreviewFragment.CompressConfirmDialogFragment) this.target;
                // The confirm dialog sits inside JalriViaPreviewFragment, so the quality comes
                // from that parent and the photos from its activity's selection.
                JalriViaPreviewFragment parentFragment = (JalriViaPreviewFragment) sf.getParentFragment();
                if (parentFragment != null) {
                    FragmentActivity activity = parentFragment.getActivity();
                    if (activity instanceof JalriViaSelectActivity) {
                        JalriViaSelectActivity selectActivity = (JalriViaSelectActivity) activity;
                        int quality = parentFragment.compressQuality;
                        int size = selectActivity.selectedItems.size();
                        // Copies ids in selection order, e.g. selected items with ids 7, 2 and 9
                        // give [7, 2, 9].
                        long[] ids = new long[size];
                        for (int i = 0; i < size; i++) {
                            ids[i] = ((PhotoItem) selectActivity.selectedItems.get(i)).id;
                        }
                        final Intent intent = new Intent(selectActivity, PhotoCompressingActivity.class);
                        intent.putExtra("CompressQuality", quality);
                        RouterManager.getInstance().putData(ids, "photo_compress://images");
                        selectActivity.startActivity(intent);
                        // Called after startActivity, so the select screen is told compression
                        // began once the new activity is requested.
                        selectActivity.onCompressStarted();
                    }
                    // Sent whenever the parent fragment exists, even if the activity is not
                    // JalriViaSelectActivity.
                    Analytics.getInstance().sendEvent("click_compress_selected_photo", null);
                }
                return;
            }
            default: {
                // Reached for any caseId outside 0 to 7.
                sf = (FileRecycleBinActivity.ConfirmDeleteDialogFragment) this.target;
                final FileRecycleBinActivity activity = (FileRecycleBinActivity) sf.getActivity();
                // The adapter's own selection set goes to cleanFiles without a copy, and its size
                // is read after cleanFiles returns.
                final HashSet selectedFiles = activity.adapter.selectedFiles;
                ((FileRecycleBinPresenter) activity.presenterHolder.getPresenter()).cleanFiles(selectedFiles);
                final Analytics analytics = Analytics.getInstance();
                final HashMap hashMap = new HashMap();
                // The count is sent under "range" after passing through formatCountRange, not as
                // the raw number.
                hashMap.put("range", RangeFormatter.formatCountRange(selectedFiles.size()));
                analytics.sendEvent("delete_similar_photos_in_recycle_bin", hashMap);
                return;
            }
        }
    }
}
