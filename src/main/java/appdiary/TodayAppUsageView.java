package appdiary;

import presenter.BaseView;
import signature.SignatureBatch;

/** The screen of today's app usage. */
public interface TodayAppUsageView extends BaseView {
    void showUsage(SignatureBatch usage);
}
