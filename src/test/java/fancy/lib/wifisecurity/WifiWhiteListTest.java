/*
 * Drives the Wi-Fi white list screen against three faked scan results. The test opens the add
 * sheet from the title bar, adds two networks by tapping rows found by their label, and then
 * removes one from the white list. Every change is awaited because the lists update
 * asynchronously. labels() lays out and sorts the rows, so all checks ignore row order.
 */
package fancy.lib.wifisecurity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testing.BackgroundWork.waitFor;

import android.app.Application;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowScanResult;

import java.util.ArrayList;
import java.util.List;

import fancy.lib.wifisecurity.ui.activity.WifiSecurityWhiteListActivity;
import fancyoptimizer.clean.security.battery.phonemaster.R;

/** Adds two nearby networks to the Wi-Fi white list from its add sheet, then removes one of them. */
@RunWith(RobolectricTestRunner.class)
public class WifiWhiteListTest {
    @Test
    public void keepsTwoNetworksAndRemovesOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The three scan results are what the add sheet offers as candidates.
        shadowOf(app.getSystemService(WifiManager.class)).setScanResults(List.of(
                ShadowScanResult.newInstance("CafeNet", "00:00:00:00:00:01", "", -50, 2412),
                ShadowScanResult.newInstance("OfficeNet", "00:00:00:00:00:02", "", -50, 2412),
                ShadowScanResult.newInstance("HomeNet", "00:00:00:00:00:03", "", -50, 2412)));

        WifiSecurityWhiteListActivity screen = Robolectric.buildActivity(WifiSecurityWhiteListActivity.class).setup().get();
        ArrayList<View> add = new ArrayList<>();
        // The Add button is matched by its content description, the add string, rather than by an
        // id.
        screen.titleBar.findViewsWithText(add, screen.getString(R.string.add), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        add.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet is found by its fragment tag after idling, which commits the transaction that
        // shows it.
        WifiSecurityWhiteListActivity.AddWhiteListBottomSheetDialog sheet = (WifiSecurityWhiteListActivity.AddWhiteListBottomSheetDialog)
                screen.getSupportFragmentManager().findFragmentByTag("AddWhiteListBottomSheetDialog");
        waitFor(() -> sheet.alternativeAdapter.getItemCount() == 3);

        click(sheet.alternativeList, "CafeNet", R.id.btn_add);
        // Adding CafeNet should both remove it from the sheet's candidates and place it in the
        // white list.
        waitFor(() -> sheet.alternativeAdapter.getItemCount() == 2 && screen.whiteListAdapter.getItemCount() == 1);
        click(sheet.alternativeList, "OfficeNet", R.id.btn_add);
        waitFor(() -> screen.whiteListAdapter.getItemCount() == 2);
        assertEquals("2", screen.countText.getText().toString());
        assertEquals(List.of("CafeNet", "OfficeNet"), labels(screen.whiteListView));

        // Removal goes through the row's own remove button, found by its label like the add
        // buttons.
        click(screen.whiteListView, "CafeNet", R.id.btn_remove);
        waitFor(() -> screen.whiteListAdapter.getItemCount() == 1);
        assertEquals("1", screen.countText.getText().toString());
        assertEquals(List.of("OfficeNet"), labels(screen.whiteListView));
    }

    private static void click(RecyclerView list, String ssid, int button) {
        // Laying out first makes sure child rows exist before they are searched.
        labels(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (ssid.equals(((TextView) row.findViewById(R.id.tv_label)).getText().toString())) {
                row.findViewById(button).performClick();
                return;
            }
        }
        // The error lists the labels shown, so a failing run reveals what the list held instead.
        throw new AssertionError(ssid + " not shown in " + labels(list));
    }

    private static List<String> labels(RecyclerView list) {
        // Exact 1080x1920 specs followed by layout make RecyclerView create its visible rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            labels.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_label)).getText().toString());
        }
        // Passing null sorts by natural String order, so the expected lists are alphabetical.
        labels.sort(null);
        return labels;
    }
}
