/*
 * Reacts only to app-op changes for this app's own package. For those, it posts
 * startForegroundNotification to the service's handler, so the notification is rebuilt on that
 * handler's thread rather than on the callback's.
 */
package toolbarlisteners;

import android.app.AppOpsManager;

import fancy.lib.toolbar.service.ToolbarService;

/**
 * Reposts the toolbar notification when the user allows notifications again.
 */
public final class AppOpsWatcher implements AppOpsManager.OnOpChangedListener {
    public final ToolbarService service;

    public AppOpsWatcher(ToolbarService service) {
        this.service = service;
    }

    @Override
    public void onOpChanged(String op, String packageName) {
        if (service.getPackageName().equals(packageName)) {
            ToolbarService.logger.debug("==> onOpChanged, " + op);
            service.handler.post(service::startForegroundNotification);
        }
    }
}
