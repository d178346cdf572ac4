/*
 * Click handler for the permission guide's continue button. When the activity's required
 * permissions are already held, it completes the guide at once. Otherwise it requests them, and
 * the guide is completed only from the callback, and only when the permissions are granted.
 */
package app.applock.listener;

import android.view.View;

import fancy.lib.applock.ui.activity.BreakInAlertPermissionGuideActivity;

import permission.PermissionManager;

public final class BreakInAlertPermissionGuideContinueListener implements View.OnClickListener {
    public final BreakInAlertPermissionGuideActivity activity;

    public BreakInAlertPermissionGuideContinueListener(BreakInAlertPermissionGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A denied request leaves the guide open, so the user can tap continue again.
        if (!activity.permissionGuideHelper.hasPermissions(activity.requiredPermissions)) {
            activity.permissionGuideHelper.requestPermissions(activity.requiredPermissions,
                    new PermissionManager.PermissionResultCallback() {
                        @Override
                        public void onPermissionResult(boolean permissionGranted) {
                            if (permissionGranted) {
                                BreakInAlertPermissionGuideActivity.completeGuide(activity);
                            }
                        }
                    }, true, false);

            // The flag is raised only on the request path, never when the permissions are already
            // held.
            activity.passLockForNextStop = true;
        } else {
            BreakInAlertPermissionGuideActivity.completeGuide(activity);
        }
    }
}
