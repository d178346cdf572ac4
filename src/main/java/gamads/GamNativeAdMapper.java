/*
 * Extends the Mobile Ads SDK's UnifiedNativeAdMapper and keeps what a mediated native load works
 * with: the ad configuration and load callback given at construction, plus settable slots for the
 * loaded NativeAd, its AdChoicesView and a MediationNativeAdCallback. ImageWrapper adapts an image
 * from the newer nativead API to the older formats.NativeAd.Image type by forwarding its drawable,
 * URI and scale to the wrapped image.
 */
package gamads;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.ads.nativead.AdChoicesView;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Maps a loaded Ad Manager native ad onto a mediated native ad.
 */
public final class GamNativeAdMapper extends UnifiedNativeAdMapper {
    public final MediationNativeAdConfiguration adConfig;
    public final MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback> loadCallback;
    /**
     * This field and the next two are left null by the constructor and must be assigned before
     * use.
     */
    public AdChoicesView adChoicesView;
    public NativeAd nativeAd;
    public MediationNativeAdCallback adCallback;

    public GamNativeAdMapper(MediationNativeAdConfiguration adConfig, MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback> loadCallback) {
        this.adConfig = adConfig;
        this.loadCallback = loadCallback;
    }

    /** An image of the loaded ad, as the mediated ad's image. */
    public static final class ImageWrapper extends com.google.android.gms.ads.formats.NativeAd.Image {
        /**
         * Every getter forwards here without a null check, so the wrapped image must be non-null.
         */
        public final NativeAd.Image image;

        public ImageWrapper(NativeAd.Image image) {
            this.image = image;
        }

        @Override
        public Drawable getDrawable() {
            return image.getDrawable();
        }

        @Override
        public Uri getUri() {
            return image.getUri();
        }

        @Override
        public double getScale() {
            return image.getScale();
        }
    }
}
