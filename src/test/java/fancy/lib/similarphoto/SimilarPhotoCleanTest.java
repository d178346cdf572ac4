/*
 * Drives the similar-photo cleaner end to end under Robolectric. JPEG bursts are written to
 * external storage and listed through a fake media store provider. The main screen groups them and
 * cleaning moves every ticked photo to the recycle bin, where the bin screen selects or restores
 * them. Each test creates the files and rows before it registers the provider and builds the
 * activity, then waits on background work before asserting. The helpers lay each RecyclerView out
 * at a fixed size so its rows exist before they are read or clicked.
 */
package fancy.lib.similarphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.Checkable;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.common.ui.view.PartialCheckBox;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import app.database.AppDatabase;
import fancy.lib.similarphoto.ui.activity.SimilarPhotoMainActivity;
import fancy.lib.similarphoto.ui.activity.SimilarPhotoRecycleBinActivity;
import fancyoptimizer.clean.security.battery.phonemaster.R;
import jalrivia.model.PhotoGroup;
import testing.BackgroundWork;
import testing.InstalledApps;
import videocompress.MediaStoreRows;

/**
 * Robolectric supplies the activities, main looper, content providers and external storage inside
 * a JVM test.
 */
@RunWith(RobolectricTestRunner.class)
public class SimilarPhotoCleanTest {

    /** External storage with all-files access, an empty media store, and no database left from another test. */
    @Before
    public void allowStorage() {
        // Clearing the static instance makes this test open a new database rather than see photos
        // a previous test put in the bin.
        AppDatabase.instance = null;
        // The rows list is static and the tests only add to it, so it must start empty or earlier
        // bursts would be grouped too.
        MediaStoreRows.rows.clear();
        ShadowEnvironment.addExternalDir("sdcard");
        // All-files access is granted up front so the scan is not held back by a permission
        // prompt.
        InstalledApps.allow(RuntimeEnvironment.getApplication(), AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE);
    }

    @Test
    public void burstKeepsTheBestPhotoBinsTheOthersAndRestoresOne() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        // FileOutputStream does not create missing parent folders, so the camera folder must exist
        // before any shot is written.
        dir.mkdirs();
        // One scene shot three times a second apart; the best kept the most detail (the largest file).
        File small = burstShot(new File(dir, "IMG_1.jpg"), 60);
        File best = burstShot(new File(dir, "IMG_2.jpg"), 95);
        File middle = burstShot(new File(dir, "IMG_3.jpg"), 80);
        // The column order here must match the position of each value in the row arrays below.
        MediaStoreRows.columns = new String[]{"_id", "_data", "_size", "date_modified", "width", "height"};
        // Each row's size is the real file length, so the photo the screen treats as best matches
        // the largest file on disk.
        MediaStoreRows.rows.add(new Object[]{1L, small.getPath(), small.length(), 1700000000L, 240, 180});
        MediaStoreRows.rows.add(new Object[]{2L, best.getPath(), best.length(), 1700000001L, 240, 180});
        MediaStoreRows.rows.add(new Object[]{3L, middle.getPath(), middle.length(), 1700000002L, 240, 180});
        // The provider is registered only after all rows are added, under the "media" authority
        // that the media store queries use.
        Robolectric.setupContentProvider(MediaStoreRows.class, "media");

        SimilarPhotoMainActivity main = Robolectric.buildActivity(SimilarPhotoMainActivity.class).setup().get();
        // The bottom bar becoming visible is the signal that the scan and grouping have finished.
        BackgroundWork.waitFor(() -> main.bottomBar.getVisibility() == View.VISIBLE);
        assertEquals(1, main.adapter.groups.size());
        assertEquals(3, ((PhotoGroup) main.adapter.groups.get(0)).photos.size());
        assertTrue(main.keepBestCheckBox.isChecked());
        // Two are selected: all three photos except the best one, which keep-best leaves unticked.
        assertEquals(2, main.adapter.selectedCount);

        clean(main);
        // Deletion runs in the background, so the test polls for the files to disappear rather
        // than asserting at once.
        BackgroundWork.waitFor(() -> !small.exists() && !middle.exists());
        assertFalse(small.exists());
        assertFalse(middle.exists());
        assertTrue(best.exists());

