/*
 * Turns the junk clean reminder off on the notification settings screen, checks the change lands
 * in the "notification_reminder" preferences, and checks that a newly built screen shows the
 * toggle off. The helper finds the toggle by view id 110 and checks its title, so a change of ids
 * fails at the lookup.
 */
package fancy.lib.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.welvelix.common.ui.thinklist.TextToggleItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import fancyoptimizer.clean.security.battery.phonemaster.R;

@RunWith(RobolectricTestRunner.class)
public class NotificationSettingActivityTest {

    @Test
    public void junkCleanReminderTurnedOffIsSavedAndShownOffWhenTheScreenOpensAgain() {
        NotificationSettingActivity first = Robolectric.buildActivity(NotificationSettingActivity.class).setup().get();
        TextToggleItemView junkClean = junkCleanToggle(first);
        // The reminder is on before any change.
        assertTrue(junkClean.getToggleButtonStatus());

        junkClean.toggleButton.performClick();
        // A second of main-looper time lets the toggle's handler save the new state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The default of true means a missing key fails the check, so only a stored false passes.
        assertFalse(first.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE)
                .getBoolean("remind_junk_clean_enabled", true));
        // The second screen reads the stored value anew, so its toggle must come up off.
        NotificationSettingActivity again = Robolectric.buildActivity(NotificationSettingActivity.class).setup().get();
        assertFalse(junkCleanToggle(again).getToggleButtonStatus());
    }

    private static TextToggleItemView junkCleanToggle(NotificationSettingActivity activity) {
        // The title check makes sure id 110 is the junk clean row.
        TextToggleItemView item = activity.findViewById(R.id.tl_feature_reminders).findViewById(110);
        assertEquals(activity.getString(R.string.title_junk_clean), item.titleView.getText().toString());
        return item;
    }
}
