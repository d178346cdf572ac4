package contract;

import android.content.Context;

import java.util.List;

import presenter.BaseView;

/** The antivirus ignore list screen. */
public interface IgnoreListView extends BaseView {

    Context getContext();

    void showIgnoredApps(List apps);
}
