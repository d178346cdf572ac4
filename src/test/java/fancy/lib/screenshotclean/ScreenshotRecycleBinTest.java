/*
 * Covers the screenshot cleaner's recycle bin: ticking and cleaning one of two screenshots,
 * deleting and then restoring through the presenters, and opening a binned screenshot in the
 * viewer. The static state is shared across tests. ScreenshotCache.instance is cleared before each
 * test, and MediaStoreRows holds static columns and rows that a content provider serves. Work runs
 * off the main thread, so each step waits through BackgroundWork.waitFor or settle, or idles the
 * main looper, before checking results. Bin contents are read back through the presenter's cache
 * to confirm what was moved or restored.
 */
package fancy.lib.screenshotclean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import app.photo.PhotoViewFragment;
import app.screenshot.adapter.ScreenshotAdapter;
import screenshotgroup.ScreenshotGroup;

import fancy.lib.screenshotclean.model.RecycleBinScreenshot;
import fancy.lib.screenshotclean.model.Screenshot;
import fancy.lib.screenshotclean.ui.activity.ScreenshotMainActivity;
import fancy.lib.screenshotclean.ui.activity.ScreenshotRecycleBinActivity;
import fancy.lib.screenshotclean.ui.presenter.ScreenshotMainPresenter;
import fancy.lib.screenshotclean.ui.presenter.ScreenshotRecycleBinPresenter;
import fancyoptimizer.clean.security.battery.phonemaster.R;
import iv.ScreenshotCache;
import testing.BackgroundWork;
import videocompress.MediaStoreRows;

