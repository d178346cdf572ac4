/*
 * Back-press handler whose empty body consumes each press while it is enabled, keeping the screen
 * open.
 */
package fancy.lib.ads.ui.activity;

import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback extends OnBackPressedCallback {
    public BackPressCallback(boolean enabled) {
        super(enabled);
    }

    // Swallows back presses while enabled.
    @Override
    public final void handleOnBackPressed() {
    }
}
