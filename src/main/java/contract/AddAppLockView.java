package contract;

import app.applock.adapter.Section;

import java.util.List;

import presenter.BaseView;

/**
 * The screen that picks apps to lock.
 */
public interface AddAppLockView extends BaseView {
    void showLoading();

    void showApps(List<Section> sections);

    void onLockedAppsSaved();
}
