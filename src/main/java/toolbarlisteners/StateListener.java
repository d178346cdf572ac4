/*
 * Receives speed samples and posts each update to the service's handler, so the views and
 * notification are changed on that handler's thread.
 */
package toolbarlisteners;

import fancy.lib.toolbar.service.ToolbarService;
import netspeed.SpeedInfo;
import speed.monitor.SpeedListener;
import toolbarviews.NotificationViewCache;

/**
 * Shows each network speed sample in the toolbar notification.
 */
public final class StateListener implements SpeedListener {
    public final ToolbarService service;

    public StateListener(ToolbarService service) {
        this.service = service;
    }

    @Override
    public void onSpeedChanged(SpeedInfo speedInfo) {
        service.handler.post(() -> {
            NotificationViewCache cache = NotificationViewCache.getInstance(service);
            // Until both cached view sets exist there is nothing to refresh, so the sample is
            // dropped.
            if (cache.collapsedViews == null || cache.expandedViews == null) {
                return;
            }
            cache.updateSpeed(cache.collapsedViews, speedInfo);
            cache.updateSpeed(cache.expandedViews, speedInfo);
            // Rebuilds the notification from both updated views and reposts it under id 180702, so
            // it replaces the one shown. Without a notification manager, only the built
            // notification changes.
            service.buildNotification(cache.collapsedViews, cache.expandedViews);
            if (service.getNotificationManager() != null) {
                service.getNotificationManager().notify(180702, service.notification);
            }
        });
    }
}
