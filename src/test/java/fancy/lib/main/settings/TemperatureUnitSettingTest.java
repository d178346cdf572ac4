/*
 * Opens the settings screen, checks that the temperature row (view id 101) starts in Celsius,
 * picks the second choice in its unit dialog, and checks that the stored unit and the row's text
 * both change to Fahrenheit.
 */
package fancy.lib.main.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.core.AppPreferences;
import fancy.lib.main.ui.activity.SettingsActivity;
import items.InfoItem;

/** Settings: choosing Fahrenheit in the temperature unit dialog stores it and the list shows it. */
@RunWith(RobolectricTestRunner.class)
public class TemperatureUnitSettingTest {
    @Test
    public void choosingFahrenheitIsStoredAndShown() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The row shows the degree Celsius sign before any choice is made.
        assertEquals("\u2103", ((InfoItem) settings.findViewById(101)).valueView.getText().toString());

        settings.findViewById(101).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // List position 1 is the second choice, Fahrenheit.
        dialog.getListView().performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();

        // The preference stores that choice as 2, and the row is refreshed to show the degree
        // Fahrenheit sign.
        assertEquals(2, AppPreferences.getTemperatureUnit(settings));
        assertEquals("\u2109", ((InfoItem) settings.findViewById(101)).valueView.getText().toString());
    }
}
