/*
 * Sets up a locked app with a PIN hash, camera permission and one front camera. It turns on
 * break-in alerts from the second tab's advanced layout through the permission guide. It then
 * types a wrong PIN three times on the locking screen of the locked app. The alert list must show
 * one entry naming the app, and the right PIN must then start the after-unlock screen.
 */
package fancy.lib.applock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.welvelix.common.ui.view.dialpad.DialPadView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import java.time.Duration;

import app.lock.AppLockManager;
import core.AppLockConstants;
import fancy.lib.applock.business.lockingscreen.AppLockingActivity;
import fancy.lib.applock.ui.activity.AppLockMainActivity;
import fancy.lib.applock.ui.activity.BreakInAlertListActivity;
import fancy.lib.applock.ui.activity.BreakInAlertPermissionGuideActivity;
import fancy.lib.applock.ui.activity.BreakInAlertsAfterUnlockActivity;
import fancyoptimizer.clean.security.battery.phonemaster.R;
import testing.BackgroundWork;
import testing.InstalledApps;

/** Break-in alerts turned on from the advanced tab: wrong tries on a locked app are listed, with the app. */
@RunWith(RobolectricTestRunner.class)
public class BreakInAlertsTest {
    @Test
    public void wrongTriesOnALockedAppAreListed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        InstalledApps.install(app, "com.example.chat", "Chat");
        // The lock uses the PIN dial pad, matching the digits typed through the dial pad below.
        AppLockManager.getInstance(app).setLockType(2);
        // Only the hash is stored, so typing "1357" on the pad unlocks and other digits count as
        // wrong tries.
        AppLockManager.getInstance(app).setPassword(AppLockConstants.hash("1357"));
        // The permission is granted and a front camera registered at index 0 before alerts are
        // enabled.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);

        AppLockMainActivity main = Robolectric.buildActivity(AppLockMainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tl_tabs)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewGroup advanced = main.findViewById(R.id.tl_advanced);
        // Clears screens started during setup, so the next started activity is the one from this
        // click.
        shadowOf(main).clearNextStartedActivities();
        // The first child of the advanced layout is the entry that opens the break-in permission
        // guide.
        advanced.getChildAt(0).performClick();
        Intent guide = shadowOf(main).getNextStartedActivity();
        assertEquals(BreakInAlertPermissionGuideActivity.class.getName(), guide.getComponent().getClassName());
        BreakInAlertPermissionGuideActivity guideScreen = Robolectric.buildActivity(BreakInAlertPermissionGuideActivity.class, guide).setup().get();
        // Enabling from the guide opens the alert list, which shows that alerts are now on.
        guideScreen.findViewById(R.id.btn_enable).performClick();
        assertEquals(BreakInAlertListActivity.class.getName(), shadowOf(guideScreen).getNextStartedActivity().getComponent().getClassName());

        Intent locked = new Intent(app, AppLockingActivity.class).putExtra("package_name", "com.example.chat");
        AppLockingActivity lock = Robolectric.buildActivity(AppLockingActivity.class, locked).setup().get();
        // Three wrong tries of "2468"; the list below holds a single entry for them.
        for (int i = 0; i < 3; i++) {
            type(lock.lockingView.dialPadView, "2468");
        }

        BreakInAlertListActivity list = Robolectric.buildActivity(BreakInAlertListActivity.class).setup().get();
        RecyclerView alerts = list.findViewById(R.id.trv_break_in_alerts);
        // The list fills in the background, so this waits until a row is attached before counting.
        BackgroundWork.waitFor(() -> alerts.getChildCount() > 0);
        assertEquals(1, alerts.getAdapter().getItemCount());
        assertEquals("Chat", ((TextView) alerts.getChildAt(0).findViewById(R.id.tv_app_name)).getText().toString());

        // The same locking screen accepts the right PIN after the wrong tries and starts the
        // after-unlock screen.
        type(lock.lockingView.dialPadView, "1357");
        assertEquals(BreakInAlertsAfterUnlockActivity.class.getName(), shadowOf(lock).getNextStartedActivity().getComponent().getClassName());
    }

    /** Taps the digits on the locking screen's dial pad, then its OK key. */
    private static void type(DialPadView pad, String digits) {
        for (char digit : digits.toCharArray()) {
            // Keys 1 to 9 are at indexes 0 to 8 and 0 is at index 10: '7' maps to 6 and '0' to 10.
            // Index 9 is never pressed here.
            pad.keys.get(digit == '0' ? 10 : digit - '1').performClick();
        }
        // Index 11 is the OK key, pressed once after all digits.
        pad.keys.get(11).performClick();
    }
}
