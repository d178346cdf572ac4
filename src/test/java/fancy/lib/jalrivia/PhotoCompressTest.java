/*
 * Runs the photo compressor from the welcome screen through the picker, the quality preview and
 * the confirm dialog to the result screen, and checks the files shrink to exactly what a re-encode
 * at quality 30 gives. A second test switches the gallery to one album and back to the recent
 * photos, and a third compresses a file directly through JalriViaManager and checks that its
 * orientation and original date survive. Photos are real JPEG files on the shadow external
 * storage, and the media store is the MediaStoreRows provider filled with one row per file before
 * any screen opens.
 */
package fancy.lib.jalrivia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ExifInterface;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import fancy.lib.jalrivia.ui.activity.JalriViaSelectActivity;
import fancy.lib.jalrivia.ui.activity.JalriViaWelcomeActivity;
import fancy.lib.jalrivia.ui.activity.PhotoCompressingActivity;
import fancyoptimizer.clean.security.battery.phonemaster.R;
import jalrivia.ui.JalriViaGalleryFragment;
import jalrivia.ui.JalriViaPreviewFragment;
import ru.JalriViaManager;
import testing.BackgroundWork;
import testing.InstalledApps;
import videocompress.MediaStoreRows;
import wu.PhotoItem;

@RunWith(RobolectricTestRunner.class)
public class PhotoCompressTest {

    /** External storage with all-files access, an empty media store, and no photo manager left from another test. */
    @Before
    public void allowStorage() {
        // The manager is a shared instance, so it is cleared before each test to stop one test's
        // state leaking into the next.
        JalriViaManager.instance = null;
        // The rows are static and would otherwise pile up across tests.
        MediaStoreRows.rows.clear();
        ShadowEnvironment.addExternalDir("sdcard");
        // Granting the all-files access app-op lets the screens go past their storage permission
        // check.
        InstalledApps.allow(RuntimeEnvironment.getApplication(), AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE);
    }

    @Test
    public void twoPickedPhotosAreCompressedAtTheChosenQuality() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        dir.mkdirs();
        File first = photo(new File(dir, "IMG_1.jpg"), 1);
        File second = photo(new File(dir, "IMG_2.jpg"), 2);
        // The sizes are taken before any compression rewrites the files in place.
        long firstSize = first.length();
        long secondSize = second.length();
        // What the photos come to at the lowest quality the seek bar offers (30).
        long firstAt30 = reencoded(first, 30);
        long secondAt30 = reencoded(second, 30);
        // Each row below follows this column order: id, path, size, modification time, width and
        // height.
        MediaStoreRows.columns = new String[]{"_id", "_data", "_size", "date_modified", "width", "height"};
        // The second photo is dated 60 later than the first, so the two rows differ in date.
        MediaStoreRows.rows.add(new Object[]{1L, first.getPath(), firstSize, 1700000000L, 200, 150});
        MediaStoreRows.rows.add(new Object[]{2L, second.getPath(), secondSize, 1700000060L, 200, 150});
        // Registering the provider under the "media" authority makes the app's media queries
        // return these two rows.
        Robolectric.setupContentProvider(MediaStoreRows.class, "media");

