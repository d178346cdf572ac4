package fancy.lib.main.ui.activity;

import androidx.activity.OnBackPressedCallback;

/**
 * While enabled, it takes back presses and does nothing, so the default finish never runs.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    // Consumes back presses without doing anything
    @Override
    public final void handleOnBackPressed() {

    }

    public BackPressCallback(boolean enabled) {
        super(enabled);
    }

}
