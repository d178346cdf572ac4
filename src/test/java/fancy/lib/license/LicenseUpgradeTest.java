/*
 * Opens the upgrade screen and reads the price of each plan row, then checks that restoring with
 * nothing bought shows "no pro purchased" and that a purchase ends in the "pay failed" message
 * with the license still free. A second test drives the sale screen's presenter through
 * reload(true): while the license is free it reports nothing purchased, and after an active
 * purchase is saved it reports the upgrade. The license is held by the shared LicenseManager, so
 * the saved purchase is cleared in a finally block to keep later tests on a free license.
 */
package fancy.lib.license;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import com.welvelix.license.ui.presenter.BaseLicenseUpgradePresenter;

import org.json.JSONObject;

import fancy.lib.main.ui.activity.AppLicenseUpgradeActivity;
import fancy.lib.main.ui.activity.ChristmasSaleActivity;
import fancyoptimizer.clean.security.battery.phonemaster.R;
import license.LicenseInfo;
import license.LicenseManager;

/**
 * The upgrade screen lists the plans of its sku config with the store's prices; buying one ends
 * unpaid with the screen's own message, and the license stays free.
 */
@RunWith(RobolectricTestRunner.class)
public class LicenseUpgradeTest {
    @Test
    public void plansAreListedAndAPurchaseEndsUnpaid() {
        // The screen is opened for the "main" purchase scene.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppLicenseUpgradeActivity.class).putExtra("purchase_scene", "main");
        AppLicenseUpgradeActivity activity = Robolectric.buildActivity(AppLicenseUpgradeActivity.class, intent).setup().get();
        // Idling for two seconds lets delayed main-looper work run before the plan rows are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        RecyclerView plans = activity.findViewById(R.id.rv_upgrade_options);
        List<String> prices = new ArrayList<>();
        // Only rows the RecyclerView has laid out as children are read.
        for (int i = 0; i < plans.getChildCount(); i++) {
            prices.add(((TextView) plans.getChildAt(i).findViewById(R.id.tv_price)).getText().toString());
        }
        System.out.println("Upgrade screen plans: " + prices);
        // Four plans are expected, and the first must show a non-empty price.
        assertEquals(4, prices.size());
        assertFalse(prices.get(0).isEmpty());

        ArrayList<View> restore = new ArrayList<>();
        // The restore button is found by its visible text, so a change to that string breaks the
        // lookup.
        activity.getWindow().getDecorView().findViewsWithText(restore, activity.getString(R.string.btn_restore_purchased), View.FIND_VIEWS_WITH_TEXT);
        restore.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.toast_no_pro_purchased), ShadowToast.getTextOfLatestToast());
        // The "refreshing_license" progress dialog must be gone once the restore has answered.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("refreshing_license"));

        activity.findViewById(R.id.btn_purchase).performClick();
        // The purchase answer is awaited for two seconds before its message is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(activity.getString(R.string.pay_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(LicenseManager.getInstance().isPro());
    }

    @Test
    public void saleScreenToldOfTheUpgradeOnlyWhenTheLicenseIsPro() {
        ChristmasSaleActivity activity = Robolectric.buildActivity(ChristmasSaleActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        BaseLicenseUpgradePresenter presenter = (BaseLicenseUpgradePresenter) activity.presenterHolder.getPresenter();

        // With no purchase saved, a forced reload reports nothing purchased.
        presenter.reload(true);
        assertEquals(activity.getString(R.string.toast_no_pro_purchased), ShadowToast.getTextOfLatestToast());

        // Saving an active purchase under "default", even with an empty license body, is what
        // makes the next reload report the upgrade.
        LicenseManager.getInstance().saveActivePurchase("default", new LicenseInfo(new JSONObject()));
        try {
            presenter.reload(true);
            assertEquals(activity.getString(R.string.dialog_message_license_upgraded), ShadowToast.getTextOfLatestToast());
            shadowOf(Looper.getMainLooper()).idle();
            // After the upgrade message, idling must leave no refreshing dialog behind.
            assertNull(activity.getSupportFragmentManager().findFragmentByTag("refreshing_license"));
        } finally {
            // Clearing the purchase keeps later tests on a free license even if an assertion above
            // fails.
            LicenseManager.getInstance().saveActivePurchase("default", null);
        }
    }
}
