/*
 * Supplies a new PermissionRequestAutoCloseActivity.AlarmHandler on every get call, never a shared
 * instance.
 */
package app.permissionguide.dispatch;

import com.welvelix.common.permissionguide.activity.PermissionRequestAutoCloseActivity;

import common.ValueSupplier;

public final class CloseActivityEntrySupplier implements ValueSupplier {
    @Override
    public final Object get() {
        return new PermissionRequestAutoCloseActivity.AlarmHandler();
    }
}
