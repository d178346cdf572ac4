/*
 * Two end-to-end tests of the app manager and the backup manager, with helpers that read a
 * RecyclerView back as strings. The first installs three apps, two with storage stats and one
 * without. It checks the size tab's order and its reversal, the system uninstall intent for a
 * selected app, and the backup of that app. It then checks how the backup manager lists the
 * backup. The second prepares two backup files and checks sharing through the file provider,
 * deleting one file, and the toast shown for a file that has gone. Both rely on
 * BackgroundWork.settle or waitFor before reading any UI that is filled in the background.
 */
package fancy.lib.appmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Process;
import android.os.storage.StorageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import appmanager.AppListFragment;
import fancy.lib.appmanager.ui.activity.AppBackupManagerActivity;
import fancy.lib.appmanager.ui.activity.AppManagerActivity;
import fancyoptimizer.clean.security.battery.phonemaster.R;
import utils.FileSizeFormatter;
import testing.BackgroundWork;
import testing.InstalledApps;

/**
 * The app manager's size tab shows each app's size and reverses its order on a second tap; the
 * chosen app is uninstalled through the system and backed up to the backup folder, where the
 * backup manager lists it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {
    @Test
    public void sizeSortUninstallAndBackup() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File storage = app.getFilesDir();
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        ShadowEnvironment.addExternalDir("emulated");
        // Each app's APK is a real one: the resource APK this build made.
        File apk = new File("target/resources.ap_");
        // Sizes are in bytes. 9000000 / 1048576 is about 8.58, so Chat shows "8.6 MB"; 3000000 /
        // 1048576 is about 2.86, so Maps shows "2.9 MB".
        String[][] apps = {{"com.example.maps", "Maps", "3000000"}, {"com.example.chat", "Chat", "9000000"}};
        for (String[] a : apps) {
            InstalledApps.install(app, a[0], a[1]).applicationInfo.sourceDir = apk.getAbsolutePath();
            StorageStats stats = new StorageStats();
            // StorageStats has no public way to set its code size, so the field is written by
            // reflection.
            Field codeBytes = StorageStats.class.getDeclaredField("codeBytes");
            codeBytes.setAccessible(true);
            codeBytes.setLong(stats, Long.parseLong(a[2]));
            // Registered per default volume, package and current user, the same key the app's size
            // lookup uses.
            shadowOf(app.getSystemService(StorageStatsManager.class)).addStorageStats(StorageManager.UUID_DEFAULT, a[0], Process.myUserHandle(), stats);
        }
        // An app whose size the system doesn't report: with usage access it is still being read.
        InstalledApps.install(app, "com.example.notes", "Notes");
        InstalledApps.allow(app, AppOpsManager.OPSTR_GET_USAGE_STATS);
        InstalledApps.allow(app, AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE);

        AppManagerActivity screen = Robolectric.buildActivity(AppManagerActivity.class).setup().get();
        BackgroundWork.settle();
        // Tab index 2 is the size tab; its list is loaded in the background, hence the settle.
        screen.tabLayout.getTabAt(2).select();
        BackgroundWork.settle();
        AppListFragment sizeTab = screen.pagerAdapter.getFragment(2);
        // Row text is the app label, a space, then the size line; an app without stats shows the
        // "calculating" string instead of a size.
        String unknown = "Notes " + app.getString(R.string.calculating);
        // Biggest first, with the app of unknown size last.
        assertEquals(List.of("Chat 8.6 MB", "Maps 2.9 MB", unknown), rows(sizeTab));
        // Tapping the selected tab again reverses the order, so the unknown size now comes first.
        screen.tabLayout.getTabAt(2).select();
        BackgroundWork.settle();
        assertEquals(List.of(unknown, "Maps 2.9 MB", "Chat 8.6 MB"), rows(sizeTab));

        // The selection is set on the adapter directly. The listener is then told about it so the
        // screen can act on the chosen package.
        sizeTab.adapter.selectedPackages.add("com.example.chat");
        sizeTab.adapter.selectListener.onSelectionChanged();
        screen.uninstallButton.performClick();
        confirm(screen, "UninstallConfirmDialogFragment");
        Intent uninstall = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        // The data is a package: URI, whose scheme-specific part is the package name.
        assertEquals("com.example.chat", uninstall.getData().getSchemeSpecificPart());

        screen.backupButton.performClick();
        confirm(screen, "BackupConfirmDialogFragment");
        // The copy runs in the background; settling makes the file and the result dialog exist
        // before they are checked.
        BackgroundWork.settle();
        File backup = new File(storage, "AppBackup/Chat_1.0.apk");
        assertTrue(backup.isFile());
        // The result dialog's positive button starts the backup manager; its intent is captured
        // and used to build that screen.
        confirm(screen, "backup_apk_result_dialog");
        Intent check = shadowOf(screen).getNextStartedActivity();
        AppBackupManagerActivity backups = Robolectric.buildActivity(AppBackupManagerActivity.class, check).setup().get();
        // Reading the backed-up APK can take seconds on a loaded machine.
        BackgroundWork.waitFor(() -> ((RecyclerView) backups.findViewById(R.id.rv_backup_apks)).getAdapter().getItemCount() > 0);
        List<String> shown = texts(backups.findViewById(R.id.rv_backup_apks));
        // The copied APK declares this app's package, so it is listed among the installed ones.
        assertEquals(app.getString(R.string.title_installed_apk), shown.get(0));
        // The row text is passed as the assertion message, so a failure shows what the row
        // actually drew.
        assertTrue(shown.get(1), shown.get(1).endsWith(" " + FileSizeFormatter.format(1, backup.length())));
    }

    /**
     * Tapping a backup offers Share APK, which sends that file through the file provider, and
     * Delete, which after its confirm removes only that file; a file gone meanwhile gets a toast.
     */
    @Test
    public void shareAndDeleteBackup() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageDirectory(app.getFilesDir().toPath());
        ShadowEnvironment.addExternalDir("emulated");
        // The space in the name checks that the share URI escapes it as %20.
        File chat = new File(app.getFilesDir(), "AppBackup/Chat Pro_1.0.apk");
        File maps = new File(app.getFilesDir(), "AppBackup/Maps_1.0.apk");
        chat.getParentFile().mkdirs();
        Files.copy(new File("target/resources.ap_").toPath(), maps.toPath());
        Files.copy(new File("target/resources.ap_").toPath(), chat.toPath());
        // The newest backup is listed first, under the installed header.
        chat.setLastModified(maps.lastModified() + 60000);
        AppBackupManagerActivity backups = Robolectric.setupActivity(AppBackupManagerActivity.class);
        RecyclerView list = backups.findViewById(R.id.rv_backup_apks);
        // Polls until the five rows are drawn. The share URI below confirms that row 1 is the
        // newer Chat Pro backup.
        BackgroundWork.waitFor(() -> list.getAdapter().getItemCount() == 5);
        List<String> shown = texts(list);

        // The same sheet is fetched again before each action, because an action may close it.
        Dialog sheet = tapRow(backups, 1);
        assertEquals("Share APK", ((TextView) sheet.findViewById(R.id.v_share_apk_row)).getText().toString());
        assertEquals("Delete", ((TextView) sheet.findViewById(R.id.v_delete_row)).getText().toString());
        sheet.findViewById(R.id.v_share_apk_row).performClick();
        Intent chooser = shadowOf(backups).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The authority is the package name plus ".fileprovider", under the provider's "external"
        // root, with the space written as %20.
        assertEquals("content://" + app.getPackageName() + ".fileprovider/external/AppBackup/Chat%20Pro_1.0.apk",
                String.valueOf(send.getParcelableExtra(Intent.EXTRA_STREAM)));

        tapRow(backups, 1).findViewById(R.id.v_delete_row).performClick();
        confirm(backups, "delete_confirm_dialog");
        // Polls until the list has reloaded with one row fewer.
        BackgroundWork.waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertTrue(!chat.exists() && maps.isFile());
        // The remaining rows equal the earlier ones without index 1, so only Chat's row was
        // removed.
        assertEquals(List.of(shown.get(0), shown.get(2), shown.get(3), shown.get(4)), texts(list));

        // Removed from disk without the list knowing. After the deletion the Maps row has moved up
        // to row 1, so the next tap reaches the missing file.
        maps.delete();
        tapRow(backups, 1).findViewById(R.id.v_share_apk_row).performClick();
        assertEquals(app.getString(R.string.hint_backup_file_not_exist), ShadowToast.getTextOfLatestToast());
        // The missing file only shows a toast; no share chooser is started.
        assertNull(shadowOf(backups).getNextStartedActivity());
    }

    /** Taps the list's row and returns the actions sheet it shows. */
    private static Dialog tapRow(AppBackupManagerActivity backups, int row) throws Exception {
        RecyclerView list = backups.findViewById(R.id.rv_backup_apks);
        // Called to measure and lay out the list, so child rows exist before one is clicked.
        texts(list);
        list.getChildAt(row).performClick();
        BackgroundWork.settle();
        return ((DialogFragment) backups.getSupportFragmentManager().findFragmentByTag("BackupApkActionsDialogFragment")).getDialog();
    }

    private static void confirm(FragmentActivity screen, String tag) throws Exception {
        // Settling first lets the dialog fragment be committed and shown before it is looked up by
        // tag.
        BackgroundWork.settle();
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets any work started by the positive button finish before the caller checks its
        // effects.
        BackgroundWork.settle();
    }

    /** Each row's name and the size under it, as the list draws them. */
    private static List<String> rows(AppListFragment tab) {
        return texts(tab.getView().findViewById(R.id.rv_apps_list));
    }

    private static List<String> texts(RecyclerView list) {
        // Measure and layout make the RecyclerView create views for its rows; without them
        // getChildCount would be 0.
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            collect(list.getChildAt(i), row);
            // trim drops the leading space that collect puts before the first text.
            rows.add(row.toString().trim());
        }
        return rows;
    }

    private static void collect(View view, StringBuilder out) {
        // Visibility is checked only on the TextView itself; ViewGroups are descended whatever
        // their visibility. For a row with "Maps" and "2.9 MB", the result is " Maps 2.9 MB".
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.append(' ').append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
