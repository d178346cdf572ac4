/*
 * Stores a known install time in the "main" preferences, then checks that the developer screen's
 * first row shows it in a dialog and that its seventh row reports a remote config refresh, first
 * at once and then after two seconds.
 */
package fancy.lib.main.ui.activity.developer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import fancyoptimizer.clean.security.battery.phonemaster.R;

/**
 * The developer screen (started directly: the About screen's door asks for a password): "Install
 * Time" shows the stored install time, "Refresh Remote Config" reports the refresh after two seconds.
 */
@RunWith(RobolectricTestRunner.class)
public class DeveloperScreenTest {

    @Test
    public void installTimeAndRemoteConfigRefresh() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The time is parsed with the same pattern and the default locale and time zone, so the
        // dialog's text should match the string exactly.
        long installTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse("2026-03-01 10:20:30").getTime();
        // commit() writes the preference at once, before the activity reads it on setup.
        app.getSharedPreferences("main", Context.MODE_PRIVATE).edit().putLong("install_time", installTime).commit();
        DeveloperActivity developer = Robolectric.buildActivity(DeveloperActivity.class).setup().get();

        // Row id 1 opens the install time dialog, shown once the main looper is idled.
        developer.findViewById(R.id.tl_main).findViewById(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) developer.getSupportFragmentManager().findFragmentByTag("InstallTimeDialogFragment");
        TextView message = dialog.getDialog().findViewById(android.R.id.message);
        assertEquals("2026-03-01 10:20:30", message.getText().toString());
        // The dialog is dismissed so it can't cover the next row's click.
        dialog.dismiss();

        developer.findViewById(R.id.tl_main).findViewById(7).performClick();
        assertEquals("Refreshing Firebase Remote Config...", ShadowToast.getTextOfLatestToast());
        // The "refreshed" toast only appears after two seconds of main-looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("Remote Config refreshed", ShadowToast.getTextOfLatestToast());
    }
}
