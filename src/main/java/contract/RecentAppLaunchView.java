package contract;

import android.content.Context;

import presenter.BaseView;

/**
 * The recent apps screen.
 */
public interface RecentAppLaunchView extends BaseView {
    Context getContext();
}
