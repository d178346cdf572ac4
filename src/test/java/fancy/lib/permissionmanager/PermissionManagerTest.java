package fancy.lib.permissionmanager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fancy.lib.appmanager.InstalledApps;
import fancy.lib.permissionmanager.ui.activity.AppPermissionsActivity;
import fancy.lib.permissionmanager.ui.activity.PermissionManagerMainActivity;
import fancyoptimizer.clean.security.battery.phonemaster.R;
import permissionmanager.ui.PermissionAppFragment;

/** The permission manager lists an installed app with its sensitive permissions and opens them. */
@RunWith(RobolectricTestRunner.class)
public class PermissionManagerTest {
    @Test
    public void appsTabListsAppAndItsPermissionsOpen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo camera = InstalledApps.install(app, "com.example.cam", "Cam");
        camera.requestedPermissions = new String[]{"android.permission.CAMERA", "android.permission.ACCESS_FINE_LOCATION", "android.permission.INTERNET"};
        camera.requestedPermissionsFlags = new int[]{PackageInfo.REQUESTED_PERMISSION_GRANTED, 0, PackageInfo.REQUESTED_PERMISSION_GRANTED};
        shadowOf(app.getPackageManager()).installPackage(camera);

        PermissionManagerMainActivity main = Robolectric.buildActivity(PermissionManagerMainActivity.class).setup().get();
        InstalledApps.settle();
        PermissionAppFragment apps = (PermissionAppFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
        RecyclerView list = apps.appList;
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        assertEquals(1, list.getChildCount());
        assertEquals("Cam", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals(app.getResources().getQuantityString(R.plurals.comment_sensitive_permission_count, 2, 2),
                ((TextView) list.getChildAt(0).findViewById(R.id.tv_comment)).getText().toString());

        list.getChildAt(0).performClick();
        AppPermissionsActivity permissions = Robolectric.buildActivity(AppPermissionsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        InstalledApps.settle();
        assertEquals(app.getResources().getQuantityString(R.plurals.text_permission_detail_comment, 3, 3),
                ((TextView) permissions.findViewById(R.id.tv_comment)).getText().toString());
        // Two groups, sensitive and normal, with the three permissions under them.
        assertEquals(5, permissions.adapter.getItemCount());
    }
}
