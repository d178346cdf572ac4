package ou;

import mvp.BasePresenter;

/**
 * The presenter of the permission manager's list of sensitive permissions.
 */
public interface PermissionManagerLabelContract extends BasePresenter {
    /** Loads one section per sensitive permission, holding the apps that ask for it. */
    void loadLabels();
}
