package contract;

import mvp.BasePresenter;

/** Starts a virus pattern update for its screen. */
public interface VirusPatternUpdater extends BasePresenter {

    void startUpdate();
}
