package adsdebug;

import android.content.Context;

/** The ads debug tools: while on, each ad revenue event is shown in a toast. */
public final class AdsDebugManager {
    public final Context context;

    public AdsDebugManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Takes the ad events that the debug toasts show. */
    public static class AdEventListener {
        public final AdsDebugManager adsManager;

        public AdEventListener(AdsDebugManager adsManager) {
            this.adsManager = adsManager;
        }
    }
}
