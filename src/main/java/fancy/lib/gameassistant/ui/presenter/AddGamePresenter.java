package fancy.lib.gameassistant.ui.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import app.selmemex.ui.GameDetailView;
import app.selmemex.ui.SelmeMexView;

import common.AppExecutors;

import fancy.lib.gameassistant.model.GameApp;

import gameassistantdata.GameAppManager;

import mvp.PresenterBase;

/**
 * Presenter of the add games screen: lists the apps that can be added and adds the chosen one.
 */
public class AddGamePresenter extends PresenterBase<SelmeMexView> implements GameDetailView {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final void addGame(GameApp gameApp) {
        showGameDetail(gameApp);
    }

    /** Adds the game, then takes it off the shown list. */
    @Override
    public final void showGameDetail(GameApp gameApp) {
        SelmeMexView v = view;
        if (v == null) {
            return;
        }
        Context context = v.getContext();
        AppExecutors.executor.execute(() -> {
            GameAppManager.getInstance(context).addGameApp(gameApp);
            mainHandler.post(() -> {
                SelmeMexView current = view;
                if (current != null) {
                    current.showGameAppDetail(gameApp);
                }
            });
        });
    }

    /** Loads the apps that are not added yet and shows them. */
    @Override
    public final void showEmpty() {
        SelmeMexView v = view;
        if (v == null) {
            return;
        }
        v.showLoading();
        Context context = v.getContext();
        AppExecutors.executor.execute(() -> {
            ArrayList<GameApp> apps = GameAppManager.getInstance(context).getCandidateApps();
            mainHandler.post(() -> {
                SelmeMexView current = view;
                if (current != null) {
                    current.showGameList(apps);
                }
            });
        });
    }
}
