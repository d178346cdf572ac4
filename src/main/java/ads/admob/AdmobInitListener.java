/*
 * Receives the SDK's initialization-complete callback, stops the startup trace, logs the status of
 * every adapter and then marks the provider initialized, the flag that InitTimeoutTimer polls.
 */
package ads.admob;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.perf.metrics.Trace;

import java.util.Map;

/**
 * 跨函数依赖：依赖于 'AdmobAdsProvider'
 */
public final class AdmobInitListener implements OnInitializationCompleteListener {

    public final Trace trace;
    public final AdmobAdsProvider provider;

    public AdmobInitListener(AdmobAdsProvider provider, Trace trace) {
        this.provider = provider;
        this.trace = trace;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        final AdmobAdsProvider provider = this.provider;
        final Trace trace = this.trace;
        // Stopped first, so the recorded span ends when the SDK calls back rather than after the
        // logging below.
        trace.stop();

        Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
        for (String adapterClassName : statusMap.keySet()) {
            AdapterStatus status = statusMap.get(adapterClassName);
            // Logs the adapter class name through the shared logger
            androidx.emoji2.text.i_2.i("Admob initialize complete, adapterClass: ", adapterClassName, AdmobAdsProvider.log);
            // An adapter may map to a null status; in that case only its name is logged.
            if (status != null) {
                AdmobAdsProvider.log.debug("Status: " + status.getDescription() + ", latency: " + status.getLatency());
            }
        }
        // Set last, after the logging, so pollers see initialized only once this callback has
        // finished its work.
        provider.initialized = true;
    }
}
