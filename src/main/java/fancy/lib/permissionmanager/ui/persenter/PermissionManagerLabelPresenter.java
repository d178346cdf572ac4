/*
 * Loads labels for a PermissionManagerLabelView on the shared executor. attachView sets up the
 * same way as the app presenter: a main-looper handler and the PermissionManager from the view's
 * context, both null until attachView runs.
 */
package fancy.lib.permissionmanager.ui.persenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import common.AppExecutors;

import permission.PermissionManager;

import mvp.PresenterBase;

import ou.PermissionManagerLabelContract;
import ou.PermissionManagerLabelView;

import presenter.BaseView;

import app.actions.ActionRunnable2;

public class PermissionManagerLabelPresenter extends PresenterBase implements PermissionManagerLabelContract {
    public PermissionManager permissionManager;
    public Handler handler;

    @Override
    public final void attachView(BaseView view) {
        PermissionManagerLabelView permissionManagerAppView = (PermissionManagerLabelView) view;
        handler = new Handler(Looper.getMainLooper());
        permissionManager = PermissionManager.getInstance(permissionManagerAppView.getContext());
    }

    @Override
    public final void loadLabels() {
        PermissionManagerLabelView permissionManagerAppView = (PermissionManagerLabelView) view;
        // Returns without work when there is no view or its context is null; the context is only
        // checked here, while the task gets the presenter and the view.
        if (permissionManagerAppView != null) {
            Context context = permissionManagerAppView.getContext();
            if (context != null) {
                AppExecutors.executor.execute(new ActionRunnable2(22, this, permissionManagerAppView));
            }
        }
    }

}
