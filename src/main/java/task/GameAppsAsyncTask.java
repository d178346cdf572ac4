/*
 * Removes the given game apps through GameAppManager off the main thread. When the task completes,
 * it passes the same list to the listener, if one has been set.
 */
package task;

import android.content.Context;

import java.util.List;

import async.BaseAsyncTask;

import fancy.lib.gameassistant.model.GameApp;

import gameassistantdata.GameAppManager;

/**
 * Takes the given games off the game assistant in the background, then tells the listener.
 */
public final class GameAppsAsyncTask extends BaseAsyncTask<Void, Void, Void> {
    public interface Listener {
        void onGameAppsRemoved(List<GameApp> gameApps);
    }

    public final Context context;
    public final List<GameApp> gameApps;
    /**
     * Optional; if it is not set before completion, the removal goes unreported.
     */
    public Listener listener;

    public GameAppsAsyncTask(Context context, List<GameApp> gameApps) {
        // Keeps the application context so that the task holds no activity.
        this.context = context.getApplicationContext();
        this.gameApps = gameApps;
    }

    @Override
    public Void runInBackground(Void[] params) {
        GameAppManager.getInstance(context).removeGameApps(gameApps);
        return null;
    }

    @Override
    public void onTaskComplete(Void result) {
        if (listener != null) {
            listener.onGameAppsRemoved(gameApps);
        }
    }
}
