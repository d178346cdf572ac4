/*
 * Callbacks to show the set of games being set up, or an empty state.
 */
package app.selmemex.ui;

import java.util.HashSet;

import mvp.BasePresenter;

public interface GameSetupView extends BasePresenter {
    void showSetupGames(HashSet setupList);
    void showSetupEmpty();
}
