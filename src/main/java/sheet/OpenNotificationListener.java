/*
 * Handles clicks in the notification detail sheet by kind. Only kind 2 acts: target is taken as
 * the sheet and argument as the clicked notification. Any other kind does nothing.
 */
package sheet;

import android.view.View;

import fancy.lib.telsara.model.JunkNotificationInfo;
import fancy.lib.telsara.ui.activity.TelsaRaMainActivity;

/**
 * Click listener of the notification detail sheet; the kind picks the case. Kind 2 opens the
 * notification and closes the sheet.
 */
public final class OpenNotificationListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    public OpenNotificationListener(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2: {
                TelsaRaMainActivity.NotificationDetailSheet sheet = (TelsaRaMainActivity.NotificationDetailSheet) target;
                TelsaRaMainActivity activity = (TelsaRaMainActivity) sheet.getActivity();
                // getActivity is null once the sheet is detached; the click is then ignored and no
                // dismiss happens.
                if (activity != null) {
                    activity.onJunkNotificationClicked((JunkNotificationInfo) argument);
                    // The activity handles the notification before the sheet is dismissed.
                    sheet.dismissSafely(activity);
                }
                return;
            }
        }
    }
}
