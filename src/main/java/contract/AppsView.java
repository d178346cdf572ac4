package contract;

import android.content.Context;

import presenter.BaseView;

/** The single-app scan screen as its presenter sees it. */
public interface AppsView extends BaseView {

    Context getContext();

    void showAppUninstalled();

    void onAppIgnored();
}
