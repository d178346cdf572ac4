/*
 * Holds one banner's settings, the request's unit id and a width and height that become the AdMob
 * size. loadAd hands the load listener to the banner listener, configures the view and issues an
 * empty AdRequest. container, adView and listener are set from outside and must be assigned before
 * loadAd, which dereferences listener and adView directly.
 */
package scarad;

import android.content.Context;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.unity3d.scar.adapter.common.c_2;

import ads3.AdLoadListener;
import ads3.AdRequest2;
import adsupport.AdConfig;

/**
 * A SCAR banner: an AdMob banner of the requested size, placed in the container once it loads.
 */
public final class BannerAd2 {
    public final Context context;
    public final AdRequest2 request;
    public final AdConfig config;
    public final c_2 errorHandler;
    public final int mode;
    public RelativeLayout container;
    public int width;
    public int height;
    public AdView adView;
    public BannerAdListener listener;

    public BannerAd2(Context context, AdRequest2 request, AdConfig config, c_2 errorHandler, int mode) {
        this.context = context;
        this.request = request;
        this.config = config;
        this.errorHandler = errorHandler;
        this.mode = mode;
    }

    /**
     * The load listener is stored on the banner listener, which calls it after a load and skips it
     * when null.
     */
    public void loadAd(AdLoadListener loadListener) {
        listener.loadListener = loadListener;
        adView.setAdUnitId(request.unitId);
        adView.setAdSize(new AdSize(width, height));
        adView.setAdListener(listener);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
