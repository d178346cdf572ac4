package callbacks;

import com.velvotra.core.AdsManager;

import app.ui.AppOpenAdListener;
import app.ui.AppOpenAdTimer;

/**
 * Runs once the landing progress bar is full: 25 shows the loaded app open ad over the landing
 * screen; its listener closes the screen when the ad ends.
 */
public final class SingleActionRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public SingleActionRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        AppOpenAdTimer timer = (AppOpenAdTimer) target;
        if (timer.activity.isFinishing()) {
            return;
        }
        AdsManager.getInstance().appOpenLoader.loadAndShow(timer.activity, "O_AppBackToFront", new AppOpenAdListener(timer));
    }
}
