package ou;

import mvp.BasePresenter;

/**
 * The presenter of the permission manager's list of apps.
 */
public interface PermissionManagerAppContract extends BasePresenter {
    /** Loads the installed apps with their sensitive permissions, off the main thread. */
    void loadData();
}
