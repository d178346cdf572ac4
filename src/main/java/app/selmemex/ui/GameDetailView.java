/*
 * Callbacks to show one GameApp's details, or an empty state.
 */
package app.selmemex.ui;

import fancy.lib.gameassistant.model.GameApp;
import mvp.BasePresenter;

public interface GameDetailView extends BasePresenter {
    void showGameDetail(GameApp gameApp);
    void showEmpty();
}
