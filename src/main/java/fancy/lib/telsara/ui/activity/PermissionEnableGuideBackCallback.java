package fancy.lib.telsara.ui.activity;

import androidx.activity.OnBackPressedCallback;

// Swallows the back press while the guide is shown
public final class PermissionEnableGuideBackCallback extends OnBackPressedCallback {

    public PermissionEnableGuideBackCallback(boolean enabled) {
        super(enabled);
    }

    /**
     * Empty on purpose: consuming the press without action keeps the guide on screen.
     */
    @Override
    public void handleOnBackPressed() {

    }

}
