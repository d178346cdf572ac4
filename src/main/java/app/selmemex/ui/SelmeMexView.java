package app.selmemex.ui;

import android.content.Context;

import fancy.lib.gameassistant.model.GameApp;
import presenter.BaseView;

import java.util.ArrayList;

/**
 * Game assistant screen callbacks. The list is passed as a raw ArrayList.
 */
public interface SelmeMexView extends BaseView {
    void showLoading();
    void showGameList(ArrayList gameList);
    void showGameAppDetail(GameApp gameApp);
    Context getContext();
}
