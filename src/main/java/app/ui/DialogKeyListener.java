/*
 * Key listener for a ShakeOnBackDialogFragment's dialog that intercepts the back key and plays the
 * shake animation on the stored view. Returning true consumes the key, so back does not dismiss
 * the dialog; other keys return false and get the dialog's normal handling.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;

import fancyoptimizer.clean.security.battery.phonemaster.R;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final DialogHost.ShakeOnBackDialogFragment fragment;
    public final View view;

    public DialogKeyListener(DialogHost.ShakeOnBackDialogFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    // The back key only shakes the view instead of closing the dialog.
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        int code = DialogHost.ShakeOnBackDialogFragment.ZERO;
        Fragment fragment = this.fragment;
        boolean consumed;
        // Key code 4 is KeyEvent.KEYCODE_BACK; both the down and the up event match, because the
        // action is not checked, so the animation is started for each.
        if (keyCode == 4) {
            Animation animation = AnimationUtils.loadAnimation(fragment.getContext(), R.anim.shake);
            this.view.startAnimation(animation);
            consumed = true;
        } else {
            fragment.getClass();
            consumed = false;
        }
        return consumed;
    }
}
