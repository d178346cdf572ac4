package androidx.compose.ui.platform;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.perf.metrics.Trace;
import com.velvotra.core.AdsManager;

import ads.admob.AdmobAdsProvider;
import ads.admob.AdmobInitListener;
import consent.CompletionCallback;

/**
 * Small ads and consent actions, chosen by kind: 5 starts the AdMob SDK (run on a background
 * thread), 6 resumes ad loading when the network comes back, 7 ends the consent step.
 */
public final class q_2 implements Runnable {
    public final Object target;
    public final int kind;

    public q_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 5: {
                AdmobAdsProvider provider = (AdmobAdsProvider) target;
                Trace trace = Trace.create("AdmobInit");
                trace.start();
                MobileAds.initialize(provider.appContext, new AdmobInitListener(provider, trace));
                return;
            }
            case 6: {
                AdsManager manager = AdsManager.getInstance();
                if (manager.initialized) {
                    AdsManager.resumeLoadingAds(manager);
                }
                return;
            }
            default:
                ((CompletionCallback) target).onComplete();
        }
    }
}
