package fancy.lib.gameassistant.ui.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;

import app.selmemex.ui.GameSelectView;
import app.selmemex.ui.GameSetupView;

import common.AppExecutors;

import fancy.lib.gameassistant.model.GameApp;

import gameassistantdata.GameAppManager;

import mvp.PresenterBase;

/**
 * Presenter of the remove games screen: lists the added games and removes the chosen ones.
 */
public class RemoveGamePresenter extends PresenterBase<GameSelectView> implements GameSetupView {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Removes the chosen games, then shows the games that are left. */
    @Override
    public final void showSetupGames(HashSet setupList) {
        GameSelectView v = view;
        if (v == null || setupList == null || setupList.isEmpty()) {
            return;
        }
        Context context = v.getContext();
        ArrayList<GameApp> removed = new ArrayList<GameApp>(setupList);
        AppExecutors.executor.execute(() -> {
            GameAppManager.getInstance(context).removeGameApps(removed);
            mainHandler.post(this::showSetupEmpty);
        });
    }

    /** Loads the added games in the background and shows them. */
    @Override
    public final void showSetupEmpty() {
        GameAssistantMainPresenter.showAddedGames(this, mainHandler);
    }
}
