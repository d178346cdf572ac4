/*
 * Presenter for a clean-contract screen. On start it shows the loading state when clean-level
 * colors exist, then shows the result page and an error dialog, and subscribes to EventBus. While
 * it is registered, a colors Marker event shows loading again, and new-game install or remove
 * events show the error dialog while the "main" new-game indicator flag is true or not stored.
 * Registration happens in onStart and ends in onStop, so events reach it only between those two
 * calls.
 */
package fancy.lib.main.ui.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import app.mvp.contract.CleanContractView;

import gameboost.NewGameInstallEvent;
import gameboost.NewGameRemoveEvent;

import app.core.JunkCleanColors;

import logging.Logger2;

import mvp.PresenterBase;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdvancedPresenter extends PresenterBase<CleanContractView> {
    static {
        Logger2.create(AdvancedPresenter.class);
    }

    @Override
    public final void onStart() {
        // The view is read once; a null view means none is attached, and nothing is shown or
        // registered.
        CleanContractView view = this.view;
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        JunkCleanColors junkCleanColors = JunkCleanColors.getInstance(context);
        // showLoading runs only when clean-level colors are available; otherwise the loading state
        // is left unchanged.
        if (junkCleanColors.getCleanLevelColors(context) != null) {
            view.showLoading();
        }

        view.showResultPage();

        // The game booster flags are read here, but their values are not used further
        boolean shouldRemindNewGames = false;
        SharedPreferences preferences = context.getSharedPreferences("game_booster", Context.MODE_PRIVATE);
        if (preferences != null) {
            shouldRemindNewGames = preferences.getBoolean("should_remind_new_games", false);
        }
        if (!shouldRemindNewGames) {
            boolean hasOpenedGameBoost = false;
            SharedPreferences p = context.getSharedPreferences("game_booster", Context.MODE_PRIVATE);
            if (p != null) {
                hasOpenedGameBoost = p.getBoolean("has_opened_game_boost", false);
            }
            if (!hasOpenedGameBoost) {
                boolean hasInitGameList = false;
                SharedPreferences p2 = context.getSharedPreferences("game_booster", Context.MODE_PRIVATE);
                if (p2 != null) {
                    hasInitGameList = p2.getBoolean("has_init_games", false);
                }
            }
        }
        view.showErrorDialog();
        // EventBus rejects a second registration of the same subscriber, so this check lets
        // onStart run again after a restart without throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public final void onStop() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIndexColorsUpdateEvent(final JunkCleanColors.Marker updateEvent) {
        CleanContractView view = this.view;
        if (view == null) {
            return;
        }
        view.showLoading();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewGameInstallEvent(NewGameInstallEvent event) {
        CleanContractView view = this.view;
        if (view == null) {
            return;
        }
        // The flag defaults to true, so with no stored value the dialog is shown on every install
        // event.
        SharedPreferences preferences = view.getContext().getSharedPreferences("main", Context.MODE_PRIVATE);
        boolean isFirstEnterGameBoost = true;
        if (preferences != null) {
            isFirstEnterGameBoost = preferences.getBoolean("should_check_to_show_indicator_for_new_games", true);
        }
        if (isFirstEnterGameBoost) {
            view.showErrorDialog();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewGameRemoveEvent(NewGameRemoveEvent event) {
        CleanContractView view = this.view;
        if (view == null) {
            return;
        }
        SharedPreferences preferences = view.getContext().getSharedPreferences("main", Context.MODE_PRIVATE);
        // The same rule as the install handler: the dialog is shown unless the flag has been
        // stored as false.
        boolean shouldShow = true;
        if (preferences != null) {
            shouldShow = preferences.getBoolean("should_check_to_show_indicator_for_new_games", true);
        }
        if (shouldShow) {
            view.showErrorDialog();
        }
    }
}
