/*
 * Writes four files of set sizes under external storage, which is redirected to the app's files
 * dir, and grants all-files access. It opens the big files screen, polls the adapter until its
 * displayed list reaches an expected size, and compares that list as "name size" strings. It then
 * applies a type filter, ticks the one remaining row, and confirms a delete, checking that only
 * the ticked file leaves the disk. The size filter and the type filter both act on the same
 * displayed list.
 */
package fancy.lib.bigfiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.os.Looper;
import android.os.Process;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

import fancy.lib.bigfiles.model.FileInfo;
import fancy.lib.bigfiles.ui.activity.ScanBigFilesActivity;
import fancyoptimizer.clean.security.battery.phonemaster.R;
import testing.BackgroundWork;

/** The big files screen lists the files of 10 MB and more that this test wrote, biggest first, and filters them by type. */
@RunWith(RobolectricTestRunner.class)
public class ScanBigFilesTest {
    @Test
    public void scanShowsTheBigFilesAndLeavesSmallOnesOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The app's files dir stands for the device's shared storage, which the scan walks.
        File files = app.getFilesDir();
        ShadowEnvironment.setExternalStorageDirectory(files.toPath());
        ShadowEnvironment.addExternalDir("emulated");
        // 30L << 20 is 31457280 bytes, or 30 MB. The 12 MB archive is also listed, while the 9 MB
        // song and the 1000-byte video fall below the 10 MB cutoff.
        write(new File(files, "movie.mp4"), 30L << 20);
        write(new File(files, "Download/backup.zip"), 12L << 20);
        write(new File(files, "Download/song.mp3"), 9L << 20);
        write(new File(files, "small.mp4"), 1000);
        // The user has given the app all-files access.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);

        ScanBigFilesActivity screen = Robolectric.buildActivity(ScanBigFilesActivity.class).setup().get();
        // Both files make the list, and the 30 MB one comes before the 12 MB one.
        assertEquals(List.of("movie.mp4 " + (30L << 20), "backup.zip " + (12L << 20)), waitForList(screen, 2));
        assertEquals(2, screen.adapter.getItemCount());

        // The user picks the Video type: only the video stays, with the size filter unchanged.
        screen.findViewById(R.id.ll_type).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 4, 4);
        assertEquals(List.of("movie.mp4 " + (30L << 20)), waitForList(screen, 1));

        // Ticks the video and deletes it after confirming: the archive, filtered out, stays.
        screen.fileRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.fileRecyclerView.layout(0, 0, 1080, 1920);
        screen.fileRecyclerView.getChildAt(0).findViewById(R.id.cb_select).performClick();
        screen.deleteButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After the delete the filtered list is empty.
        assertEquals(List.of(), waitForList(screen, 0));
        assertFalse(new File(files, "movie.mp4").exists());
        // The archive was only hidden by the filter, so it is not deleted.
        assertTrue(new File(files, "Download/backup.zip").exists());
    }

    private static List<String> waitForList(ScanBigFilesActivity screen, int size) throws Exception {
        // displayedFiles is null until the first result arrives, so it is checked before its size.
        BackgroundWork.waitFor(() -> screen.adapter.displayedFiles != null && screen.adapter.displayedFiles.size() == size);
        List<String> shown = new ArrayList<>();
        for (Object item : screen.adapter.displayedFiles) {
            FileInfo info = (FileInfo) item;
            // The size is in raw bytes, matching the shifted numbers in the expected strings.
            shown.add(info.getDisplayName() + " " + info.size);
        }
        return shown;
    }

    private static void write(File file, long size) throws Exception {
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            // setLength gives the file its size without writing data; mode "rw" creates the file
            // if it is missing.
            out.setLength(size);
        }
    }
}
