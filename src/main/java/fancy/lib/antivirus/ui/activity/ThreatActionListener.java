/*
 * Passes the user's choice from a threat's action dialog to the antivirus presenter, which it
 * reaches through parent.this$0. Result code 1 calls notifyThreatUpdated and code 2 calls
 * deleteThreatInBackground, both with the threat given at construction. Any other code does
 * nothing.
 */
package fancy.lib.antivirus.ui.activity;

import dialogs.ActionDialog;

import fancy.lib.antivirus.model.RiskThreatData;
import fancy.lib.antivirus.model.ThreatData;

import contract.AntivirusPresenter;

public final class ThreatActionListener implements ActionDialog.ResultListener {
    public final AntivirusMainActivity.ActionHandler parent;
    public final ThreatData threat;

    public ThreatActionListener(AntivirusMainActivity.ActionHandler parent, RiskThreatData threat) {

        this.parent = parent;
        this.threat = threat;
    }

    @Override
    public final void onResult(ActionDialog.Result result) {
        if (result.code == 1) {
            ((AntivirusPresenter) parent.this$0.presenterHolder.getPresenter()).notifyThreatUpdated(threat);
        } else if (result.code == 2) {
            ((AntivirusPresenter) parent.this$0.presenterHolder.getPresenter()).deleteThreatInBackground(threat);
        }

    }
}
