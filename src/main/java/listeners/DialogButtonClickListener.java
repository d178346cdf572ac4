/*
 * One click listener serves several dialog fragments. The action fixed at construction picks which
 * fragment type the stored dialog is cast to and what its button does. Cases 0 to 5 confirm, exit,
 * turn off monitoring, close a tip, toggle a selection or open a file. Any other action handles
 * the web view test dialog's item list, where which picks a page to load. The stored dialog must
 * match the action, or the cast throws ClassCastException.
 */
package listeners;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.Toast;

import utils.FileOpenUtils;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import app.antivirus.ui.DisableAntivirusConfirmDialog;

import dialog.DialogState;

import fancy.lib.antivirus.ui.activity.AntivirusEngineReadyActivity;
import fancy.lib.antivirus.ui.activity.AntivirusMainActivity;
import fancy.lib.applock.ui.activity.EnableCameraPermissionTipDialogActivity;
import fancy.lib.bigfiles.ui.activity.ScanBigFilesActivity;
import fancy.lib.duplicatefiles.ui.activity.DuplicateFilesMainActivity;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import webviewtest.WebViewTestDialogFragment;

import browser.BrowserFragment;

public final class DialogButtonClickListener implements DialogInterface.OnClickListener{

    public final ThinkDialogFragment dialog;
    public final int action;

    public DialogButtonClickListener(ThinkDialogFragment dialog,int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the default branch reads which; every numbered case acts the same whichever button
        // was pressed.
        switch (action){
            case 0:AntivirusEngineReadyActivity.ConfirmDialogFragment fragment = (AntivirusEngineReadyActivity.ConfirmDialogFragment) this.dialog;
                int resultCode = AntivirusEngineReadyActivity.ConfirmDialogFragment.DEFAULT_REQUEST;
                AntivirusEngineReadyActivity activity = (AntivirusEngineReadyActivity) fragment.getActivity();
                // getActivity returns null once the fragment is detached, so the result is
                // delivered only while it is attached.
                if (activity != null) {
                    activity.handleConfirmResult(false);
                }break;

            case 1:AntivirusMainActivity.ConfirmExitScanDialogFragment exitScanDialogFragment = (AntivirusMainActivity.ConfirmExitScanDialogFragment) this.dialog;
                int resultCode1 = AntivirusMainActivity.ConfirmExitScanDialogFragment.DEFAULT_REQUEST;
                ((AntivirusMainActivity) exitScanDialogFragment.getActivity()).finish();break;

            case 2:DisableAntivirusConfirmDialog disableAntivirusConfirmDialog = (DisableAntivirusConfirmDialog) this.dialog;
                int resultCode2 = DisableAntivirusConfirmDialog.DEFAULT_REQUEST;
                // Sets the realtime-monitor preference in the antivirus preferences file to false.
                // apply updates the in-memory value at once and writes it to disk in the
                // background.
                SharedPreferences preferences = disableAntivirusConfirmDialog.getContext().getSharedPreferences("antivirus", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences != null ? preferences.edit() : null;
                if (editor != null) {
                    editor.putBoolean("is_realtime_monitor_enabled", false);
                    editor.apply();
                }
                break;

            case 3: EnableCameraPermissionTipDialogActivity.EnableCameraPermissionTipDialogFragment permissionTipDialogFragment = (EnableCameraPermissionTipDialogActivity.EnableCameraPermissionTipDialogFragment) this.dialog;
                int result = EnableCameraPermissionTipDialogActivity.EnableCameraPermissionTipDialogFragment.DEFAULT_VALUE;
                Activity tipActivity = permissionTipDialogFragment.getActivity();
                // Finishes the tip's host activity only if the fragment is still attached.
                if (tipActivity != null) {
                    tipActivity.finish();
                }
                break;

            case 4:ScanBigFilesActivity.ToggleSelectDialog selectDialog = (ScanBigFilesActivity.ToggleSelectDialog) this.dialog;
                final int defaultCode = ScanBigFilesActivity.ToggleSelectDialog.DEFAULT_CODE;
                ((ScanBigFilesActivity) selectDialog.getActivity()).adapter.toggleSelection(selectDialog.adapterPosition);
                break;

            case 5:DuplicateFilesMainActivity.OpenFileDialogFragment openFileDialog = (DuplicateFilesMainActivity.OpenFileDialogFragment) this.dialog;
                String mimeType = openFileDialog.fileInfo.mimeType;
                if (TextUtils.isEmpty(mimeType)) {
                    mimeType = "*/*";
                }

                // When openFile reports false, a long toast tells the user the file could not be
                // opened.
                if (!FileOpenUtils.openFile(openFileDialog.getActivity(), openFileDialog.fileInfo.path, mimeType)) {
                    Toast.makeText(openFileDialog.getActivity(), openFileDialog.getString(R.string.toast_failed_open_file), Toast.LENGTH_LONG).show();
                }break;

            default:
                WebViewTestDialogFragment urlDialog = (WebViewTestDialogFragment) this.dialog;
                int defaultRequest = WebViewTestDialogFragment.DEFAULT_REQUEST;
                BrowserFragment baseFragment = (BrowserFragment) urlDialog.getParentFragment();
                if (baseFragment != null) {
                    String url;
                    // Items 0 to 3 each map to a fixed test page; any other index loads the
                    // fallback address.
                    switch (which) {
                        case 0:
                            url = "https://webview-api-for-ads-test.glitch.me#webview-settings-tests";
                            break;
                        case 1:
                            url = "https://ash-speed.hetzner.com/";
                            break;
                        case 2:
                            url = "https://samplelib.com/sample-mp4.html";
                            break;
                        case 3:
                            url = "https://www.dia-pen.hr/orbicon/3rdParty/rad-plus/test.html";
                            break;
                        default:
                            url = "https://webview-test.example/";
                            break;
                    }
                    DialogState dialogHolder = urlDialog.dialogState;
                    // Any text left pending in the dialog state is loaded first and then cleared,
                    // so it is not loaded twice. The chosen test page is loaded last, after the
                    // dismiss.
                    if (dialogHolder.pendingText != null) {
                        baseFragment.loadNewUrl(dialogHolder.pendingText);
                        dialogHolder.pendingText = null;
                    }
                    // dismissAllowingStateLoss avoids the exception that a plain dismiss throws
                    // after the host has saved its state.
                    dialogHolder.dialog.dismissAllowingStateLoss();
                    baseFragment.loadNewUrl(url);
                }
                break;
        }
    }
}
