package fancy.lib.bigfiles;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.os.Looper;
import android.os.Process;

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
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import fancy.lib.bigfiles.model.FileInfo;
import fancy.lib.bigfiles.ui.activity.ScanBigFilesActivity;
import fancyoptimizer.clean.security.battery.phonemaster.R;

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
        write(new File(files, "movie.mp4"), 30L << 20);
        write(new File(files, "Download/backup.zip"), 12L << 20);
        write(new File(files, "Download/song.mp3"), 9L << 20);
        write(new File(files, "small.mp4"), 1000);
        // The user has given the app all-files access.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);

        ScanBigFilesActivity screen = Robolectric.buildActivity(ScanBigFilesActivity.class).setup().get();
        assertEquals(List.of("movie.mp4 " + (30L << 20), "backup.zip " + (12L << 20)), waitForList(screen, 2));
        assertEquals(2, screen.adapter.getItemCount());

        // The user picks the Video type: only the video stays, with the size filter unchanged.
        screen.findViewById(R.id.ll_type).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 4, 4);
        assertEquals(List.of("movie.mp4 " + (30L << 20)), waitForList(screen, 1));
    }

    private static List<String> waitForList(ScanBigFilesActivity screen, int size) throws Exception {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 100 && shown.size() != size; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            shown.clear();
            if (screen.adapter.displayedFiles != null) {
                for (Object item : screen.adapter.displayedFiles) {
                    FileInfo info = (FileInfo) item;
                    shown.add(info.getDisplayName() + " " + info.size);
                }
            }
        }
        return shown;
    }

    private static void write(File file, long size) throws Exception {
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(size);
        }
    }
}
