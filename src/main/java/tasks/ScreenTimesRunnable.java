package tasks;

import fancy.lib.recentapp.ui.presenter.RecentAppMainPresenter;

/**
 * Reads each app's screen time and the foreground sessions of the range for the presenter.
 */
public final class ScreenTimesRunnable implements Runnable {
    public final RecentAppMainPresenter presenter;
    public final long beginTime;
    public final long endTime;

    public ScreenTimesRunnable(RecentAppMainPresenter presenter, long beginTime, long endTime) {
        this.presenter = presenter;
        this.beginTime = beginTime;
        this.endTime = endTime;
    }

    @Override
    public void run() {
        presenter.screenTimes.postValue(presenter.usageHelper.getScreenTimes(beginTime, endTime));
        presenter.suggestions.postValue(presenter.usageHelper.getUsageEntries(beginTime, endTime));
    }
}
