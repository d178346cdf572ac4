package tasks;

import fancy.lib.recentapp.ui.presenter.RecentAppMainPresenter;

/**
 * Reads the launches of the range and hands them to the presenter's list of apps.
 */
public final class AppUsagesRunnable implements Runnable {
    public final RecentAppMainPresenter presenter;
    public final long beginTime;
    public final long endTime;

    public AppUsagesRunnable(RecentAppMainPresenter presenter, long beginTime, long endTime) {
        this.presenter = presenter;
        this.beginTime = beginTime;
        this.endTime = endTime;
    }

    @Override
    public void run() {
        presenter.apps.postValue(presenter.usageHelper.getAppLaunches(beginTime, endTime));
    }
}
