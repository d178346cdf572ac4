package fancy.lib.gameassistant.ui.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import app.selmemex.ui.GameSelectView;
import app.selmemex.ui.GameSettingsView;

import common.AppExecutors;

import fancy.lib.gameassistant.model.GameApp;

import gameassistantdata.GameAppManager;

import logging.Logger2;

import mvp.PresenterBase;

/**
 * Presenter of the game assistant's main screen: loads the added games.
 */
public class GameAssistantMainPresenter extends PresenterBase<GameSelectView> implements GameSettingsView {
    public static final Logger2 logger = Logger2.create(GameAssistantMainPresenter.class);
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** A game was started from the list. */
    @Override
    public final void showGameSettings(GameApp gameApp) {
        logger.debug("==> start game " + gameApp.packageName);
    }

    /** Reloads the added games in the background and shows them. */
    @Override
    public final void showSettingsSaved() {
        showAddedGames(this, mainHandler);
    }

    /** Loads the added games in the background and shows them on the presenter's view, if it has one then. */
    static void showAddedGames(PresenterBase<GameSelectView> presenter, Handler mainHandler) {
        GameSelectView v = presenter.view;
        if (v == null) {
            return;
        }
        Context context = v.getContext();
        AppExecutors.executor.execute(() -> {
            ArrayList<GameApp> games = GameAppManager.getInstance(context).getGameApps();
            mainHandler.post(() -> {
                GameSelectView current = presenter.view;
                if (current != null) {
                    current.showSelectedGames(games);
                }
            });
        });
    }
}
