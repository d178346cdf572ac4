/*
 * Returns a new object on each get, chosen by a kind fixed at construction. Kind 0 yields a
 * PermissionRequestAutoCloseActivity.AllFilesHandler, and any other value yields a
 * RecentAppScreenFragment.
 */
package app.permissionguide.dispatch;

import app.brinelia.RecentAppScreenFragment;

import com.welvelix.common.permissionguide.activity.PermissionRequestAutoCloseActivity;

import common.ValueSupplier;

public final class SwitchingEntrySupplier implements ValueSupplier {
    public final int kind;

    public SwitchingEntrySupplier(int n) {
        this.kind = n;
    }

    @Override
    public final Object get() {
        int n = this.kind;
        return switch (n) {
            default -> new RecentAppScreenFragment();
            case 0 -> new PermissionRequestAutoCloseActivity.AllFilesHandler();
        };
    }
}
