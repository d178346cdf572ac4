package contract;

import java.util.ArrayList;
import java.util.HashSet;

import presenter.BaseView;

/**
 * The first setup screen: the apps to lock, the suggested ones selected.
 */
public interface InitAppLockView extends BaseView {
    void onAppsLoading();

    void onLockableAppsLoaded(ArrayList apps, HashSet suggestedApps);
}
