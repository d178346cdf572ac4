package kp;

import java.util.HashMap;

import mvp.BasePresenter;

public interface BreakInAlertListPresenterContract extends BasePresenter {
    void loadAlerts();

    void clearAlerts();

    /**
     * The map holds alert ids with their photo paths.
     */
    void deleteAlerts(HashMap alerts);

    void deleteAlert(int position, long alertId, String photoPath);
}
