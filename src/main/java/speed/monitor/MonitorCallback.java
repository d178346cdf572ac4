/*
 * A Consumer whose action is chosen by a type code. Type 0 hands a SpeedInfo payload to a
 * SpeedListener. Type 1 routes the payload activity to the accepted feature string and logs a
 * deep-link open. Any other type schedules delayed work on a VideoCompressingActivity's main
 * handler. The payload and the accepted object must have the types each case casts to, or a
 * ClassCastException is thrown.
 */
package speed.monitor;

import android.os.Handler;

import app.actions.TaskRunnable;
import app.core.FeatureRouter;
import android.app.Activity;

import collect.MapBuilder;

import fancy.lib.videocompress.ui.activity.VideoCompressingActivity;

import java.lang.ref.WeakReference;
import java.util.function.Consumer;

import analytics.Analytics;

import netspeed.SpeedInfo;

public final class MonitorCallback implements Consumer {
    public final Object payload;

    public final int type;

    public MonitorCallback(Object payload, int type) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public final void accept(Object object) {
        switch (type) {
            case 0: {
                // NetworkSpeedMonitor uses type 0 with forEach over its observers, so every
                // listener receives the same SpeedInfo.
                final SpeedInfo info = (SpeedInfo) payload;
                SpeedListener o = (SpeedListener) object;
                o.onSpeedChanged(info);
                return;
            }
            case 1: {
                final Activity baseUiActivity = ((Activity) payload);
                final String str = (String) object;
                FeatureRouter.routeFeature(baseUiActivity, str, null);
                // The event records the deep link as the source and the routed string as the
                // destination.
                Analytics.getInstance().sendEvent("OTH_AppOpenTrack", MapBuilder.of("from", "deep_link", "to", str));
                return;
            }
            default: {
                VideoCompressingActivity videoCompressingActivity = (VideoCompressingActivity) payload;
                Boolean bool = (Boolean) object;

                Handler handler = videoCompressingActivity.mainHandler;
                TaskRunnable task = new TaskRunnable(21, videoCompressingActivity, bool);
                // Run the task later through a weak reference so the activity is not held
                WeakReference<VideoCompressingActivity> reference = new WeakReference<>(videoCompressingActivity);
                // The 500 ms delay applies to the outer TaskRunnable, which gets the weak
                // reference together with the inner task.
                handler.postDelayed(new TaskRunnable(14, reference, task), 500);
                return;
            }
        }
    }

}
