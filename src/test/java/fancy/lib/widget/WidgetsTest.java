/*
 * Checks the storage widget's text and two previews on the widget screen. The first test fakes
 * storage and battery readings, binds widget id 7 to the storage provider, sends an update
 * broadcast, and reads the view Robolectric records for that id. It then opens the widget screen
 * and reads the battery current preview. The second test posts a sticky battery-level broadcast
 * before the screen starts and samples a pixel of the drawn battery arc.
 */
package fancy.lib.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowStatFs;

import java.time.Duration;

import fancy.lib.widget.activity.WidgetFunctionActivity;
import compat.ColorUtils;
import fancy.lib.widget.provider.StorageUsageWidgetProvider;
import fancyoptimizer.clean.security.battery.phonemaster.R;

/** A placed widget is drawn when Android sends its update; the widget screen's previews show the readings. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    @Test
    public void updateReachesTheProviderAndThePreviewsShowTheCurrent() {
        Application app = RuntimeEnvironment.getApplication();
        // 4 GB of storage with 1 GB free, and a battery drawing 312.7 mA.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1048576, 262144, 262144);
        // CURRENT_NOW is in microamperes, so 312700 is 312.7 mA; the expected text "312 mA" drops
        // the fraction.
        shadowOf(app.getSystemService(BatteryManager.class)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, 312700);

        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        // Binding id 7 to the storage provider lets getViewFor(7) return the views that provider
        // draws.
        shadowOf(manager).bindAppWidgetId(7, new ComponentName(app, StorageUsageWidgetProvider.class));
        // Robolectric hands the update to every provider the manifest declares; the storage one is last.
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setComponent(new ComponentName(app, StorageUsageWidgetProvider.class))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{7}));
        // Idling delivers the broadcast and runs the provider's update before the widget view is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        TextView value = shadowOf(manager).getViewFor(7).findViewById(R.id.tv_widget_value);
        assertEquals("3GB/4GB", value.getText().toString());

        WidgetFunctionActivity screen = Robolectric.buildActivity(WidgetFunctionActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("312 mA", screen.batteryCurrentWidgetView.currentTextView.getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void halfChargedBatteryIsDrawnOrangeInThePreview() {
        Application app = RuntimeEnvironment.getApplication();
        // The broadcast is sticky, so the screen receives level 50 of 100 when it registers for
        // battery changes after this point.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 50).putExtra(BatteryManager.EXTRA_SCALE, 100));

        WidgetFunctionActivity screen = Robolectric.buildActivity(WidgetFunctionActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The arc runs clockwise from 12 o'clock; at half charge it passes 3 o'clock. The bitmap keeps 4 bits a channel.
        Bitmap arc = ((BitmapDrawable) screen.estimatedBatteryWidgetView.progressImageView.getDrawable()).getBitmap();
        // Both colours are masked to their top 4 bits per channel, so small rendering differences
        // in the arc do not fail the test.
        int orange = ColorUtils.getColor(screen, R.color.widget_percent_orange);
        // The pixel two in from the right edge at half height sits where the arc passes 3 o'clock.
        assertEquals(Integer.toHexString(orange & 0xF0F0F0F0), Integer.toHexString(arc.getPixel(arc.getWidth() - 2, arc.getHeight() / 2) & 0xF0F0F0F0));
    }
}
