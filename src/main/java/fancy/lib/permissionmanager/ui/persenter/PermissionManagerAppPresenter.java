/*
 * Loads data for a PermissionManagerAppView on the shared executor. attachView creates the
 * main-looper handler and fetches the PermissionManager from the view's context; both fields stay
 * null until it runs.
 */
package fancy.lib.permissionmanager.ui.persenter;

import android.os.Handler;
import android.os.Looper;

import common.AppExecutors;

import com.ironsource.xw_2;

import permission.PermissionManager;

import mvp.PresenterBase;

import ou.PermissionManagerAppContract;
import ou.PermissionManagerAppView;

import presenter.BaseView;

public class PermissionManagerAppPresenter extends PresenterBase implements PermissionManagerAppContract {
    public PermissionManager permissionManager;
    public Handler handler;

    @Override
    public final void attachView(BaseView view) {
        PermissionManagerAppView permissionManagerAppView = (PermissionManagerAppView) view;
        handler = new Handler(Looper.getMainLooper());
        permissionManager = PermissionManager.getInstance(permissionManagerAppView.getContext());
    }

    @Override
    public final void loadData() {
        // Queues the task with no view or context check, unlike the label and permission
        // presenters.
        AppExecutors.executor.execute(new xw_2(this, 24));
    }
}
