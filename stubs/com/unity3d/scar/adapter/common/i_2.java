// Stand-in for the Unity Ads SCAR adapter base: the loaded ads by placement, the error handler,
package com.unity3d.scar.adapter.common;

// and the three ad loads an adapter implements. M is the adapter's request type.
import android.content.Context;
import android.widget.RelativeLayout;

import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class i_2<M> {
    /** The loaded ads by placement id. */
    public final Map<String, Object> b = new ConcurrentHashMap<>();
    public final c_2 d;

    public i_2(c_2 errorHandler) {
        this.d = errorHandler;
    }

    public abstract void a(Context context, RelativeLayout container, M request, int width, int height, ScarBannerAdHandler handler);

    public abstract void b(Context context, M request, ScarInterstitialAdHandler handler);

    public abstract void c(Context context, M request, ScarRewardedAdHandler handler);
}
