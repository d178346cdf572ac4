/*
 * A second dialog button handler built the same way: a constructor fixes an integer type and a
 * target, and onClick casts the target according to type and runs that dialog's action. The
 * actions include requesting runtime permissions, confirming a JavaScript prompt, cancelling HTTP
 * authentication, proceeding past an SSL error, closing screens, switching the permission list
 * filter, clearing browser cookies and cancelling photo or video compression. Types 0 to 11 have
 * their own cases, and any other value treats the target as a VideoCompressingActivity. A target
 * of the wrong class throws ClassCastException when the button is clicked.
 */
package app.dialog;

import android.content.DialogInterface;
import android.webkit.CookieManager;
import android.webkit.HttpAuthHandler;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.widget.Toast;

import app.permission.ui2.AppPermissionAdapter;

import browser.BrowserCookies;
import browser.CookiesRemovedCallback;

import com.welvelix.common.runtimepermissionguide.ui.RuntimePermissionRequestActivity;
import com.welvelix.common.ui.dialog.ProgressDialogFragment;

import common.AppExecutors;
import logging.Logger;

import fancy.lib.applock.ui.activity.AppLockMainActivity;
import fancy.lib.emptyfolder.ui.activity.sd.RequireDocumentApiForSDCardActivity;
import fancy.lib.main.ui.activity.SuggestOneSaleActivity;
import fancy.lib.networkspeed.ui.activity.PrepareNetworkSpeedTestActivity;
import fancy.lib.permissionmanager.ui.activity.AppPermissionsActivity;
import fancy.lib.jalrivia.ui.activity.PhotoCompressingActivity;
import fancy.lib.securebrowser.ui.activity.WebBrowserSettingsActivity;
import fancy.lib.videocompress.ui.activity.VideoCompressingActivity;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import fancy.lib.jalrivia.ui.presenter.PhotoCompressingPresenter;

import i4.IndexedRunnable;

