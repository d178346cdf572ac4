/*
 * Game assistant screen: show a loading state, then a GameApp list or one entry's detail, with
 * getContext supplying a Context.
 */
package app.selmemex.ui;

import android.content.Context;

import fancy.lib.gameassistant.model.GameApp;
import presenter.BaseView;

import java.util.ArrayList;

/**
 * Game assistant screen callbacks.
 */
public interface SelmeMexView extends BaseView {
    void showLoading();
    void showGameList(ArrayList<GameApp> gameList);
    void showGameAppDetail(GameApp gameApp);
    Context getContext();
}
