/*
 * Receives the chosen GameApp list to display and supplies a Context to callers that need one.
 */
package app.selmemex.ui;

import android.content.Context;

import fancy.lib.gameassistant.model.GameApp;

import java.util.ArrayList;

import presenter.BaseView;

/**
 * Callbacks for the selected games.
 */
public interface GameSelectView extends BaseView {
    void showSelectedGames(ArrayList<GameApp> selectedList);
    Context getContext();
}