@RunWith(RobolectricTestRunner.class)
public class ScreenshotRecycleBinTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** A fresh screenshot cache, external storage, and all-files access given. */
    @Before
    public void allowStorage() {
        // Clears the cached singleton so that one test's bin contents never show up in another.
        ScreenshotCache.instance = null;
        // Registers an external volume, since the storage checks read one and Robolectric provides
        // none by default.
        ShadowEnvironment.addExternalDir("sdcard");
        // Grants the all-files access op for this app's uid and package, so the screens proceed
        // without asking for storage access.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    @Test
    public void oneTickedScreenshotAloneGoesToTheRecycleBin() throws Exception {
        File first = new File(app.getFilesDir(), "Pictures/Screenshots/first.png");
        File second = new File(app.getFilesDir(), "Pictures/Screenshots/second.png");
        first.getParentFile().mkdirs();
        Files.write(first.toPath(), new byte[]{1, 2, 3});
        // The two files are 3 and 4 bytes long, matching the _size values in their rows.
        Files.write(second.toPath(), new byte[]{4, 5, 6, 7});
        long day = 1700000000000L;
        // Each row's values must follow this column order.
        MediaStoreRows.columns = new String[]{"_id", "_data", "_size", "width", "height", "datetaken"};
        // The rows are static, so entries from an earlier test are cleared before new ones are
        // added.
        MediaStoreRows.rows.clear();
        MediaStoreRows.rows.add(new Object[]{1L, first.getPath(), 3L, 10, 20, day});
        // Same timestamp minus 1000, so both rows fall into the one group the position comments
        // assume.
        MediaStoreRows.rows.add(new Object[]{2L, second.getPath(), 4L, 10, 20, day - 1000});
        // Serves the rows above under the media authority, so the activity's screenshot query
        // reads them.
        Robolectric.setupContentProvider(MediaStoreRows.class, "media");

        ScreenshotMainActivity main = Robolectric.buildActivity(ScreenshotMainActivity.class).setup().get();
        // Waits until both rows have loaded into the adapter before looking up view holders.
        BackgroundWork.waitFor(() -> main.adapter.items.size() == 2);
        // Header, the day's group row, then its two screenshots.
        RecyclerView list = main.findViewById(R.id.rv_screenshots);
        // Position 2 follows the header and group rows, so it holds the first screenshot.
        ScreenshotAdapter.ItemViewHolder firstRow = (ScreenshotAdapter.ItemViewHolder) list.findViewHolderForAdapterPosition(2);
        firstRow.checkBox.performClick();
        // Runs the posted main-thread work so the selection reaches the group and the clean
        // button.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(firstRow.checkBox.isChecked());
        assertEquals(1, ((ScreenshotGroup) main.adapter.groups.get(0)).selected.size());
        assertTrue(main.cleanButton.isEnabled());
        main.cleanButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BackgroundWork.waitFor(() -> !first.exists());

        // The unticked screenshot must be left in place.
        assertTrue(second.exists());
        List<RecycleBinScreenshot> binned = ((ScreenshotMainPresenter) main.presenterHolder.getPresenter()).cache.loadRecycleBinScreenshots();
        assertEquals(1, binned.size());
        assertEquals(first.getPath(), binned.get(0).originalPath);
    }


    @Test
    public void deletedScreenshotGoesToRecycleBinAndRestoreBringsItBack() throws Exception {
        ScreenshotCache.instance = null;
        // The storage-permission check reads the first external volume, which Robolectric lacks.
        ShadowEnvironment.addExternalDir("sdcard");
        ScreenshotMainActivity main = Robolectric.buildActivity(ScreenshotMainActivity.class).setup().get();
        File shot = new File(main.getFilesDir(), "Pictures/Screenshots/shot.png");
        shot.getParentFile().mkdirs();
        // Five bytes, the same value passed as the size below and checked again after the restore.
        Files.write(shot.toPath(), new byte[]{1, 2, 3, 4, 5});
        ScreenshotMainPresenter presenter = (ScreenshotMainPresenter) main.presenterHolder.getPresenter();
        ArrayList<Screenshot> items = new ArrayList<>();
        items.add(new Screenshot(shot.getAbsolutePath(), null, 5, 10, 20, 1000L));
        // Calls the presenter directly, skipping the tick and confirm steps of the first test.
        presenter.deleteItems(items);
        BackgroundWork.waitFor(() -> !presenter.cache.loadRecycleBinScreenshots().isEmpty());

        assertFalse(shot.exists());
        List<RecycleBinScreenshot> binned = presenter.cache.loadRecycleBinScreenshots();
        assertEquals(1, binned.size());
        assertEquals(shot.getAbsolutePath(), binned.get(0).originalPath);

        ScreenshotRecycleBinActivity bin = Robolectric.buildActivity(ScreenshotRecycleBinActivity.class).setup().get();
        ScreenshotRecycleBinPresenter binPresenter = (ScreenshotRecycleBinPresenter) bin.presenterHolder.getPresenter();
        // Restores from a copy of the list the test read back from the cache.
        binPresenter.restoreItems(new ArrayList<>(binned));
        BackgroundWork.waitFor(() -> binPresenter.cache.loadRecycleBinScreenshots().isEmpty());

        assertTrue(shot.exists());
        // The restored length matches what was written, so the content came back and not just an
        // empty file.
        assertEquals(5, shot.length());
    }

    @Test
    public void binnedScreenshotOpensInTheViewerWithItsOriginalPath() throws Exception {
        File shot = new File(app.getFilesDir(), "Pictures/Screenshots/binned.png");
        shot.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(shot)) {
            // A real PNG is written so the viewer has an image it can decode.
            Bitmap.createBitmap(10, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<Screenshot> items = new ArrayList<>();
        items.add(new Screenshot(shot.getAbsolutePath(), null, shot.length(), 10, 20, 1000L));
        ScreenshotMainActivity main = Robolectric.buildActivity(ScreenshotMainActivity.class).setup().get();
        ((ScreenshotMainPresenter) main.presenterHolder.getPresenter()).deleteItems(items);
        BackgroundWork.waitFor(() -> !shot.exists());

        ScreenshotRecycleBinActivity bin = Robolectric.buildActivity(ScreenshotRecycleBinActivity.class).setup().get();
        // The bin screen loads its items in the background, so the test waits for exactly one.
        BackgroundWork.waitFor(() -> bin.adapter.items.size() == 1);
        RecyclerView list = bin.findViewById(R.id.rv_screenshots);
        // Zero used as a MeasureSpec means UNSPECIFIED; the layout call that follows gives the
        // list its size so that view holders exist.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The group row, then its screenshot.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        BackgroundWork.settle();

        // The viewer is looked up by its fragment tag after the row click has settled.
        PhotoViewFragment viewer = (PhotoViewFragment) bin.getSupportFragmentManager().findFragmentByTag("PhotoViewFragment");
        ArrayList<View> detailButtons = new ArrayList<>();
        // The detail button is found by its content description.
        viewer.getView().findViewsWithText(detailButtons, bin.getString(R.string.detail_info), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        detailButtons.get(0).performClick();
        // The viewer shows the path the screenshot had before it was binned.
        assertEquals(shot.getAbsolutePath(), ((TextView) viewer.getView().findViewById(R.id.tv_path_value)).getText().toString());
    }
}
