/*
 * A back-press callback whose handler does nothing, so while it is enabled it swallows system back
 * presses.
 */
package fancy.lib.main.ui.activity;

import androidx.activity.OnBackPressedCallback;

// Ignores back presses.
public final class BackPressCallback extends OnBackPressedCallback {
    public BackPressCallback(boolean enabled) {
        super(enabled);
    }

    @Override
    public final void handleOnBackPressed() {
    }
}
