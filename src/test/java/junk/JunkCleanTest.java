/*
 * Exercises the junk scan and clean screens on Robolectric's external storage. Each test writes
 * files with write; scanWithUsageAccess then sets the two app-op modes, launches the prepare
 * screen, follows its started intent into the scan screen and polls scanState. The tests work on
 * the scan screen's list after layOut gives it real child rows, and they follow each started
 * intent into the next screen by hand. BackgroundWork.waitFor returns after at most 30 seconds
 * without failing, so the assertions after each wait decide the outcome.
 */
package junk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.BackgroundWork.waitFor;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.common.ui.thinklist.TextToggleItemView;
import com.welvelix.common.ui.thinklist.ThinkList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import adapter.JunkAdapter;
import app.scan.model.ScanItem;
import fancy.lib.junkclean.ui.activity.CleanJunkActivity;
import fancy.lib.junkclean.ui.activity.JunkCleanDeveloperActivity;
import fancy.lib.junkclean.ui.activity.PrepareScanJunkActivity;
import fancy.lib.junkclean.ui.activity.ScanJunkActivity;
import fancyoptimizer.clean.security.battery.phonemaster.R;

/** The junk clean screens find a residual folder and a thumbnail cache the test wrote and clean them, leaving a document. */
@RunWith(RobolectricTestRunner.class)
public class JunkCleanTest {
    @Test
    public void scanFindsWrittenJunkAndCleanScreenDeletesIt() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        // The expected path below is the grandparent of left.bin, so the scan must report the
        // com.gone.testapp package folder rather than the file.
        File residual = write(new File(root, "Android/data/com.gone.testapp/files/left.bin"));
        // thumbs holds the .thumbnails directory itself, the path the scan is expected to report.
        File thumbs = write(new File(root, "DCIM/.thumbnails/t1.jpg")).getParentFile();
        // A plain document outside any junk location that must survive cleaning.
        File kept = write(new File(root, "Documents/keep.txt"));
        // The user has given the app all-files and usage access.
        ScanJunkActivity scan = scanWithUsageAccess(AppOpsManager.MODE_ALLOWED).get();
        // waitFor gives up after 30 seconds even if the button stays disabled; the list checks
        // below then fail instead.
        waitFor(() -> scan.cleanButton.isEnabled());
        // Residual files are not ticked at first: the user ticks their category.
        RecyclerView list = layOut(scan.junkRecyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView title = row.findViewById(R.id.tv_junk_title);
            // Rows are matched by their visible title, not by position, so the residual category
            // is ticked wherever it sits in the list.
            if (title.getText().toString().equals(scan.getString(R.string.item_title_residual_files))) {
                row.findViewById(R.id.cb_junk).performClick();
            }
        }
        List<String> chosen = new ArrayList<>();
        for (Object item : scan.junkAdapter.selectedItems) {
            chosen.add(((ScanItem) item).path);
        }
        // A null comparator sorts by natural String order: under the same root,
        // Android/data/com.gone.testapp comes before DCIM/.thumbnails because 'A' precedes 'D',
        // matching the expected list order.
        chosen.sort(null);
        // getParentFile().getParent() climbs from left.bin to files and then to com.gone.testapp,
        // so the selection must hold the whole package folder.
        assertEquals(List.of(residual.getParentFile().getParent(), thumbs.getPath()), chosen);

