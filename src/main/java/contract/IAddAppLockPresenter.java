/*
 * Declares the app picker presenter's calls: list the apps, then save a chosen set.
 */
package contract;

import java.util.Set;

import model.AppInfo;
import mvp.BasePresenter;

public interface IAddAppLockPresenter extends BasePresenter {
    void loadApps();

    void saveLockedApps(Set<AppInfo> selectedApps);
}
