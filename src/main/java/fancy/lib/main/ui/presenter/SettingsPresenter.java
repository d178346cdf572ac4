/*
 * Presenter with no view contract or behavior beyond PresenterBase.
 */
package fancy.lib.main.ui.presenter;

import mvp.PresenterBase;

public class SettingsPresenter extends PresenterBase<Object> {
}