import contract.CompressingView;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;

    /**
     * The arguments come as target then type, the reverse of the field order, so callers must pass
     * the object first.
     */
    public DialogClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int type = this.type;
        Object target = this.target;
        // Each type handles the button of a different dialog or web view prompt.
        switch (type) {
            case 0:
                RuntimePermissionRequestActivity runtimePermissionRequestActivity = (RuntimePermissionRequestActivity) ((RuntimePermissionRequestActivity.SuggestGrantRuntimePermissionDialogFragment) target).getActivity();
                // Permissions are requested only while the activity is not finishing.
                if (!runtimePermissionRequestActivity.isFinishing()) {
                    Logger logger = RuntimePermissionRequestActivity.LOG;
                    runtimePermissionRequestActivity.requestRuntimePermissions();
                    return;
                }
                return;
            // For the progress dialog the click does nothing except a null check of the target
            // through getClass.
            case 1:
                ((ProgressDialogFragment) target).getClass();
                return;
            // JsResult.confirm reports the JavaScript dialog to the WebView as accepted.
            case 2:
                ((JsResult) target).confirm();
                return;
            // HttpAuthHandler.cancel makes the WebView drop the request that asked for
            // credentials.
            case 3:
                ((HttpAuthHandler) target).cancel();
                return;
            case 4:
                AppLockMainActivity.ToolbarStartedDialogFragment toolbarStartedDialogFragment = (AppLockMainActivity.ToolbarStartedDialogFragment) target;
                toolbarStartedDialogFragment.dismissSafely(toolbarStartedDialogFragment.getActivity());
                return;
            case 5:
                RequireDocumentApiForSDCardActivity.RequireDocumentApiDialog requireDocumentApiDialog = (RequireDocumentApiForSDCardActivity.RequireDocumentApiDialog) target;
                // Result code 0 is Activity.RESULT_CANCELED, so the caller receives the request as
                // cancelled before the activity finishes.
                requireDocumentApiDialog.getActivity().setResult(0);
                requireDocumentApiDialog.getActivity().finish();
                return;
            case 6:
                ((SuggestOneSaleActivity) ((SuggestOneSaleActivity.ExitOfferDialog) target).getActivity()).finish();
                return;
            case 7:
                PrepareNetworkSpeedTestActivity.WifiUnavailableDialogFragment wifiUnavailableDialogFragment = (PrepareNetworkSpeedTestActivity.WifiUnavailableDialogFragment) target;
                PrepareNetworkSpeedTestActivity prepareNetworkSpeedTestActivity = (PrepareNetworkSpeedTestActivity) wifiUnavailableDialogFragment.getActivity();
                if (prepareNetworkSpeedTestActivity != null) {
                    // The dialog is dismissed before its activity finishes.
                    wifiUnavailableDialogFragment.dismissSafely(prepareNetworkSpeedTestActivity);
                    prepareNetworkSpeedTestActivity.finish();
                    return;
                }
                return;
            case 8:
                AppPermissionsActivity appPermissionsActivity = (AppPermissionsActivity) ((AppPermissionsActivity.PermissionStatusDialog) target).getActivity();
                if (appPermissionsActivity != null) {
                    // Item 0 selects filter mode 0, and any other item selects mode 1; for
                    // example, which = 2 also gives 1.
                    int newFilterMode = which == 0 ? 0 : 1;
                    int currentFilterMode = appPermissionsActivity.filterMode;
                    // If the chosen mode equals the current one, nothing is refreshed or scrolled.
                    if (currentFilterMode != newFilterMode) {
                        appPermissionsActivity.filterMode = newFilterMode;
                        if (newFilterMode == 0) {
                            AppPermissionAdapter appPermissionAdapter = appPermissionsActivity.adapter;
                            // Mode 0 sets the adapter's own groups again with true and redraws the
                            // whole list.
                            appPermissionAdapter.setGroups(appPermissionAdapter.groups, true);
                            appPermissionAdapter.notifyDataSetChanged();
                            appPermissionsActivity.permissionsList.scrollToPosition(0);
                            return;
                        } else if (newFilterMode != 1) {
                            return;
                        } else {
                            // Mode 1 lets the adapter show granted permissions; both modes then
                            // scroll back to the first row.
                            appPermissionsActivity.adapter.showGrantedPermissions();
                            appPermissionsActivity.permissionsList.scrollToPosition(0);
                            return;
                        }
                    }
                    return;
                }
                return;
            case 9:
                PhotoCompressingActivity photoCompressingActivity = (PhotoCompressingActivity) ((PhotoCompressingActivity.ConfirmExitDialog) target).getActivity();
                // The compressing flag is cleared first, and only then is the presenter asked to
                // cancel the running compression.
                if (photoCompressingActivity != null) {
                    photoCompressingActivity.isCompressing = false;
                    ((PhotoCompressingPresenter) photoCompressingActivity.presenterHolder.getPresenter()).cancelCompress();
                    return;
                }
                return;
            case 10:
                WebBrowserSettingsActivity webBrowserSettingsActivity = (WebBrowserSettingsActivity) ((WebBrowserSettingsActivity.ClearCookiesDialog) target).getActivity();
                if (webBrowserSettingsActivity != null) {
                    Logger cookieLogger = BrowserCookies.LOG;
                    CookieManager instance = CookieManager.getInstance();
                    // The platform's removeAllCookies runs asynchronously and reports to the
                    // callback, so the toast below can appear before removal has finished.
                    instance.removeAllCookies(new CookiesRemovedCallback());
                    // Queues a task built from the same CookieManager on the shared background
                    // executor.
                    AppExecutors.backgroundExecutor.execute(new IndexedRunnable(instance, 22));
                    Toast.makeText(webBrowserSettingsActivity, R.string.toast_browser_cookies_cleared, Toast.LENGTH_LONG).show();
                    return;
                }
                return;
            // SslErrorHandler.proceed tells the WebView to load the page despite the certificate
            // error.
            case 11:
                ((SslErrorHandler) target).proceed();
                return;
            // Handles every type above 11: it cancels video compression through the activity's
            // presenter.
            default:
                ((CompressingView) ((VideoCompressingActivity) target).presenterHolder.getPresenter()).cancelCompression();
                return;
        }
    }
}
