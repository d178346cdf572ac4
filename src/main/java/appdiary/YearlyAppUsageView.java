package appdiary;

import presenter.BaseView;
import usagestats.YearlyUsageData;

/** The screen of the year's app usage. */
public interface YearlyAppUsageView extends BaseView {
    void showYearlyUsage(YearlyUsageData usage);
}
