package fancy.lib.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import fancy.lib.main.ui.activity.BackToFrontLandingActivity;

/**
 * Leaving the app and coming back passes through the app open screen, which finds no ad and
 * closes onto the screen the user left.
 */
@RunWith(RobolectricTestRunner.class)
public class BackToFrontTest {
    @Test
    public void comingBackPassesThroughTheAppOpenScreenToTheScreenLeft() {
        Application app = RuntimeEnvironment.getApplication();
        // The platform starts the providers that the manifest declares; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        ActivityController<AdsDebugActivity> left = Robolectric.buildActivity(AdsDebugActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        left.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        left.start().resume();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(BackToFrontLandingActivity.class.getName(), next.getComponent().getClassName());
        BackToFrontLandingActivity landing = Robolectric.buildActivity(BackToFrontLandingActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(landing.isFinishing());
        assertFalse(left.get().isFinishing());
    }
}
