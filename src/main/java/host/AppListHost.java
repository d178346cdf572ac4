package host;

import java.util.List;

import applist.AppListAdapter;

import model.AppInfo;

/** The screen that holds the app manager's app list tabs. */
public interface AppListHost {

    List<AppInfo> getAppList();

    boolean isLastUsedLoading();

    /** True while app sizes can't be read for want of usage access. */
    boolean isSizeLoading();

    AppListAdapter.Listener getAdapterListener();
}
