/*
 * Builds the custom RemoteViews of a reminder notification from the notifier's context. It fills
 * the title and content text views of whichever layout it is given.
 */
package qg;

import android.widget.RemoteViews;

import fancyoptimizer.clean.security.battery.phonemaster.R;

/** Builds the remote views of a reminder notification; kind 0 is the virus pattern reminder. */
public final class ReminderViewsBuilder {
    public final ReminderNotifier notifier;
    public final int kind;

    public ReminderViewsBuilder(ReminderNotifier notifier, int kind) {
        this.notifier = notifier;
        this.kind = kind;
    }

    public final Object apply(int layoutId) {
        // The package name lets the notification host inflate layoutId from this app's resources.
        // That layout must contain tv_reminder_title and tv_reminder_content.
        RemoteViews views = new RemoteViews(notifier.context.getPackageName(), layoutId);
        views.setTextViewText(R.id.tv_reminder_title, notifier.context.getString(R.string.title_notification_virus_pattern_update));
        views.setTextViewText(R.id.tv_reminder_content, notifier.context.getString(R.string.desc_notification_virus_pattern_update));
        return views;
    }
}
