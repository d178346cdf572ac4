/*
 * Points external storage at the app's files dir and installs a "Maps" app whose source APK is the
 * resource APK from the build, so there is a real file to copy. All-files access is granted before
 * the screen starts. The test taps the first row of the first tab, then the sheet's backup row,
 * and polls until the backup file appears.
 */
package fancy.lib.appmanager;

import static org.junit.Assert.assertTrue;

import android.app.AppOpsManager;
import android.app.Application;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import fancy.lib.appmanager.ui.activity.AppManagerActivity;
import fancyoptimizer.clean.security.battery.phonemaster.R;
import testing.BackgroundWork;
import testing.InstalledApps;

/** Tapping an app in the app manager shows its info sheet; the sheet's backup row writes its APK. */
@RunWith(RobolectricTestRunner.class)
public class AppInfoSheetTest {
    @Test
    public void tapShowsTheSheetAndItsBackupRowWritesTheApk() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File storage = app.getFilesDir();
        // External storage now resolves to the app's files dir, so the backup folder can be
        // checked with plain File calls.
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        ShadowEnvironment.addExternalDir("emulated");
        // The app's APK is a real one: the resource APK this build made.
        InstalledApps.install(app, "com.example.maps", "Maps").applicationInfo.sourceDir = new File("target/resources.ap_").getAbsolutePath();
        InstalledApps.allow(app, AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE);

        AppManagerActivity screen = Robolectric.buildActivity(AppManagerActivity.class).setup().get();
        // Lets background loading finish, so the first tab's list has its rows before it is read.
        BackgroundWork.settle();
        RecyclerView list = screen.pagerAdapter.getFragment(0).getView().findViewById(R.id.rv_apps_list);
        // Measuring and laying out the list makes it create child rows; getChildAt(0) needs a row
        // to exist.
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();
        BackgroundWork.settle();
        // The sheet is looked up only after background work has settled, so the dialog fragment
        // has been added.
        DialogFragment sheet = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("AppInfoDialogFragment");
        sheet.getDialog().findViewById(R.id.v_backup_apk_row).performClick();
        // The copy finishes off the test thread, so the test polls until the file exists. The name
        // is the app label and version joined by an underscore.
        BackgroundWork.waitFor(() -> new File(storage, "AppBackup/Maps_1.0.apk").isFile());
        assertTrue(new File(storage, "AppBackup/Maps_1.0.apk").isFile());
    }
}
