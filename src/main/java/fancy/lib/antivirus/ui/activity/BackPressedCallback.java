package fancy.lib.antivirus.ui.activity;

import androidx.activity.OnBackPressedCallback;

/**
 * Enabled back callback that consumes the press and does nothing.
 */
public final class BackPressedCallback extends OnBackPressedCallback {
    @Override
    public final void handleOnBackPressed() {
        // Back presses are swallowed on this screen.
    }

    public BackPressedCallback(boolean enabled) {
        super(enabled);
    }
}
