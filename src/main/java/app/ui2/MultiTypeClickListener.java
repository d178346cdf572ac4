/*
 * One dialog button listener serving three dialogs, picked by kind, with target and data cast to
 * that branch's types. Kind 0 denies a web page's geolocation request, and kind 1 confirms
 * deleting a threat file through the antivirus presenter. Any other kind applies a file type
 * filter chosen from a list dialog: it stores the filter, restarts the big file scan with the
 * current size and type filters, and shows the filter's label.
 */
package app.ui2;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import contract.AntivirusPresenter;
import fancy.lib.antivirus.model.ThreatData;
import fancy.lib.antivirus.ui.activity.AntivirusMainActivity;
import bigfilescontract.BigFilesListController;
import fancy.lib.bigfiles.ui.activity.ScanBigFilesActivity;
import presenter.PresenterActivity;

import fancyoptimizer.clean.security.battery.phonemaster.R;

public final class MultiTypeClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object data;

    public MultiTypeClickListener(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switch(this.kind) {
            // Passing false for retain means the denial is not remembered, so the page may ask
            // again later.
            case 0:
                ((GeolocationPermissions.Callback)this.target).invoke(((String)this.data), false, false);
                return;
            case 1: {
                Fragment fragment = (AntivirusMainActivity.ConfirmDeleteThreatDialogFragment) this.target;
                ThreatData threatData = (ThreatData) this.data;
                PresenterActivity activity = (AntivirusMainActivity) fragment.getActivity();
                // getActivity returns null once the fragment is detached, and then nothing is
                // deleted.
                if (activity != null) {
                    ((AntivirusPresenter) activity.presenterHolder.getPresenter()).deleteThreatFile(threatData);
                }
                return;
            }
            default: {
                ScanBigFilesActivity activity = (ScanBigFilesActivity) this.target;
                int[] filterTypes = (int[]) this.data;
                if (activity != null) {
                    // For a list dialog, i is the index of the tapped row, so the rows must line
                    // up with filterTypes; tapping the third row, i = 2, applies filterTypes[2].
                    int filterType = filterTypes[i];
                    String message = "==> onFilterTypeSelected: " + filterType;
                    ScanBigFilesActivity.LOG.debug(message);
                    // The filter is set before the scan restarts so the new list already uses
                    // it.
                    activity.typeFilter = filterType;
                    ((BigFilesListController) activity.presenterHolder.getPresenter()).startScan(activity.sizeFilter, activity.typeFilter);
                    TextView filterTypeView = activity.typeText;
                    String label;
                    // Values 0 to 7 each have their own label; anything else, for example 9, shows
                    // the unknown label.
                    switch (filterType) {
                        case 0:
                            label = activity.getString(R.string.text_all_types);
                            break;
                        case 1:
                            label = activity.getString(R.string.image);
                            break;
                        case 2:
                            label = activity.getString(R.string.video);
                            break;
                        case 3:
                            label = activity.getString(R.string.audio);
                            break;
                        case 4:
                            label = activity.getString(R.string.document);
                            break;
                        case 5:
                            label = activity.getString(R.string.archives);
                            break;
                        case 6:
                            label = activity.getString(R.string.apk);
                            break;
                        case 7:
                            label = activity.getString(R.string.text_other_types);
                            break;
                        default:
                            label = activity.getString(R.string.unknown);
                            break;
                    }
                    filterTypeView.setText(label);
                }
                return;
            }
        }
    }
}
