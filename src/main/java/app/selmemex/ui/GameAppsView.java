/*
 * Game apps list callbacks: show and hide a loading state, deliver the GameApp list, and supply a
 * Context.
 */
package app.selmemex.ui;

import android.content.Context;

import fancy.lib.gameassistant.model.GameApp;
import presenter.BaseView;

import java.util.List;

public interface GameAppsView extends BaseView {
    void showAppsLoading();
    void hideAppsLoading();
    void showGameApps(List<GameApp> appInfoList);
    Context getContext();
}
