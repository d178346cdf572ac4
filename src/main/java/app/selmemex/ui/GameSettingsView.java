/*
 * Callbacks to display one GameApp's settings and to confirm that they were saved.
 */
package app.selmemex.ui;

import fancy.lib.gameassistant.model.GameApp;
import mvp.BasePresenter;

public interface GameSettingsView extends BasePresenter {
    void showGameSettings(GameApp gameApp);
    void showSettingsSaved();
}