        scan.cleanButton.performClick();
        // Runs the click's main-looper work so the intent to the clean screen is recorded before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(scan).getNextStartedActivity();
        // The clean screen is built from the recorded intent, so it receives whatever the scan
        // screen put in it.
        Robolectric.buildActivity(CleanJunkActivity.class, next).setup();
        waitFor(() -> !residual.exists() && !thumbs.exists());
        // Checks that the package folder itself is gone, not just its files subfolder.
        assertFalse(residual.getParentFile().getParentFile().exists());
        assertTrue(kept.exists());
    }

    @Test
    public void grantOpensUsageAccessSettingsAndScanRunsAgainOnReturn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // All-files access but no usage access: the scan finds nothing and Clean asks for access.
        ActivityController<ScanJunkActivity> controller = scanWithUsageAccess(AppOpsManager.MODE_IGNORED);
        ScanJunkActivity scan = controller.get();

        scan.cleanButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The looper is idled before this click so the dialog exists, and after it so the started
        // settings intent is recorded.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(scan).getNextStartedActivity().getAction());
        // The user grants usage access there; an APK saved meanwhile is found once they come back.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        File apk = write(new File(Environment.getExternalStorageDirectory(), "Download/old.apk"));
        // restart() on the same controller keeps the existing scan instance, so the rescan must
        // come from its own return-to-foreground handling.
        controller.pause().stop().restart().resume();
        // The supplier is checked twice, by waitFor and by the assertion, because waitFor returns
        // without failing when its 30 seconds run out.
        BooleanSupplier apkListed = () -> scan.junkAdapter.selectedItems.stream().anyMatch(item -> apk.getPath().equals(((ScanItem) item).path));
        waitFor(apkListed);
        assertTrue(apkListed.getAsBoolean());
    }

    @Test
    public void showJunkPathsListsTheTappedItemsPath() throws Exception {
        File thumbs = write(new File(Environment.getExternalStorageDirectory(), "DCIM/.thumbnails/t1.jpg")).getParentFile();
        // The developer switches "Show Junk Paths" on.
        JunkCleanDeveloperActivity developer = Robolectric.buildActivity(JunkCleanDeveloperActivity.class).setup().get();
        // The developer screen's ThinkList adapter holds its rows as views; item 0 is taken to be
        // the Show Junk Paths toggle.
        TextToggleItemView toggle = (TextToggleItemView) ((ThinkList) developer.findViewById(R.id.tl_main)).adapter.items.get(0);
        toggle.toggleButton.performClick();
        // Lets the toggle's click handler and anything it posts within one simulated second run
        // before the status is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(toggle.getToggleButtonStatus());

        // The scan starts only after the toggle is on, so the setting is in effect when an item is
        // tapped.
        ScanJunkActivity scan = scanWithUsageAccess(AppOpsManager.MODE_ALLOWED).get();
        RecyclerView list = layOut(scan.junkRecyclerView);
        // The thumbnail cache lies under "Clean more": open the category, then tap its one item.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_junk_title);
            if (title.getText().toString().equals(scan.getString(R.string.item_title_clean_more))) {
                list.getChildAt(i).performClick();
            }
        }
        // Clicking the category header changes the list, so it is laid out again before item rows
        // are looked for.
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only ItemViewHolder rows are clicked, which skips category headers; with one file
            // written, one item row is expected.
            if (list.getChildViewHolder(list.getChildAt(i)) instanceof JunkAdapter.ItemViewHolder) {
                list.getChildAt(i).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog paths = (AlertDialog) ShadowDialog.getLatestDialog();
        // The path dialog is an AlertDialog list, expected to hold exactly one entry: the
        // thumbnail directory.
        assertEquals(1, paths.getListView().getCount());
        assertEquals(thumbs.getPath(), paths.getListView().getItemAtPosition(0));
    }

    /** Gives all-files access and the usage access mode, then starts the scan from its entry and waits for its end. */
    private static ActivityController<ScanJunkActivity> scanWithUsageAccess(int usageMode) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.addExternalDir("emulated");
        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        // Both modes are set for Process.myUid() and the app's own package name, the pair used for
        // this app's own app-op checks.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), usageMode);
        PrepareScanJunkActivity prepare = Robolectric.buildActivity(PrepareScanJunkActivity.class).setup().get();
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it
        // with getNextStartedActivity.
        waitFor(() -> shadowOf(prepare).peekNextStartedActivity() != null);
        ActivityController<ScanJunkActivity> controller = Robolectric.buildActivity(ScanJunkActivity.class, shadowOf(prepare).getNextStartedActivity()).setup();
        // Polls the scan screen's scanState until it reads 3; a scan that never gets there
        // surfaces in the caller's assertions after waitFor's 30 seconds.
        waitFor(() -> controller.get().scanState == 3);
        return controller;
    }

    private static RecyclerView layOut(RecyclerView list) {
        // EXACTLY specs force the size whatever the content asks for, and 4000 pixels of height
        // leave room for the rows these tests look for.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static File write(File file) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 4096 zero bytes give each file a nonzero size.
            out.write(new byte[4096]);
        }
        return file;
    }
}
