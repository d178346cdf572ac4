/*
 * Ads marker bound to one VideoCompressMainActivity; the class declares no methods of its own and
 * only holds the activity.
 */
package fancy.lib.videocompress.ui.activity;

public final class MainActivityAdListener implements com.velvotra.core.AdsManager.AdsMarker {
    public final VideoCompressMainActivity activity;

    public MainActivityAdListener(VideoCompressMainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
