/*
 * Countdown callback bound to one native interstitial activity, which it keeps in a final field
 * set at construction.
 */
package app.ads.nativead;

import fancy.lib.ads.ui.activity.NativeInterstitialActivity;
import fancy.lib.ads.ui.view.CountDownProgressButton;

public final class NativeInterstitialClickListener implements CountDownProgressButton.CountDownCallback {
    public final NativeInterstitialActivity activity;

    public NativeInterstitialClickListener(NativeInterstitialActivity nativeInterstitialActivity) {
        this.activity = nativeInterstitialActivity;
    }
}
