/*
 * Places a storage usage widget, taps it, and follows the intents it starts: first to the landing
 * screen, from there to the home screen, and from the home screen to junk clean. Each hop builds
 * the next activity from the intent the previous one started, so any extras set by the widget's
 * tap are carried all the way through.
 */
package fancy.lib.main.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.time.Duration;

import fancy.lib.junkclean.ui.activity.PrepareScanJunkActivity;
import fancy.lib.main.ui.activity.LandingActivity;
import fancy.lib.widget.provider.StorageUsageWidgetProvider;
import fancy.optimizer.ui.activity.MainActivity;
import fancyoptimizer.clean.security.battery.phonemaster.R;

/** A tap on a placed storage widget goes through the landing and home screens to junk clean. */
@RunWith(RobolectricTestRunner.class)
public class FeatureJumpTest {
    @Test
    public void storageWidgetTapOpensJunkClean() {
        Application app = RuntimeEnvironment.getApplication();
        // The data directory gets fixed stats of 1048576 blocks with 262144 free and 262144
        // available, so the widget has storage numbers to show.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1048576, 262144, 262144);
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        // Widget id 7 is bound to the storage provider, as though the user had placed the widget.
        shadowOf(manager).bindAppWidgetId(7, new ComponentName(app, StorageUsageWidgetProvider.class));
        // The update broadcast is aimed at the provider and names id 7, so the provider builds
        // that widget's views.
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setComponent(new ComponentName(app, StorageUsageWidgetProvider.class))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{7}));
        shadowOf(Looper.getMainLooper()).idle();

        // The shadow's rendered view for id 7 is clicked at its root, which fires the tap's
        // pending intent.
        shadowOf(manager).getViewFor(7).findViewById(R.id.ll_widget_root).performClick();
        Intent tap = shadowOf(app).getNextStartedActivity();
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class, tap).setup().get();
        // The landing screen moves on only after a delay, so thirty seconds of main-looper time
        // are let through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        Intent home = shadowOf(landing).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        // The home screen opens junk clean from its intent once the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(PrepareScanJunkActivity.class.getName(), opened.getComponent().getClassName());
    }
}
