package launch;

import android.app.Activity;

import com.welvelix.common.permissionguide.activity.CommonGuideDialogActivity;

import fancy.lib.antivirus.ui.activity.AntivirusAppsActivity;

/**
 * Delayed steps on an activity, chosen by kind. 1: the guide for permission type 3 over the
 * settings screen just opened. 20: the antivirus apps screen's interstitial, then its result.
 */
public final class ActivityRunnable implements Runnable {
    public final Activity activity;
    public final int kind;

    public ActivityRunnable(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            CommonGuideDialogActivity.showGuide(3, activity);
        } else {
            AntivirusAppsActivity appsActivity = (AntivirusAppsActivity) activity;
            appsActivity.showInterstitialAdThen(appsActivity::onDelayedResume);
        }
    }
}