        JalriViaSelectActivity select = openSelect();
        JalriViaGalleryFragment gallery = (JalriViaGalleryFragment) select.getSupportFragmentManager().findFragmentByTag("gallery_fragment");
        // The gallery loads in the background, so the test polls until both rows are listed.
        BackgroundWork.waitFor(() -> gallery.adapter.photos.size() == 2);
        gallery.getView().findViewById(R.id.v_select_all_area).performClick();
        gallery.nextButton.performClick();
        // Idling commits the transaction that shows the preview fragment, which the next lookup
        // needs.
        shadowOf(Looper.getMainLooper()).idle();
        JalriViaPreviewFragment preview = (JalriViaPreviewFragment) select.getSupportFragmentManager().findFragmentByTag("preview_fragment");
        BackgroundWork.waitFor(() -> preview.currentPhoto != null);
        // Seek bar progress 2 gives quality 30, as the assertion after it confirms.
        preview.qualitySeekBar.seekBar.setProgress(2);
        assertEquals(30, preview.compressQuality);
        preview.getView().findViewById(R.id.btn_compress).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The confirm dialog lives in the preview fragment's own child fragment manager, not the
        // activity's.
        DialogFragment confirm = (DialogFragment) preview.getChildFragmentManager().findFragmentByTag("ConfirmJalriViaDialogFragment");
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Confirming starts the compressing screen from the picker activity, and that intent is
        // fed to a new activity so it receives the chosen photos.
        Intent compressing = shadowOf(select).getNextStartedActivity();
        PhotoCompressingActivity result = Robolectric.buildActivity(PhotoCompressingActivity.class, compressing).setup().get();
        BackgroundWork.drainAppExecutors();
        // The result view only becomes visible when both photos are done, so waiting on it is the
        // signal that compression finished.
        BackgroundWork.waitFor(() -> result.cleanResultView.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, result.cleanResultView.getVisibility());
        assertEquals("2/2", result.countText.getText().toString());
        assertTrue(first.length() < firstSize);
        assertTrue(second.length() < secondSize);
        // Exact equality holds only if the app decodes each file and re-encodes it as JPEG at
        // quality 30, the same steps reencoded() takes.
        assertEquals(firstAt30, first.length());
        assertEquals(secondAt30, second.length());
    }

    @Test
    public void recentlyInTheAlbumSheetBringsBackTheRecentPhotos() throws Exception {
        // The photos lie in two different folders, so the gallery lists at least two albums.
        File camera = photo(new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/IMG_1.jpg"), 1);
        File saved = photo(new File(Environment.getExternalStorageDirectory(), "Pictures/Saved/IMG_2.jpg"), 2);
        MediaStoreRows.columns = new String[]{"_id", "_data", "_size", "date_modified", "width", "height"};
        MediaStoreRows.rows.add(new Object[]{1L, camera.getPath(), camera.length(), 1700000000L, 200, 150});
        MediaStoreRows.rows.add(new Object[]{2L, saved.getPath(), saved.length(), 1700000060L, 200, 150});
        Robolectric.setupContentProvider(MediaStoreRows.class, "media");
        JalriViaGalleryFragment gallery = (JalriViaGalleryFragment) openSelect().getSupportFragmentManager().findFragmentByTag("gallery_fragment");
        BackgroundWork.waitFor(() -> gallery.adapter.photos.size() == 2);

        // The title opens the album sheet; the "Camera" album shows its one photo.
        RecyclerView albums = albumSheet(gallery).findViewById(R.id.rv_albums);
        // Without a measure and layout pass the sheet's list has no child views to search.
        albums.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        albums.layout(0, 0, 1080, 1920);
        // Only the row whose name reads "Camera" is clicked.
        for (int i = 0; i < albums.getChildCount(); i++) {
            if ("Camera".equals(((TextView) albums.getChildAt(i).findViewById(R.id.tv_name)).getText().toString())) {
                albums.getChildAt(i).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Camera", gallery.albumTitle.getText().toString());
        // The Camera album holds one of the two photos, so the list shrinks from two to one.
        assertEquals(1, gallery.adapter.photos.size());

        // The sheet is opened again, since choosing an album closes it, and its "recently" entry
        // reloads all photos.
        albumSheet(gallery).findViewById(R.id.tv_recently).performClick();
        // The reload is in the background, so the list is polled until both photos are back.
        BackgroundWork.waitFor(() -> gallery.adapter.photos.size() == 2);
        assertEquals(gallery.getString(R.string.recently), gallery.albumTitle.getText().toString());
        assertEquals(2, gallery.adapter.photos.size());
    }

    @Test
    public void aCompressedCameraPhotoKeepsItsOrientationAndDate() throws Exception {
        File shot = photo(new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/IMG_1.jpg"), 1);
        ExifInterface exif = new ExifInterface(shot.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.setAttribute(ExifInterface.TAG_DATETIME_ORIGINAL, "2024:05:01 10:20:30");
        // saveAttributes rewrites the file, so its size is read only after this.
        exif.saveAttributes();
        long before = shot.length();

        // Compressing directly through the manager skips the screens; the returned size must be
        // below the size before.
        long after = JalriViaManager.getInstance(RuntimeEnvironment.getApplication())
                .compress(new PhotoItem(1L, shot.getPath(), before, 1700000000000L, 200, 150), 30);

        assertTrue(after < before);
        ExifInterface compressed = new ExifInterface(shot.getPath());
        // A default of 0 makes a lost orientation tag fail this check instead of passing by
        // chance.
        assertEquals(ExifInterface.ORIENTATION_ROTATE_90, compressed.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0));
        assertEquals("2024:05:01 10:20:30", compressed.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL));
    }

    /** From the welcome screen's start button to the photo picker. */
    private static JalriViaSelectActivity openSelect() {
        // The welcome screen's start button starts the picker, and the picker is built from that
        // intent so it gets the same extras.
        JalriViaWelcomeActivity welcome = Robolectric.buildActivity(JalriViaWelcomeActivity.class).setup().get();
        welcome.startButton.performClick();
        return Robolectric.buildActivity(JalriViaSelectActivity.class, shadowOf(welcome).getNextStartedActivity()).setup().get();
    }

    /** Taps the gallery's title and returns the album sheet's view. */
    private static View albumSheet(JalriViaGalleryFragment gallery) {
        // The click opens the sheet as a dialog fragment, and idling lets the transaction commit
        // before the lookup.
        gallery.getView().findViewById(R.id.v_root).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return gallery.getChildFragmentManager().findFragmentByTag("AlbumDialogFragment").getView();
    }

    /**
     * Each pixel gets a random red value from the seeded generator and green and blue from x and
     * y, so every file is noisy enough at quality 100 to shrink at 30; different seeds make the
     * two photos differ, and x up to 199 and y up to 149 stay within 0 to 255.
     */
    private static File photo(File file, long seed) throws Exception {
        file.getParentFile().mkdirs();
        Random random = new Random(seed);
        Bitmap bitmap = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 150; y++) {
            for (int x = 0; x < 200; x++) {
                bitmap.setPixel(x, y, Color.rgb(random.nextInt(256), x, y));
            }
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }

    /**
     * The file is decoded and re-encoded in memory at the given quality, and only the byte count
     * is returned, so the file itself is left unchanged.
     */
    private static long reencoded(File file, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        BitmapFactory.decodeFile(file.getPath()).compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.size();
    }
}
