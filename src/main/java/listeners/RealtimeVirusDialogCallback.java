/*
 * Handles the action sheet on the realtime-virus screen: only action id 1 opens
 * DisableAntivirusConfirmDialog, shown through showSafely under a fixed tag, and other ids do
 * nothing.
 */
package listeners;

import actionsheet.ActionSheet;

import app.antivirus.ui.DisableAntivirusConfirmDialog;

import fancy.lib.antivirus.ui.activity.RealtimeVirusDetectedActivity;

public final class RealtimeVirusDialogCallback implements ActionSheet.ActionListener {
    public final RealtimeVirusDetectedActivity activity;
    public RealtimeVirusDialogCallback(RealtimeVirusDetectedActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onActionSelected(ActionSheet.ActionItem result) {
        if (result.actionId==1) {
            new DisableAntivirusConfirmDialog().showSafely(activity, "ConfirmDisableRealtimeScanDialogFragment");
        }
    }
}
