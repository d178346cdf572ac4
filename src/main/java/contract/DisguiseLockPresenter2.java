/*
 * Declares a presenter's selection calls over locked apps: all, none or one.
 */
package contract;

import model.LockedAppInfo;
import mvp.BasePresenter;

public interface DisguiseLockPresenter2 extends BasePresenter {
    void selectAll();

    void deselectAll();

    void toggleApp(LockedAppInfo app);
}
