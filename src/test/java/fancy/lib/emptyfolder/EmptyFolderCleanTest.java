/*
 * Builds a folder tree in the app's files dir, which stands for shared storage. The tree holds an
 * empty folder, a folder that holds only empty folders, an empty folder under Android/data, a
 * folder with a file in it, and an empty top-level folder. The main screen's scan must list
 * exactly the first two and show their count. Its clean button starts the clean screen through an
 * intent that the test captures. The test waits for the clean screen's complete view, then checks
 * which folders are gone and which remain.
 */
package fancy.lib.emptyfolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.BackgroundWork.waitFor;

import android.app.Application;
import android.app.AppOpsManager;
import android.content.Intent;
import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.model.TextItem;
import fancy.lib.emptyfolder.ui.activity.CleanEmptyFolderActivity;
import fancy.lib.emptyfolder.ui.activity.EmptyFolderMainActivity;
import fancyoptimizer.clean.security.battery.phonemaster.R;

/** Scans the shared storage for the empty folders this test made, then cleans them from the screen. */
@RunWith(RobolectricTestRunner.class)
public class EmptyFolderCleanTest {
    @Test
    public void scanListsTheEmptyFoldersAndCleanRemovesThem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The app's files dir stands for the device's shared storage, which the scan walks.
        File files = app.getFilesDir();
        ShadowEnvironment.setExternalStorageDirectory(files.toPath());
        File empty = new File(files, "Pictures/emptyA");
        File outer = new File(files, "Download/outer");
        File androidCache = new File(files, "Android/data/x/emptycache");
        File kept = new File(files, "Documents/notes");
        File topLevel = new File(files, "Movies");
        // mkdirs returns false if the folder already exists, so a leftover tree fails here. The &&
        // chain stops at the first failure.
        assertTrue(empty.mkdirs() && new File(outer, "inner1").mkdirs() && new File(outer, "inner2").mkdirs());
        assertTrue(androidCache.mkdirs() && kept.mkdirs() && topLevel.mkdirs());
        assertTrue(new File(kept, "n.txt").createNewFile());
        // The user has given the app all-files access.
        ShadowEnvironment.addExternalDir("emulated");
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);

        EmptyFolderMainActivity main = Robolectric.buildActivity(EmptyFolderMainActivity.class).setup().get();
        // Finishing is a second stop condition, so the poll also ends if the screen closes instead
        // of listing anything.
        waitFor(() -> !main.adapter.items.isEmpty() || main.isFinishing());

        List<String> listed = new ArrayList<>();
        for (TextItem item : main.adapter.items) {
            listed.add(item.text);
        }
        // Only the empty folders below the top level; Android/ is skipped while its setting is off.
        assertEquals(Set.of(empty.getAbsolutePath(), outer.getAbsolutePath()), new HashSet<>(listed));
        // The count view shows the number of listed folders, here "2".
        assertEquals(String.valueOf(listed.size()), main.countText.getText().toString());

        main.cleanButton.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // Built from the captured intent, so the clean screen gets whatever the main screen passed
        // to it.
        CleanEmptyFolderActivity clean = Robolectric.buildActivity(CleanEmptyFolderActivity.class, next).setup().get();
        // The clean runs in the background; the test polls until the complete view is visible.
        waitFor(() -> clean.completeView.getVisibility() == android.view.View.VISIBLE);

        assertFalse(empty.exists());
        assertFalse(outer.exists());
        // Folders that were not listed, and the file, are left in place.
        assertTrue(new File(kept, "n.txt").exists() && androidCache.exists() && topLevel.exists());
        // Only the listed folders were removed; their parents Pictures and Download remain.
        assertTrue(new File(files, "Pictures").exists() && new File(files, "Download").exists());
        // The title is the cleaned-folders message formatted with the number of listed folders.
        assertEquals(clean.getString(R.string.text_msg_empty_folders_cleaned, listed.size()), clean.titleText.getText().toString());
    }
}
