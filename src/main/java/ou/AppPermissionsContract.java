package ou;

import mvp.BasePresenter;

/**
 * The presenter of the permissions of one app.
 */
public interface AppPermissionsContract extends BasePresenter {
    /** Loads the permissions the package asks for, split into sensitive and normal groups. */
    void loadPermissions(String packageName);
}
