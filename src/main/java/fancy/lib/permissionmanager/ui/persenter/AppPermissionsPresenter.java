/*
 * Loads permission data for an AppPermissionsView on the shared executor. attachView fetches the
 * PermissionManager from the view's context. loadPermissions queues a task with the grantedStatus
 * value and that context, and returns without work if there is no view or no context. The handler
 * is on the main looper, so anything posted to it runs on the UI thread.
 */
package fancy.lib.permissionmanager.ui.persenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.emoji2.text.h_2;

import common.AppExecutors;

import permission.PermissionManager;

import ou.AppPermissionsContract;
import ou.AppPermissionsView;

import presenter.BaseView;

public class AppPermissionsPresenter extends mvp.PresenterBase implements AppPermissionsContract {

    public final Handler handler = new Handler(Looper.getMainLooper());

    public PermissionManager permissionManager;

    @Override
    public final void attachView(BaseView view) {
        AppPermissionsView appPermissionsView = (AppPermissionsView) view;
        permissionManager = PermissionManager.getInstance(appPermissionsView.getContext());
    }

    @Override
    public final void loadPermissions(String grantedStatus) {
        AppPermissionsView appPermissionsView = (AppPermissionsView) view;
        if (appPermissionsView == null) {
            return;
        }

        Context context = appPermissionsView.getContext();
        if (context == null) {
            return;
        }

        AppExecutors.executor.execute(new h_2(this, grantedStatus, context, 15));
    }

}
