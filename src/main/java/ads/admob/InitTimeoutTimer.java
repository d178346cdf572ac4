/*
 * Waits up to 5 s for AdMob initialization, checking the provider's initialized flag every 200 ms.
 * It posts a result runnable to the main thread: a DispatchRunnable as soon as the flag is seen,
 * or a CallbackRunnable when time runs out.
 */
package ads.admob;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

import adsbase.AdLoadResult;
import app.callback.CallbackRunnable;
import com.velvotra.core.AdsProvider;
import app.dispatch.DispatchRunnable;

/**
 * 跨函数依赖：依赖于 'AdmobAdsProvider'
 */
public final class InitTimeoutTimer extends CountDownTimer {

    public final AdsProvider.AdsProviderMarker listener;
    public final AdmobAdsProvider provider;

    public InitTimeoutTimer(AdmobAdsProvider provider, AdLoadResult listener) {
        super(5000, 200);
        this.provider = provider;
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // 如果已经初始化，终止
        if (provider.initialized) {
            // Cancelling stops further ticks and the onFinish post.
            cancel();
            new Handler(Looper.getMainLooper()).post(new DispatchRunnable(7, this, listener));
        }
    }

    @Override
    public void onFinish() {
        // 如果没有初始化，也结束
        new Handler(Looper.getMainLooper()).post(new CallbackRunnable(6, this, listener));
    }
}
