/*
 * A dialog button handler whose one onClick method branches on an integer type and acts on a
 * target object stored at construction. The actions are ending a permission request, cancelling a
 * JavaScript or SSL prompt from a web view, passing the click to an ad presenter, deleting
 * selected duplicate files or screenshots, leaving a license upgrade screen, and choosing a
 * network traffic sort order. Each branch casts the target without checking, so the target's class
 * must match the type, or the click throws ClassCastException. Any type outside 0 to 6 treats the
 * target as an SslErrorHandler.
 */
package app.dialog;

import android.content.DialogInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;

import duplicateadapter.DuplicateFilesAdapter;

import app.view.contract.ResultView;

import com.welvelix.common.runtimepermissionguide.ui.RuntimePermissionRequestActivity;
import com.vungle.ads.internal.presenter.NativeAdPresenter;

import logging.Logger;

import duplicatemodel.DuplicateFileGroup;

import fancy.lib.duplicatefiles.ui.activity.DuplicateFilesMainActivity;
import fancy.lib.main.ui.activity.AppLicenseUpgradeActivity;
import fancy.lib.networktraffic.ui.activity.NetworkTrafficMainActivity;
import fancy.lib.screenshotclean.ui.activity.ScreenshotMainActivity;

import java.util.HashSet;

import nv.ScreenshotMainPresenterContract;

public final class ActionClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 6 have their own cases, and every other value falls to
     * the SSL branch.
     */
    public final int type;
    /**
     * Depending on type, this is a dialog fragment, a JsResult, a presenter or an SslErrorHandler.
     */
    public final Object target;

    public ActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Only types 2 and 5 read which; the other branches act the same whichever button was pressed.
     */
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int type = this.type;
        int index = 0;
        Object target = this.target;
        switch (type) {
            case 0:
                RuntimePermissionRequestActivity runtimePermissionRequestActivity = (RuntimePermissionRequestActivity) ((RuntimePermissionRequestActivity.SuggestGrantRuntimePermissionDialogFragment) target).getActivity();
                // A finishing activity is left alone, so the dialog is not dismissed and the
                // request is not ended a second time.
                if (!runtimePermissionRequestActivity.isFinishing()) {
                    runtimePermissionRequestActivity.dismissDialogFragment("SuggestGrantRuntimePermissionDialogFragment");
                    // The dialog is dismissed by its tag before the request is ended with a false
                    // result.
                    runtimePermissionRequestActivity.finishRequest(false);
                    return;
                }
                return;
            // JsResult.cancel reports the JavaScript dialog to the WebView as dismissed.
            case 1:
                ((JsResult) target).cancel();
                return;
            case 2:
                // Passes the dialog and the pressed button index on to a static method of the
                // presenter.
                NativeAdPresenter.a((NativeAdPresenter) target, dialogInterface, which);
                return;
            case 3:
                DuplicateFilesMainActivity.ConfirmDeleteDialog confirmDeleteDialog = (DuplicateFilesMainActivity.ConfirmDeleteDialog) target;
                DuplicateFilesMainActivity duplicateFilesMainActivity = (DuplicateFilesMainActivity) confirmDeleteDialog.getActivity();
                Logger duplicateLogger = DuplicateFilesMainActivity.LOG;
                ResultView resultView = (ResultView) duplicateFilesMainActivity.presenterHolder.getPresenter();
                DuplicateFilesAdapter groupedListAdapter = duplicateFilesMainActivity.adapter;
                // getClass is called only to throw NullPointerException early if the adapter is
                // null.
                groupedListAdapter.getClass();
                // The selected files of every group are merged into one set, so a file picked in
                // two groups is passed once: groups selecting {a,b} and {b,c} give {a,b,c}.
                HashSet hashSet = new HashSet();
                int size = groupedListAdapter.groups.size();
                while (index < size) {
                    hashSet.addAll(((DuplicateFileGroup) groupedListAdapter.getGroup(index)).selectedFiles);
                    index++;
                }
                // The presenter behind the activity carries out the deletion of the merged set.
                resultView.deleteFiles(hashSet);
                return;
            case 4:
                AppLicenseUpgradeActivity.ConfirmExitLicenseUpgradeDialog confirmExitLicenseUpgradeDialog = (AppLicenseUpgradeActivity.ConfirmExitLicenseUpgradeDialog) target;
                AppLicenseUpgradeActivity appLicenseUpgradeActivity = (AppLicenseUpgradeActivity) confirmExitLicenseUpgradeDialog.getActivity();
                // getActivity returns null once the fragment is detached, and in that case nothing
                // is finished.
                if (appLicenseUpgradeActivity != null) {
                    appLicenseUpgradeActivity.finish();
                    return;
                }
                return;
            case 5:
                NetworkTrafficMainActivity.SortTypeDialog sortTypeDialog = (NetworkTrafficMainActivity.SortTypeDialog) target;
                NetworkTrafficMainActivity networkTrafficMainActivity = (NetworkTrafficMainActivity) sortTypeDialog.getActivity();
                // Same null guard as above; here which is the index of the tapped list item.
                if (networkTrafficMainActivity != null) {
                    // The first option maps to sort type 1, the second to 0, any other to 2.
                    int sortType = which != 0 ? which != 1 ? 2 : 0 : 1;
                    Logger trafficLogger = NetworkTrafficMainActivity.LOG;
                    networkTrafficMainActivity.setSortType(sortType, false);
                    return;
                }
                return;
            case 6:
                ScreenshotMainActivity.ConfirmDeleteDialog screenshotDeleteDialog = (ScreenshotMainActivity.ConfirmDeleteDialog) target;
                ScreenshotMainActivity screenshotMainActivity = (ScreenshotMainActivity) screenshotDeleteDialog.getActivity();
                // Passes the adapter's current screenshot selection to the presenter for deletion.
                if (screenshotMainActivity != null) {
                    ((ScreenshotMainPresenterContract) screenshotMainActivity.presenterHolder.getPresenter()).deleteItems(screenshotMainActivity.adapter.getSelectedScreenshots());
                    return;
                }
                return;
            // Handles every type outside 0 to 6; SslErrorHandler.cancel tells the WebView not to
            // load the page that has the certificate error.
            default:
                ((SslErrorHandler) target).cancel();
                return;
        }
    }
}
