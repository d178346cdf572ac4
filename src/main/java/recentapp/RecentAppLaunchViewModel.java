package recentapp;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import appusage.AppLaunchItem;
import appusage.AppScreenItem;
import appusage.AppUsageEntry;
import mvp.BasePresenter;

/**
 * The recent apps screen's data, shared by its launches and screen time tabs. The tab index is the
 * stat duration of the launches tab, the period index that of the screen time tab (1 last hour,
 * 2 today, 3 yesterday, 4 last week).
 */
public interface RecentAppLaunchViewModel extends BasePresenter {
    void loadAppUsages();

    void loadScreenTimes();

    void setPeriodIndex(int periodIndex);

    void setTabIndex(int tabIndex);

    MutableLiveData<Integer> getPeriodIndex();

    MutableLiveData<Integer> getTabIndex();

    /** The apps with their launch counts, for the launches tab. */
    MutableLiveData<List<AppLaunchItem>> getApps();

    /** The foreground sessions of the period, for the screen time chart. */
    MutableLiveData<List<AppUsageEntry>> getSuggestions();

    /** The screen time of each app over the period. */
    MutableLiveData<List<AppScreenItem>> getScreenTimes();
}