        SimilarPhotoRecycleBinActivity bin = openBin(main, 2);
        assertEquals(2, bin.adapter.photos.size());
        RecyclerView list = bin.findViewById(R.id.rv_photos);
        // The day's row, then the two binned photos.
        list.getChildAt(1).findViewById(R.id.cb_select).performClick();
        // Only the first binned photo is ticked, so the restore brings back exactly one of the
        // two.
        bin.restoreButton.performClick();
        BackgroundWork.waitFor(() -> bin.adapter.photos.size() == 1);
        assertEquals(1, bin.adapter.photos.size());
        // The XOR only requires that exactly one file returned, so the test does not depend on
        // which photo the bin lists first.
        assertTrue(small.exists() ^ middle.exists());
    }

    @Test
    public void theDayBoxSelectsTheDaysThreeBinnedPhotosThenClearsThem() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        // Four shots, with quality 95 producing the largest file; keep-best leaves the other three
        // selected.
        SimilarPhotoMainActivity main = openBurst(dir, 60, 95, 80, 70);
        clean(main);
        // Once the three selected photos are moved out, only the best file remains in the folder.
        BackgroundWork.waitFor(() -> dir.list().length == 1);

        SimilarPhotoRecycleBinActivity bin = openBin(main, 3);
        RecyclerView list = bin.findViewById(R.id.rv_photos);
        // Child 0 is the day's header row, and the rows after it are that day's photos.
        PartialCheckBox dayBox = list.getChildAt(0).findViewById(R.id.pcb_select);
        dayBox.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, bin.adapter.getSelectedPhotos().size());
        // State 1 is what the test expects once every photo of the day is ticked.
        assertEquals(1, dayBox.getCheckState());
        assertTrue(bin.restoreButton.isEnabled() && bin.deleteButton.isEnabled());
        dayBox.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, bin.adapter.getSelectedPhotos().size());
        // A second click unticks them all, and state 2 is the expected value with nothing ticked.
        assertEquals(2, dayBox.getCheckState());
        assertFalse(bin.restoreButton.isEnabled() || bin.deleteButton.isEnabled());
        // One photo's own box: the day's box shows some.
        list.getChildAt(1).findViewById(R.id.cb_select).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, dayBox.getCheckState());
    }

    @Test
    public void keepBestTickedAgainShowsTheOtherPhotosTicked() throws Exception {
        SimilarPhotoMainActivity main = openBurst(new File(Environment.getExternalStorageDirectory(), "DCIM/Camera"), 60, 95, 80);
        RecyclerView list = main.findViewById(R.id.rv_photos);
        View keepBest = main.findViewById(R.id.v_keep_best_area);

        // Keep best off clears every box; on again ticks all but the best.
        keepBest.performClick();
        // ticked() lays the list out again, so it reads boxes rebound after the click, not stale
        // views.
        assertEquals(0, ticked(list));
        keepBest.performClick();
        assertEquals(2, main.adapter.selectedCount);
        // Checking both the adapter count and the drawn boxes catches a selection that changed
        // without the rows being redrawn.
        assertEquals(2, ticked(list));
    }

    /** Lays the list out and counts the photos whose box shows ticked. */
    private static int ticked(RecyclerView list) {
        // With exact 1080x1920 specs followed by layout, RecyclerView creates its child rows;
        // without layout getChildCount would be 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        int count = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            View box = list.getChildAt(i).findViewById(R.id.cb_select);
            // Rows without a cb_select view give null, and instanceof is false for null, so such
            // rows are skipped instead of throwing.
            if (box instanceof Checkable && ((Checkable) box).isChecked()) {
                count++;
            }
        }
        return count;
    }

    /** Clean, and yes in the confirm dialog. */
    private static void clean(SimilarPhotoMainActivity main) {
        main.cleanButton.performClick();
        // Idling runs the pending fragment transaction, so the confirm dialog can be found by its
        // tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("ConfirmCleanPhotosDialogFragment");
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The title bar's recycle bin button, then the bin with its photos laid out. */
    private static SimilarPhotoRecycleBinActivity openBin(SimilarPhotoMainActivity main, int binned) throws Exception {
        ArrayList<View> binButton = new ArrayList<>();
        // The bin button is matched by its content description, the recycle_bin string, rather
        // than by an id.
        main.findViewById(R.id.title_bar).findViewsWithText(binButton, main.getString(R.string.recycle_bin), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        binButton.get(0).performClick();
        // The bin activity is built from the intent the main screen actually started, so any
        // extras it carries reach the bin.
        SimilarPhotoRecycleBinActivity bin = Robolectric.buildActivity(SimilarPhotoRecycleBinActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Waiting for the expected count makes sure the bin has finished loading before the list
        // is laid out.
        BackgroundWork.waitFor(() -> bin.adapter.photos.size() == binned);
        RecyclerView list = bin.findViewById(R.id.rv_photos);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return bin;
    }

    /** A burst shot at each JPEG quality in dir, listed by the media store; the main screen once it has grouped them. */
    private static SimilarPhotoMainActivity openBurst(File dir, int... qualities) throws Exception {
        dir.mkdirs();
        MediaStoreRows.columns = new String[]{"_id", "_data", "_size", "date_modified", "width", "height"};
        for (int i = 0; i < qualities.length; i++) {
            // Files are named IMG_0, IMG_1 and so on, in the order the qualities are given.
            File shot = burstShot(new File(dir, "IMG_" + i + ".jpg"), qualities[i]);
            // Ids start at 1 and each shot's modification time is one greater than the one before.
            MediaStoreRows.rows.add(new Object[]{(long) i + 1, shot.getPath(), shot.length(), 1700000000L + i, 240, 180});
        }
        Robolectric.setupContentProvider(MediaStoreRows.class, "media");
        SimilarPhotoMainActivity main = Robolectric.buildActivity(SimilarPhotoMainActivity.class).setup().get();
        BackgroundWork.waitFor(() -> main.bottomBar.getVisibility() == View.VISIBLE);
        return main;
    }

    /**
     * Every call draws the same gradient, so shots differ only in JPEG quality, and a higher
     * quality gives a larger file.
     */
    private static File burstShot(File file, int quality) throws Exception {
        int width = 240;
        int height = 180;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Brighter to the right in the upper half, darker to the right in the lower half.
                int v = y < height / 2 ? 255 * x / width : 255 - 255 * x / width;
                bitmap.setPixel(x, y, Color.rgb(v, v, v));
            }
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return file;
    }
}
