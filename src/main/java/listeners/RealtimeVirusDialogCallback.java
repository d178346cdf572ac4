package listeners;

import utils.ActionSheet;

import app.antivirus.ui.DisableAntivirusConfirmDialog;

import fancy.lib.antivirus.ui.activity.RealtimeVirusDetectedActivity;

public final class RealtimeVirusDialogCallback implements ActionSheet.OnActionSelectedListener {
    public final RealtimeVirusDetectedActivity activity;
    public RealtimeVirusDialogCallback(RealtimeVirusDetectedActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onDialogResult(ActionSheet.Action result) {
        if (result.id==1) {
            new DisableAntivirusConfirmDialog().showDialog(activity, "ConfirmDisableRealtimeScanDialogFragment");
        }
    }
}
