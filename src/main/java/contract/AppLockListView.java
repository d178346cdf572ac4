package contract;

import app.applock.adapter.HeaderItem;

import java.util.List;

import model.AppInfo;
import presenter.BaseView;

/**
 * The list of locked apps, with a header that asks for the next setup step.
 */
public interface AppLockListView extends BaseView {
    void showAppList(List<AppInfo> apps);

    void showAppLockInfo(HeaderItem headerItem);

    void showLockEnabled(boolean enabled);
}
