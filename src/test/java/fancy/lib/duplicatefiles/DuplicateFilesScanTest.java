/*
 * Writes three small text files into a DupTest folder under the external storage directory; two
 * have the same bytes. It opens the duplicate files screen and polls until the adapter has groups.
 * It expects exactly one group, holding the two identical files and not the third. It then picks
 * the second entry of the Select dialog, deletes and confirms, and polls until one copy is gone.
 */
package fancy.lib.duplicatefiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import duplicatemodel.DuplicateFileGroup;
import fancy.lib.bigfiles.model.FileInfo;
import fancy.lib.duplicatefiles.ui.activity.DuplicateFilesMainActivity;
import fancyoptimizer.clean.security.battery.phonemaster.R;
import testing.BackgroundWork;

@RunWith(RobolectricTestRunner.class)
public class DuplicateFilesScanTest {

    @Test
    public void twoFilesWithSameContentAreOneGroupAndTheDifferentOneIsLeftOut() throws Exception {
        // Uses the external storage directory as Robolectric sets it up, without redirecting it.
        File dir = new File(Environment.getExternalStorageDirectory(), "DupTest");
        dir.mkdirs();
        File a = write(new File(dir, "a.txt"), "same content 1");
        File b = write(new File(dir, "b.txt"), "same content 1");
        File c = write(new File(dir, "c.txt"), "same content 2");

        DuplicateFilesMainActivity activity = Robolectric.buildActivity(DuplicateFilesMainActivity.class).setup().get();
        // Scanning runs in the background; the test polls until at least one group is shown.
        BackgroundWork.waitFor(() -> !activity.adapter.groups.isEmpty());

        List<DuplicateFileGroup> groups = activity.adapter.groups;
        // c has no match, so it forms no group of its own.
        assertEquals(1, groups.size());
        List<String> paths = new ArrayList<>();
        for (FileInfo info : groups.get(0).files) {
            paths.add(info.path);
        }
        assertEquals(2, paths.size());
        assertTrue(paths.contains(a.getAbsolutePath()));
        assertTrue(paths.contains(b.getAbsolutePath()));
        assertFalse(paths.contains(c.getAbsolutePath()));

        // Select > Keep one of each, then delete and confirm: one copy goes, the other and c stay.
        ArrayList<View> select = new ArrayList<>();
        // Finds the Select control in the title bar by its text, since FIND_VIEWS_WITH_TEXT
        // matches a view's text content.
        activity.findViewById(R.id.title_bar).findViewsWithText(select, activity.getString(R.string.select), View.FIND_VIEWS_WITH_TEXT);
        select.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        activity.deleteButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Polls until at least one of the pair has been deleted.
        BackgroundWork.waitFor(() -> !(a.exists() && b.exists()));
        // True only when exactly one of a and b still exists, so one copy was removed and the
        // other kept.
        assertTrue(a.exists() != b.exists());
        assertTrue(c.exists());
    }

    private static File write(File file, String text) throws Exception {
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }
}
