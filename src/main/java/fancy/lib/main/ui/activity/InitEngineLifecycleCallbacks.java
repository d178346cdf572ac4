package fancy.lib.main.ui.activity;

import android.app.Activity;
import android.content.Intent;

import ads.InterstitialAdHelper;

import fancy.lib.application.ApplicationDelegateManager;

// 自定义 Callback 来处理广告回调
public final class InitEngineLifecycleCallbacks implements InterstitialAdHelper.InterstitialAdCallback {
    public final InitEngineActivity hostActivity;
    /**
     * This guards the main-activity start, so a dismiss and a skip together still launch it only
     * once.
     */
    public boolean hasNavigated;

    public InitEngineLifecycleCallbacks(InitEngineActivity host) {
        this.hostActivity = host;
        hasNavigated = false;
    }

    @Override
    public void onAdDismissed(Activity activity) {
        if (!this.hasNavigated) {
            this.hasNavigated = true;
            this.hostActivity.startActivity(new Intent(this.hostActivity, ApplicationDelegateManager.instance.config.mainActivityClass));
        }
        // Dismissal finishes the host even when navigation already happened through a skip.
        this.hostActivity.finish();
    }

    @Override
    public void onAdSkipped() {
        if (!this.hasNavigated) {
            this.hasNavigated = true;
            this.hostActivity.startActivity(new Intent(this.hostActivity, ApplicationDelegateManager.instance.config.mainActivityClass));
        }
    }

    @Override
    public void onAdError(Activity activity, String error) {
        this.hostActivity.finish();
    }
}
