/*
 * Handles a tap on one of two recommendation cards, chosen by the index fixed at construction:
 * index 0 opens the app-lock screen through AppLockManager, and any other index opens
 * PrepareNetworkSpeedTestActivity. Both branches read the Context held by the shared
 * RecommendedFeature host, and neither branch sends an analytics event.
 */
package app.recommend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.lock.AppLockManager;

import fancy.lib.networkspeed.ui.activity.PrepareNetworkSpeedTestActivity;

public final class AppLockNetworkSpeedCardClick implements CardClickListener {
    public final int index;
    public final RecommendedFeature host;

    public AppLockNetworkSpeedCardClick(RecommendedFeature host, int index) {
        this.index = index;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        RecommendedFeature host = this.host;
        // Only 0 is treated specially; 1, -1 or any other value falls through to the speed-test
        // branch.
        switch (index) {
            case 0:
                Context context = host.context;
                // The lock screen is launched with an Activity, so a non-Activity context only
                // logs, and the tap does nothing.
                if (!(context instanceof Activity)) {
                    RecommendedFeature.LOG.d("Context must be Activity. Ignore AppLock card view.", null);
                } else {
                    AppLockManager appLockManager = AppLockManager.getInstance(context);
                    Activity activity = (Activity) context;
                    appLockManager.getClass();
                    AppLockManager.launchLockScreen(activity);
                }
                return;
            default:
                Context hostContext = host.context;
                Intent intent = new Intent(hostContext, PrepareNetworkSpeedTestActivity.class);
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK; it is added only when the context is
                // not an Activity, because starting an activity from such a context needs a new
                // task.
                if (!(hostContext instanceof Activity)) {
                    intent.addFlags(268435456);
                }
                hostContext.startActivity(intent);
                return;
        }
    }
}
