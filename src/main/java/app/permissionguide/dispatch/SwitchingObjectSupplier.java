/*
 * Returns a new object on each get, chosen by a kind fixed at construction. Kind 0 yields a
 * PermissionRequestAutoCloseActivity.OverlayHandler, and any other value yields a
 * RecentAppLaunchFragment.
 */
package app.permissionguide.dispatch;

import app.brinelia.RecentAppLaunchFragment;

import com.welvelix.common.permissionguide.activity.PermissionRequestAutoCloseActivity;

import common.ValueSupplier;

public final class SwitchingObjectSupplier implements ValueSupplier {
    public final int kind;

    public SwitchingObjectSupplier(int n) {
        this.kind = n;
    }

    @Override
    public final Object get() {
        int n = this.kind;
        return switch (n) {
            default -> new RecentAppLaunchFragment();
            case 0 -> new PermissionRequestAutoCloseActivity.OverlayHandler();
        };
    }
}
