/*
 * Passes one result to one of two fixed reactions chosen by type. Type 0 receives the recent-apps
 * view model and subscribes the screen-time fragment to its period, screen-time and suggestion
 * data, handing the given TextView to the period observer. Any other type receives a Wi-Fi risk
 * item, queues UI work on the presenter's handler and passes the item on to a downstream consumer.
 */
package app.brinelia;

import android.widget.TextView;

import permissionmanager.ui.ActionHandler;
import app.callback.CallbackAdapter2;
import app.ui.listener2.CallbackAdapter;

import c3.ResultConsumer;

import recentapp.RecentAppLaunchViewModel;

import fancy.lib.videocompress.ui.activity.UiTaskRunnable;
import fancy.lib.wifisecurity.ui.presenter.WifiSecurityMainPresenter;

import wifi.WifiRiskItem;

public final class ObserverAction implements ResultConsumer {
    public final int type;
    public final Object target;
    public final Object argument;

    public ObserverAction(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                RecentAppScreenFragment recentAppScreenFragment = (RecentAppScreenFragment) this.target;
                TextView textView = (TextView) this.argument;
                RecentAppLaunchViewModel recentAppLaunchViewModel = (RecentAppLaunchViewModel) obj;
                int i = RecentAppScreenFragment.DEFAULT_FILTER;
                recentAppScreenFragment.getClass();
                // Observers are tied to the view lifecycle owner, so LiveData stops delivering
                // once the fragment's view is destroyed.
                recentAppLaunchViewModel.getPeriodIndex().observe(recentAppScreenFragment.getViewLifecycleOwner(), new ActionHandler(11, recentAppScreenFragment, textView));
                recentAppLaunchViewModel.getScreenTimes().observe(recentAppScreenFragment.getViewLifecycleOwner(), new CallbackAdapter2(recentAppScreenFragment, 24));
                recentAppLaunchViewModel.getSuggestions().observe(recentAppScreenFragment.getViewLifecycleOwner(), new CallbackAdapter(recentAppScreenFragment, 2));
                return;
            default:
                WifiSecurityMainPresenter wifiSecurityMainPresenter = (WifiSecurityMainPresenter) this.target;
                ResultConsumer resultConsumer = (ResultConsumer) this.argument;
                WifiRiskItem wifiRiskItem = (WifiRiskItem) obj;
                // post only queues the task, so the item reaches the downstream consumer without
                // waiting for that task to run.
                wifiSecurityMainPresenter.handler.post(new UiTaskRunnable(4, wifiSecurityMainPresenter, wifiRiskItem));
                resultConsumer.accept(wifiRiskItem);
                return;
        }
    }
}
