/*
 * Feeds the battery info screen two readings. Each one sets the shadow BatteryManager's
 * current-now property and then sends a sticky ACTION_BATTERY_CHANGED with a level. The test then
 * checks the current chart: the left value is the latest reading and the right value is the
 * average of both.
 */
package fancy.lib.batteryinfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fancy.lib.batteryinfo.ui.activity.BatteryInfoMainActivity;

/** The battery info screen averages each battery reading once. */
@RunWith(RobolectricTestRunner.class)
public class BatteryInfoAveragesTest {
    @Test
    public void twoReadingsGiveTheirAverageCurrent() {
        Application app = RuntimeEnvironment.getApplication();
        BatteryManager battery = app.getSystemService(BatteryManager.class);
        shadowOf(battery).setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, 850000);
        // Sent before the screen exists; being sticky, it is still the current battery intent when
        // the screen starts and supplies the first reading.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80));
        BatteryInfoMainActivity screen = Robolectric.buildActivity(BatteryInfoMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        shadowOf(battery).setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, 400000);
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 79));
        // Delivers the second broadcast to the running screen.
        shadowOf(Looper.getMainLooper()).idle();

        // 400000 shows as 400.0 mA, so the property value is shown divided by 1000.
        assertEquals("400.0 mA", screen.currentChart.leftValueView.getText().toString());
        // (850000 + 400000) / 2 = 625000, shown as 625.0 mA; the average counts each of the two
        // readings once.
        assertEquals("625.0 mA", screen.currentChart.rightValueView.getText().toString());
    }
}
