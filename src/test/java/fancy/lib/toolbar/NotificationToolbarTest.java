/*
 * Opens the toolbar settings by clicking through the settings, notification and toolbar screens,
 * building each next activity from the intent the previous one started. It then turns the toolbar
 * on and checks that ToolbarService is started. Finally it turns the toolbar off, confirms the
 * dialog, and checks that the same service is stopped and the switch reads off.
 */
package fancy.lib.toolbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.welvelix.common.ui.thinklist.TextToggleItemView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fancy.lib.main.ui.activity.NotificationSettingActivity;
import fancy.lib.main.ui.activity.SettingsActivity;
import fancy.lib.toolbar.service.ToolbarService;
import fancy.lib.toolbar.ui.activity.ToolbarSettingActivity;
import fancyoptimizer.clean.security.battery.phonemaster.R;

@RunWith(RobolectricTestRunner.class)
public class NotificationToolbarTest {

    @Test
    public void toolbarTurnedOnStartsItsServiceAndTurnedOffStopsIt() {
        Application app = RuntimeEnvironment.getApplication();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Rows inside the settings lists are found by the numeric ids the list assigns to them.
        settings.findViewById(R.id.tl_advanced).findViewById(4).performClick();
        NotificationSettingActivity notification = Robolectric.buildActivity(NotificationSettingActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        notification.findViewById(R.id.tl_toolbar).findViewById(99).performClick();
        ToolbarSettingActivity toolbar = Robolectric.buildActivity(ToolbarSettingActivity.class,
                shadowOf(notification).getNextStartedActivity()).setup().get();
        // Starts recorded while the screens opened are cleared, so the next started service can
        // only come from the toggle.
        shadowOf(app).clearStartedServices();

        // The toggle starts off, so the first click turns it on.
        TextToggleItemView enable = toolbar.findViewById(R.id.tl_enable).findViewById(1);
        assertFalse(enable.getToggleButtonStatus());
        enable.toggleButton.performClick();
        // One second of looper time lets any delayed work that starts the service run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ToolbarService.class.getName(), started.getComponent().getClassName());

        // The row is looked up again so the check reads the current view after the toggle.
        enable = toolbar.findViewById(R.id.tl_enable).findViewById(1);
        assertTrue(enable.getToggleButtonStatus());
        enable.toggleButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Turning the toolbar off requires a confirmation; the service is only expected to stop
        // after the positive button is pressed.
        DialogFragment confirm = (DialogFragment) toolbar.getSupportFragmentManager().findFragmentByTag("ConfirmDisableNotificationToolbarDialogFragment");
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertEquals(ToolbarService.class.getName(), stopped.getComponent().getClassName());
        assertFalse(((TextToggleItemView) toolbar.findViewById(R.id.tl_enable).findViewById(1)).getToggleButtonStatus());
    }
}
