package maincontract;

import mvp.BasePresenter;

/**
 * What the main screen asks of its presenter.
 */
public interface MainPresenterContract extends BasePresenter {
    void startCheckTask();

    void cancelTasks();

    void onResume();
}
