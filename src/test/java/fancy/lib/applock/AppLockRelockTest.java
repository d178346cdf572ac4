/*
 * Saves a lock pattern, opens the app lock screen and stops it as if the user went home. It then
 * saves the stopped screen's state, destroys it and builds a new instance from that bundle. The
 * recreated screen must start ConfirmLockPatternActivity, with the purpose extra equal to 4.
 */
package fancy.lib.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import core.AppLockConstants;
import fancy.lib.applock.ui.activity.AppLockMainActivity;
import fancy.lib.applock.ui.activity.ConfirmLockPatternActivity;

/** The app lock screen left for the home screen asks for the pattern when it comes back. */
@RunWith(RobolectricTestRunner.class)
public class AppLockRelockTest {
    @Test
    public void screenRecreatedWhileAwayAsksForThePatternOnReturn() {
        Application app = RuntimeEnvironment.getApplication();
        // A saved pattern is needed for the screen to ask for one on return.
        AppLockConstants.savePattern(app, "0124");
        ActivityController<AppLockMainActivity> controller = Robolectric.buildActivity(AppLockMainActivity.class).setup();
        // Two seconds let the screen finish its start-up work before it is stopped.
        idle(2);
        controller.pause().stop();
        idle(1);
        // Android recreates the stopped screen, say after a configuration change.
        Bundle state = new Bundle();
        // State is saved after stop and before destroy, the order Android follows when recreating
        // a stopped screen.
        controller.saveInstanceState(state);
        controller.destroy();

        // The new instance gets the saved bundle through setup(state), as a recreated activity
        // would.
        AppLockMainActivity back = Robolectric.buildActivity(AppLockMainActivity.class).setup(state).get();
        idle(1);
        // Null here means the recreated screen started nothing, and the assertion's message says
        // so.
        Intent lock = shadowOf(back).getNextStartedActivity();
        assertNotNull("no lock screen started", lock);
        assertEquals(ConfirmLockPatternActivity.class.getName(), lock.getComponent().getClassName());
        assertEquals(4, lock.getIntExtra("purpose", 0));
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
