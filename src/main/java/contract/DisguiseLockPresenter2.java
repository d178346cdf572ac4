package contract;

import mvp.BasePresenter;

public interface DisguiseLockPresenter2 extends BasePresenter {
    void selectAll();

    void deselectAll();
}
