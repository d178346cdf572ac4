/*
 * Closes the interstitial loading dialog once its countdown animator ends.
 */
package app.photo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class CountdownEndListener extends AnimatorListenerAdapter {
    public final InterstitialLoadingDialog dialog;

    public CountdownEndListener(InterstitialLoadingDialog interstitialLoadingDialog) {
        this.dialog = interstitialLoadingDialog;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        InterstitialLoadingDialog interstitialLoadingDialog = dialog;
        // Cleared first so a later onStart builds a new countdown instead of resuming this one.
        interstitialLoadingDialog.animating = false;
        interstitialLoadingDialog.setCancelable(true);
        // A detached fragment has no manager to remove it from, so dismissal is skipped.
        if (!interstitialLoadingDialog.isAdded() || interstitialLoadingDialog.getFragmentManager() == null) {
            return;
        }
        interstitialLoadingDialog.dismissSafely(interstitialLoadingDialog.getActivity());
    }
}
