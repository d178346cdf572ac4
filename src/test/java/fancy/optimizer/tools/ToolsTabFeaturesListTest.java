/*
 * Opens the home activity and selects the tab at index 1 of its tab layout. It then finds the row
 * tagged app_lock in the feature list and checks that clicking it starts the app-lock setup
 * activity.
 */
package fancy.optimizer.tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import fancy.lib.applock.ui.activity.InitAppLockActivity;
import fancy.optimizer.ui.activity.MainActivity;
import fancyoptimizer.clean.security.battery.phonemaster.R;

/** The Tools tab's feature list: its App lock row opens the app-lock setup screen. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTabFeaturesListTest {
    @Test
    public void appLockRowOpensTheAppLockSetup() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tabActivityDelegate.tabLayout.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Clears intents started while building the activity and switching tabs, so the read below
        // returns only the one the row click starts.
        shadowOf(main).clearNextStartedActivities();

        View list = main.findViewById(R.id.v_features_list);
        list.findViewWithTag("app_lock").performClick();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(InitAppLockActivity.class.getName(), next.getComponent().getClassName());
    }
}
