/*
 * Drives the permission manager end to end under Robolectric. One test installs a fake app with
 * chosen requested permissions and grant flags, then opens the manager from the home screen's
 * Tools tab. It checks the app's row and its sensitive-permission count, the per-group counts on
 * the second page, and the detail screen's item count. The other test opens the detail screen
 * directly and applies the granted-only filter followed by the all filter. Views are read only
 * after a manual measure and layout, because the list has no real layout pass here.
 * BackgroundWork.settle runs after each action so loaders finish before anything is read.
 */
package fancy.lib.permissionmanager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import testing.BackgroundWork;
import testing.InstalledApps;
import fancy.lib.permissionmanager.ui.activity.AppPermissionsActivity;
import fancy.lib.permissionmanager.ui.activity.PermissionManagerMainActivity;
import fancy.optimizer.ui.activity.MainActivity;
import fancyoptimizer.clean.security.battery.phonemaster.R;
import permissionmanager.ui.PermissionAppFragment;

/**
 * The permission manager, opened from the feature list, lists an installed app with its sensitive
 * permissions, counts it under the groups it asks for, and opens its permissions.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionManagerTest {
    @Test
    public void appsTabListsAppAndItsPermissionsOpen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo camera = InstalledApps.install(app, "com.example.cam", "Cam");
        // The flags array runs parallel to the permissions array: camera and internet are marked
        // granted and fine location is not.
        camera.requestedPermissions = new String[]{"android.permission.CAMERA", "android.permission.ACCESS_FINE_LOCATION", "android.permission.INTERNET"};
        camera.requestedPermissionsFlags = new int[]{PackageInfo.REQUESTED_PERMISSION_GRANTED, 0, PackageInfo.REQUESTED_PERMISSION_GRANTED};
        // Reinstalls the package info so the package manager reports the permissions set above.
        shadowOf(app.getPackageManager()).installPackage(camera);

        // From the Tools tab's feature list, as a user opens it.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 1 is the tab whose feature list holds the view tagged permission_manager.
        home.tabActivityDelegate.tabLayout.getTabAt(1).select();
        BackgroundWork.settle();
        home.findViewById(R.id.v_features_list).findViewWithTag("permission_manager").performClick();
        // The click only records a started intent, so the manager activity is built from that
        // intent to follow the same route a user takes.
        PermissionManagerMainActivity main = Robolectric.buildActivity(PermissionManagerMainActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        BackgroundWork.settle();
        PermissionAppFragment apps = (PermissionAppFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
        RecyclerView list = apps.appList;
        // Raw ints used as MeasureSpecs carry the UNSPECIFIED mode; together with layout this
        // makes the RecyclerView create its child rows, which getChildCount then counts.
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        assertEquals(1, list.getChildCount());
        assertEquals("Cam", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        // Two of the three requested permissions are expected to count as sensitive, so the plural
        // is resolved for quantity 2.
        assertEquals(app.getResources().getQuantityString(R.plurals.comment_sensitive_permission_count, 2, 2),
                ((TextView) list.getChildAt(0).findViewById(R.id.tv_comment)).getText().toString());

        // The sensitive permissions tab counts the apps asking for each group, most first.
        main.viewPager.setCurrentItem(1);
        BackgroundWork.settle();
        RecyclerView labels = main.getSupportFragmentManager().findFragmentByTag("f1").getView().findViewById(R.id.listview);
        labels.measure(1000, 2000);
        labels.layout(0, 0, 1000, 2000);
        List<String> groups = new ArrayList<>();
        // Only the first three rows are read, so the order is checked down to the first group that
        // no app asks for.
        for (int i = 0; i < 3; i++) {
            View row = labels.getChildAt(i);
            groups.add(((TextView) row.findViewById(R.id.tv_title)).getText() + " " + ((TextView) row.findViewById(R.id.tv_count)).getText());
        }
        // Camera and location each have one app, and activity recognition still appears, with a
        // count of 0.
        assertEquals(List.of(app.getString(R.string.permission_group_camera) + " 1", app.getString(R.string.permission_group_location) + " 1",
                app.getString(R.string.permission_group_activity_recognition) + " 0"), groups);

        list.getChildAt(0).performClick();
        AppPermissionsActivity permissions = Robolectric.buildActivity(AppPermissionsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        BackgroundWork.settle();
        // Quantity 3 covers every requested permission, the non-sensitive one included.
        assertEquals(app.getResources().getQuantityString(R.plurals.text_permission_detail_comment, 3, 3),
                ((TextView) permissions.findViewById(R.id.tv_comment)).getText().toString());
        // Two groups, sensitive and normal, with the three permissions under them.
        assertEquals(5, permissions.adapter.getItemCount());
    }

    @Test
    public void allFilterAfterGrantedFilterShowsEveryPermission() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo cam = InstalledApps.install(app, "com.example.cam", "Cam");
        // Four permissions are requested and only the last is granted, so the granted-only filter
        // leaves no sensitive one.
        cam.requestedPermissions = new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.READ_CONTACTS", "android.permission.INTERNET"};
        cam.requestedPermissionsFlags = new int[]{0, 0, 0, PackageInfo.REQUESTED_PERMISSION_GRANTED};
        shadowOf(app.getPackageManager()).installPackage(cam);
        AppPermissionsActivity permissions = Robolectric.buildActivity(AppPermissionsActivity.class,
                new Intent(app, AppPermissionsActivity.class).putExtra("app_name", "Cam").putExtra("package_name", "com.example.cam")).setup().get();
        BackgroundWork.settle();
        RecyclerView list = permissions.permissionsList;
        // The user shows granted permissions only (no sensitive one is granted), then all again.
        for (int filter : new int[]{1, 0}) {
            ArrayList<View> buttons = new ArrayList<>();
            // The filter button is found by its content description, which equals the selection
            // string.
            permissions.titleBar.findViewsWithText(buttons, permissions.getString(R.string.selection), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            buttons.get(0).performClick();
            BackgroundWork.settle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, filter, filter);
            BackgroundWork.settle();
            // The list is laid out again after each filter so that its child views match the
            // current filter.
            list.measure(1000, 2000);
            list.layout(0, 0, 1000, 2000);
        }
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(com.ironsource.sdk.mediation.R.id.tv_permission_title);
            // Rows without this title view are skipped; a title that is present but hidden is
            // recorded as an empty string so that the assertion catches it.
            if (title != null) {
                shown.add(title.getVisibility() == View.VISIBLE ? title.getText().toString() : "");
            }
        }
        // Contacts is expected under a readable label, while the other three permissions show
        // their raw names.
        assertEquals(List.of("android.permission.CAMERA", "android.permission.RECORD_AUDIO", "read your contacts", "android.permission.INTERNET"), shown);
    }
}
