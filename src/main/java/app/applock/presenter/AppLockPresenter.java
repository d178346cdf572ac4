package app.applock.presenter;

import app.applock.adapter.HeaderItem;
import mvp.BasePresenter;

/**
 * The presenter of the locked app list.
 */
public interface AppLockPresenter extends BasePresenter {
    void handleHeaderAction(HeaderItem headerItem);
}
