package applockui;

import java.util.List;

import model.LockedAppInfo;
import presenter.BaseView;

/**
 * The disguise lock screen: the locked apps, each checked while it is disguised.
 */
public interface DisguiseLockView extends BaseView {
    void onAppsLoaded(List<LockedAppInfo> apps);

    void onAppsRefreshed(List<LockedAppInfo> apps);

    void setItemChecked(LockedAppInfo appInfo);

    void setItemUnchecked(LockedAppInfo appInfo);
}
