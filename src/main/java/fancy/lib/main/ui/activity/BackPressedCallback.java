package fancy.lib.main.ui.activity;

import androidx.activity.OnBackPressedCallback;

/**
 * Swallows every back press while enabled.
 */
public final class BackPressedCallback extends OnBackPressedCallback {
    public BackPressedCallback(boolean enabled) {
        super(enabled);
    }

    // Back presses are swallowed while this callback is enabled.
    @Override
    public final void handleOnBackPressed() {
    }
}
