/*
 * Ties a context-contract view's loading state to clean-level colors. It registers with EventBus
 * in onStart and unregisters in onStop, so Marker events are handled only while the presenter is
 * started.
 */
package fancy.lib.main.ui.presenter;

import app.mvp.contract.ContextContractView;

import app.core.JunkCleanColors;

import mvp.PresenterBase;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter for a ContextContractView. It only refreshes the loading state from clean-level
 * colors, at start and on every Marker event.
 */
public class MorePresenter extends PresenterBase<ContextContractView> {
    @Override
    public final void onStart() {
        ContextContractView view = this.view;
        if (view == null) {
            return;
        }
        JunkCleanColors junkCleanColors = JunkCleanColors.getInstance(view.getContext());
        if (junkCleanColors.getCleanLevelColors(view.getContext()) != null) {
            view.showLoading();
        }

        // Guarded because EventBus throws when the same subscriber registers twice, which a
        // repeated onStart would otherwise cause.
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
        // Events that arrive with no attached view are dropped by this null check.
        ContextContractView view = this.view;
        if (view == null) {
            return;
        }
        view.showLoading();
    }
}
