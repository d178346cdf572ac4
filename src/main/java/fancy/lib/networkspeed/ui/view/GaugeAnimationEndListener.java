/*
 * When the gauge animation ends, this listener first calls GaugeView.onAnimationFinished. If the
 * gauge has a listener, it then calls refreshList and after that showLoading on the activity's
 * SpeedTestPresenter, which starts the tester and then the download.
 */
package fancy.lib.networkspeed.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import speedtestcontract.SpeedTestPresenter;
import speedtestgauge.GaugeListener;

public final class GaugeAnimationEndListener extends AnimatorListenerAdapter {
    public final GaugeView gaugeView;

    public GaugeAnimationEndListener(GaugeView gaugeView) {
        this.gaugeView = gaugeView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        GaugeView view = this.gaugeView;
        GaugeView.onAnimationFinished(view);
        // With no listener set, the animation ends and no test is started.
        if (view.listener != null) {
            GaugeListener listener = (GaugeListener) view.listener;
            ((SpeedTestPresenter) listener.activity.presenterHolder.getPresenter()).refreshList();
            ((SpeedTestPresenter) listener.activity.presenterHolder.getPresenter()).showLoading();
        }
    }
}
