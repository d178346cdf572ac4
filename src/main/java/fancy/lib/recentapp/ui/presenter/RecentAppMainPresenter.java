/*
 * Holds the recent-apps screen state as LiveData: two selected indexes and three result lists,
 * handed out through the getters. Each load method turns one index into a time range with
 * UsageHelper.getTimeRange and queues background work on the shared executor, passing this
 * presenter along. attachView builds the UsageHelper from the view's context.
 */
package fancy.lib.recentapp.ui.presenter;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ironsource.ox_2;

import contract.RecentAppLaunchView;
import recentapp.RecentAppLaunchViewModel;

import java.util.Collections;
import java.util.List;

import appusage.AppLaunchItem;
import appusage.AppScreenItem;
import appusage.AppUsageEntry;

import mvp.PresenterBase;

import tasks.AppUsagesRunnable;
import tasks.ScreenTimesRunnable;

import common.AppExecutors;

import presenter.BaseView;

import usage.UsageHelper;

public class RecentAppMainPresenter extends PresenterBase implements RecentAppLaunchViewModel {

    public UsageHelper usageHelper;

    /**
     * Both indexes start at 2, so a load before any setter call still uses the range for index 2.
     */
    public final MutableLiveData<Integer> periodIndex = new MutableLiveData<>(2);
    public final MutableLiveData<Integer> tabIndex = new MutableLiveData<>(2);

    /**
     * Lists start empty rather than null, so observers can read them before any background result
     * arrives.
     */
    public final MutableLiveData<List<AppLaunchItem>> apps = new MutableLiveData<>(Collections.emptyList());
    public final MutableLiveData<List<AppScreenItem>> screenTimes = new MutableLiveData<>(Collections.emptyList());
    public final MutableLiveData<List<AppUsageEntry>> suggestions = new MutableLiveData<>(Collections.emptyList());

    @Override
    public void loadAppUsages() {
        Object value = tabIndex.getValue();
        // An unset value gives getTimeRange null instead of an Integer.
        Pair<Long, Long> timeRange = UsageHelper.getTimeRange((Integer) value);
        // Both bounds are read once and handed to both tasks, so launches and screen times cover
        // the same window.
        long beginTime = timeRange.first;
        long endTime = timeRange.second;

        // The work runs on the executor rather than the calling thread.
        AppExecutors.executor.execute(new AppUsagesRunnable(this, beginTime, endTime));
        AppExecutors.executor.execute(new ScreenTimesRunnable(this, beginTime, endTime));
    }

    @Override
    public void loadScreenTimes() {
        Object value = periodIndex.getValue();
        Pair<Long, Long> timeRange = UsageHelper.getTimeRange((Integer) value);
        // Unlike loadAppUsages, this keys the range off periodIndex and queues a single task that
        // receives the whole pair.
        AppExecutors.executor.execute(new ox_2(11, this, timeRange));
    }

    @Override
    public void attachView(BaseView baseView) {
        // The view must implement RecentAppLaunchView, or this cast throws ClassCastException.
        RecentAppLaunchView recentAppLaunchView = (RecentAppLaunchView) baseView;
        usageHelper = new UsageHelper(recentAppLaunchView.getContext());
    }

    @Override
    public void setPeriodIndex(int periodIndex) {
        // setValue must be called on the main thread; setting an index does not start a load by
        // itself.
        this.periodIndex.setValue(periodIndex);
    }

    @Override
    public void setTabIndex(int tabIndex) {
        this.tabIndex.setValue(tabIndex);
    }

    @Override
    public MutableLiveData<Integer> getPeriodIndex() {
        return periodIndex;
    }

    @Override
    public MutableLiveData<Integer> getTabIndex() {
        return tabIndex;
    }

    @Override
    public MutableLiveData<List<AppLaunchItem>> getApps() {
        return apps;
    }

    @Override
    public MutableLiveData<List<AppUsageEntry>> getSuggestions() {
        return suggestions;
    }

    @Override
    public MutableLiveData<List<AppScreenItem>> getScreenTimes() {
        return screenTimes;
    }
}
