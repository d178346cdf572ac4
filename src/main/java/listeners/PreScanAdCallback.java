/*
 * Whether the interstitial is closed or never shown, both callbacks take the same route: store the
 * junk finder with the router under the junkfinder key, start the scan screen and finish the
 * prepare screen.
 */
package listeners;

import android.app.Activity;
import android.content.Intent;

import ads.InterstitialAdHelper;

import fancy.lib.junkclean.ui.activity.PrepareScanJunkActivity;
import fancy.lib.junkclean.ui.activity.ScanJunkActivity;

import junk.finder.JunkFinderTarget;

import router.RouterManager;

/** After the pre-scan interstitial, opens the junk scan with the finder. */
public final class PreScanAdCallback implements InterstitialAdHelper.InterstitialAdCallback {
    public final PrepareScanJunkActivity activity;
    public final JunkFinderTarget finder;

    public PreScanAdCallback(PrepareScanJunkActivity activity, JunkFinderTarget finder) {
        this.activity = activity;
        this.finder = finder;
    }

    @Override
    public final void onAdClosed(Activity adActivity) {
        openScan();
    }

    @Override
    public final void onAdNotShown(Activity adActivity) {
        openScan();
    }

    private void openScan() {
        RouterManager.getInstance().put(finder, "junkclean://junkfinder");
        activity.startActivity(new Intent(activity, ScanJunkActivity.class));
        // Finishing the prepare screen takes it off the back stack, so going back from the scan
        // does not return to it.
        activity.finish();
    }
}
