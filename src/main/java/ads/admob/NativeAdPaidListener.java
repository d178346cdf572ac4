/*
 * Either starts a browser download once a permission is granted, or reports a native ad's paid
 * revenue, depending on which constructor built the instance; each callback casts the untyped
 * fields back to what its own constructor stored.
 */
package ads.admob;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.NativeAd;

import fancy.lib.securebrowser.ui.activity.WebBrowserActivity;
import ads.AdType;
import permission.PermissionManager;
import contract.BrowserContract;

/**
 * Shared by the browser's permission result callback and the native ad paid event listener;
 * the fields hold the arguments of whichever constructor was used.
 */
public final class NativeAdPaidListener implements OnPaidEventListener, PermissionManager.PermissionResultCallback {

    public final Object owner;
    public final String scene;
    public final String requestId;
    public final Object container;
    public final Object nativeAd;

    /**
     * In the browser role, owner is the activity, while container and nativeAd hold the third and
     * fourth strings that are later passed to startDownload.
     */
    public NativeAdPaidListener(WebBrowserActivity webBrowserActivity, String str, String str2, String str3, String str4) {
        this.owner = webBrowserActivity;
        this.scene = str;
        this.requestId = str2;
        this.container = str3;
        this.nativeAd = str4;
    }

    @Override
    public final void onPermissionResult(boolean granted) {
        WebBrowserActivity webBrowserActivity = (WebBrowserActivity) this.owner;
        String str = (String) this.container;
        String str2 = (String) this.nativeAd;
        // A denied permission does nothing: no download starts and nothing is reported.
        if (granted) {
            ((BrowserContract) webBrowserActivity.presenterHolder.getPresenter()).startDownload(this.scene, this.requestId, str, str2);
        }
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        NativeAdPresenter nativeAdPresenter = (NativeAdPresenter) this.owner;
        View view = (ViewGroup) this.container;
        NativeAd nativeAd = (NativeAd) this.nativeAd;
        String scene = this.scene;
        String requestId = this.requestId;
        nativeAdPresenter.getClass();
        // Revenue is attributed to the configured native unit id, using the container view's
        // context and the scene and request id captured when the ad was rendered.
        AdRevenueReporter.report(view.getContext(), AdType.Native, nativeAdPresenter.velvoTraManager.config.nativeUnitId, nativeAd.getResponseInfo(), adValue, scene, requestId, nativeAdPresenter.listenerRegistry);
    }

    public NativeAdPaidListener(NativeAdPresenter nativeAdPresenter, ViewGroup viewGroup, NativeAd nativeAd, String scene, String requestId) {
        this.owner = nativeAdPresenter;
        this.container = viewGroup;
        this.nativeAd = nativeAd;
        this.scene = scene;
        this.requestId = requestId;
    }
}
