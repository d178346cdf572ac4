/*
 * Drives two Robolectric launches of the app. The first builds the landing screen, advances the
 * main looper's clock thirty seconds and checks that the next started activity is the engine-init
 * screen. It then builds the home activity on its own, walks its visible view tree with
 * collectTexts and checks that two feature titles are among the texts. The second test disables
 * notifications and closes the home screen's side message. It then cycles the same activity
 * through pause, stop, start and resume to check that the bell stays hidden.
 */
package fancy.optimizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import fancy.lib.main.ui.activity.InitEngineActivity;
import fancy.lib.main.ui.activity.LandingActivity;
import fancy.optimizer.ui.activity.MainActivity;
import fancyoptimizer.clean.security.battery.phonemaster.R;

/**
 * Starts the program from its launcher screen, as a device would, and prints what the home screen
 * shows (`mvn test -Dtest=AppStartTest`).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherLeadsToTheHomeScreenWithItsFeatureEntries() {
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
        // Runs every main-looper task due within 30 simulated seconds, so work the landing screen
        // posts with a delay has happened before its started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        Intent next = shadowOf(landing).getNextStartedActivity();
        assertEquals(InitEngineActivity.class.getName(), next.getComponent().getClassName());

        // The home activity is built directly rather than from the landing screen's intent, so
        // this half checks the home screen by itself.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        List<String> texts = new ArrayList<>();
        // The decor view is the window's root, so the walk also covers views outside the content
        // layout.
        collectTexts(main.getWindow().getDecorView(), texts);
        System.out.println("Home screen shows: " + texts);
        // Titles are compared through getString, so the check follows whichever string resources
        // are active rather than fixed English text.
        assertTrue(texts.contains(main.getString(R.string.title_junk_clean)));
        assertTrue(texts.contains(main.getString(R.string.title_secure_browser)));
    }

    @Test
    public void closedNotificationSideMessageStaysAwayWhenHomeShowsAgain() {
        // With notifications disabled, the home screen is expected to show its notification side
        // message, whose bell the assertion below checks.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        View sideMessage = controller.get().findViewById(R.id.side_message_view);
        assertTrue(sideMessage.findViewById(R.id.iv_bell).isShown());

        sideMessage.findViewById(R.id.btn_close).performClick();
        // The same activity instance is cycled rather than a new one built, so the closed state
        // must hold across onStart and onResume on existing views.
        controller.pause().stop().start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        View bell = sideMessage.findViewById(R.id.iv_bell);
        // findViewById returns null if the message's views were removed from the hierarchy, and
        // that outcome counts as hidden too.
        assertTrue(bell == null || !bell.isShown());
    }

    /**
     * Depth-first walk in child order that adds the text of each visible, non-empty TextView; a
     * view that is not VISIBLE returns at once, so its whole subtree is skipped.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
