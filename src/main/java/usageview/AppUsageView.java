package usageview;

import android.content.Context;

import presenter.BaseView;

/**
 * A page of the app diary.
 */
public interface AppUsageView extends BaseView {
    Context getContext();
}
