package resumeui;

import app.permission.ui.BaseInterstitialActivity;

/**
 * Resumes its host screen once the interstitial in front of it is gone.
 */
public final class DelayedResumeCallback {
    public final BaseInterstitialActivity host;

    public DelayedResumeCallback(BaseInterstitialActivity host) {
        this.host = host;
    }
}
