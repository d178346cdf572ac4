/*
 * Runnable that chooses one of several actions by the integer code given at construction and
 * applies it to the target object, cast to the type that case expects. Codes 0 to 3 act on a view,
 * a service and activities through their fields and methods. Codes 4 to 9, and any other value,
 * pass the target to a static library method. The caller must pair each code with a target of the
 * matching type, or the cast throws ClassCastException when run() executes.
 */
package app.oblebex.listener;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import common.CrashReporter;

import fancy.lib.securebrowser.ui.view.ExitInhaleAnimView;
import fancy.lib.toolbar.service.ToolbarService;
import fancy.lib.melmerel.ui.activity.MelmeRelMainActivity;
import fancy.lib.widget.activity.WidgetFunctionActivity;
import fancy.lib.widget.provider.EstimatedBatteryWidgetProvider;

import io.bidmachine.media3.exoplayer.audio.DefaultAudioSink;
import io.bidmachine.media3.ui.LegacyPlayerControlView;
import io.bidmachine.media3.ui.i_2;
import io.bidmachine.rendering.ad.fullscreen.FullScreenAd;

import java.util.HashMap;

import animation.ExitAnimationUpdateListener;

import analytics.Analytics;

/**
 * 多用途 Runnable：按 {@code action} 分发到不同目标对象上的动作。
 */
public final class ActionRunnable implements Runnable {

    /**
     * This code chooses the branch in run(); any value outside 0 to 9 falls to the default branch.
     */
    private final int action;

    private final Object target;

    public ActionRunnable(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: /* ExitInhaleAnimView：重新开始吸入动画 */

                // A running animator has its listeners removed before end(), so its end callbacks
                // do not run. A fresh 0-to-1 animator of 800 ms then replaces it.
                ExitInhaleAnimView view = (ExitInhaleAnimView) target;
                if (view.animator != null) {
                    view.animator.removeAllListeners();
                    view.animator.end();
                }
                view.animator = ValueAnimator.ofFloat(0f, 1f);
                view.animator.setDuration(800);
                view.animator.setInterpolator(new AccelerateDecelerateInterpolator());
                view.animator.addUpdateListener(new ExitAnimationUpdateListener(view, 3));
                view.animator.start();
                break;
            case 1: /* ToolbarService：发出工具栏通知 */

                ToolbarService service = (ToolbarService) target;
                // A failure to post the notification is logged and reported rather than thrown, so
                // run() still returns normally.
                try {
                    service.getNotificationManager().notify(180702, service.notification);
                } catch (Exception e) {
                    ToolbarService.logger.error(null, e);
                    CrashReporter.getInstance().reportException(e);
                }
                break;
            case 2:

                MelmeRelMainActivity activity = (MelmeRelMainActivity) target;
                activity.switchToState(2);
                break;
            case 3: /* 添加电量预估桌面插件 */

                WidgetFunctionActivity widgetActivity = (WidgetFunctionActivity) target;
                widgetActivity.addWidget(EstimatedBatteryWidgetProvider.class, "estimated_battery_widget");
                // The CLK_AddWidget event with widget_type BatteryEstimation is logged right after
                // addWidget is called.
                HashMap<String, String> map = new HashMap<>();
                map.put("widget_type", "BatteryEstimation");
                Analytics.getInstance().logEvent("CLK_AddWidget", map);
                break;
            case 4:

                // Codes 4 to 9 and the default only cast the target and pass it to a static
                // method; these branches do nothing else.
                io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.a_2.b_2.a((io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.a_2.b_2) target);
                break;
            case 5:

                DefaultAudioSink.c((DefaultAudioSink) target);
                break;
            case 6:

                io.bidmachine.media3.exoplayer.source.f_2.b((io.bidmachine.media3.exoplayer.source.f_2) target);
                break;
            case 7:

                LegacyPlayerControlView.a((LegacyPlayerControlView) target);
                break;
            case 8:

                i_2.i((i_2) target);
                break;
            case 9:

                FullScreenAd.k((FullScreenAd) target);
                break;
            // Reached by any code other than 0 to 9, including negative values.
            default:

                io.bidmachine.rendering.internal.view.f_2.e((io.bidmachine.rendering.internal.view.f_2) target);
                break;
        }
    }




}
