/*
 * Reacts to a single result from a threat's action dialog. Code 1 sends the constructor's threat
 * to notifyThreatUpdated on the presenter reached through parent.this$0, which takes it off the
 * list; every other code is ignored.
 */
package fancy.lib.antivirus.ui.activity;

import dialogs.ActionDialog;

import fancy.lib.antivirus.model.RiskThreatData;
import fancy.lib.antivirus.model.ThreatData;

import contract.AntivirusPresenter;

public final class ThreatRemoveListener implements ActionDialog.ResultListener {
    public final AntivirusMainActivity.ActionHandler parent;
    public final ThreatData threat;

    public ThreatRemoveListener(AntivirusMainActivity.ActionHandler parent, RiskThreatData threat) {

        this.parent = parent;
        this.threat = threat;
    }

    @Override
    public final void onResult(ActionDialog.Result result) {
        if (result.code == 1) {
            ((AntivirusPresenter) parent.this$0.presenterHolder.getPresenter()).notifyThreatUpdated(threat);
        }
    }
}
