/*
 * Routes drawer menu clicks for MainActivity when kind is 6. Each known item id starts its screen
 * or shows the rate dialog, then the drawer closes and true marks the click handled. Other kinds,
 * and ids not listed, return false without closing the drawer.
 */
package sidemenu;

import android.content.Intent;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.material.navigation.NavigationView;

import app.core.AppPreferences;
import app.rate.RateDialog;
import fancy.lib.main.ui.activity.AboutActivity;
import fancy.lib.main.ui.activity.AppLicenseUpgradeActivity;
import fancy.lib.main.ui.activity.AppShareActivity;
import fancy.lib.main.ui.activity.ChooseLanguageActivity;
import fancy.lib.main.ui.activity.PrivacyActivity;
import fancy.lib.main.ui.activity.SettingsActivity;
import fancy.optimizer.ui.activity.MainActivity;
import fancyoptimizer.clean.security.battery.phonemaster.R;
import utils.FileSizeFormatter;

/**
 * Side menu clicks; kind 6 is MainActivity's drawer. An item it does not know (such as the
 * developer entry, which carries its own intent) is left to the menu's default handling.
 */
public final class NavigationClickCallback implements NavigationView.OnNavigationItemSelectedListener {
    public final Object target;
    public final int kind;

    public NavigationClickCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Every kind other than 6 returns false at once, leaving the selection unhandled.
        if (kind != 6) {
            return false;
        }
        // For kind 6, target must be a MainActivity, or this cast throws ClassCastException.
        MainActivity activity = (MainActivity) target;
        int id = item.getItemId();
        if (id == R.id.item_remove_ads) {
            // The upgrade screen is started through its own start method, with "Drawer" as the
            // label it receives.
            AppLicenseUpgradeActivity.start(activity, "Drawer");
        } else if (id == R.id.item_settings) {
            activity.startActivity(new Intent(activity, SettingsActivity.class));
        } else if (id == R.id.item_language) {
            activity.startActivity(new Intent(activity, ChooseLanguageActivity.class));
        } else if (id == R.id.item_share) {
            // The share screen gets the total saved space, read as a long from "saved_space_sum"
            // (0 when absent) and formatted by FileSizeFormatter with mode 1, under the extra
            // "clean_junk_size".
            activity.startActivity(new Intent(activity, AppShareActivity.class).putExtra("clean_junk_size",
                    FileSizeFormatter.format(1, AppPreferences.PREFS.getLong(activity, "saved_space_sum", 0L))));
        } else if (id == R.id.item_like) {
            new RateDialog().show(activity.getSupportFragmentManager(), "RateDialog");
        } else if (id == R.id.item_privacy) {
            activity.startActivity(new Intent(activity, PrivacyActivity.class));
        } else if (id == R.id.item_about) {
            activity.startActivity(new Intent(activity, AboutActivity.class));
        } else {
            // An unknown id returns before the drawer closes, so the menu's default handling
            // decides what happens.
            return false;
        }
        // Reached only after a known item, so every handled click closes the drawer.
        activity.drawerLayout.closeDrawer(activity.navigationView);
        return true;
    }
}
