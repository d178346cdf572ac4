package fancy.lib.screenshotclean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import fancy.lib.screenshotclean.model.RecycleBinScreenshot;
import fancy.lib.screenshotclean.model.Screenshot;
import fancy.lib.screenshotclean.ui.activity.ScreenshotMainActivity;
import fancy.lib.screenshotclean.ui.activity.ScreenshotRecycleBinActivity;
import fancy.lib.screenshotclean.ui.presenter.ScreenshotMainPresenter;
import fancy.lib.screenshotclean.ui.presenter.ScreenshotRecycleBinPresenter;

@RunWith(RobolectricTestRunner.class)
public class ScreenshotRecycleBinTest {

    @Test
    public void deletedScreenshotGoesToRecycleBinAndRestoreBringsItBack() throws Exception {
        // The storage-permission check reads the first external volume, which Robolectric lacks.
        ShadowEnvironment.addExternalDir("sdcard");
        ScreenshotMainActivity main = Robolectric.buildActivity(ScreenshotMainActivity.class).setup().get();
        File shot = new File(main.getFilesDir(), "Pictures/Screenshots/shot.png");
        shot.getParentFile().mkdirs();
        Files.write(shot.toPath(), new byte[]{1, 2, 3, 4, 5});
        ScreenshotMainPresenter presenter = (ScreenshotMainPresenter) main.presenterHolder.getPresenter();
        ArrayList<Screenshot> items = new ArrayList<>();
        items.add(new Screenshot(shot.getAbsolutePath(), null, 5, 10, 20, 1000L));
        presenter.deleteItems(items);
        waitFor(() -> !presenter.cache.loadRecycleBinScreenshots().isEmpty());

        assertFalse(shot.exists());
        List<RecycleBinScreenshot> binned = presenter.cache.loadRecycleBinScreenshots();
        assertEquals(1, binned.size());
        assertEquals(shot.getAbsolutePath(), binned.get(0).originalPath);

        ScreenshotRecycleBinActivity bin = Robolectric.buildActivity(ScreenshotRecycleBinActivity.class).setup().get();
        ScreenshotRecycleBinPresenter binPresenter = (ScreenshotRecycleBinPresenter) bin.presenterHolder.getPresenter();
        binPresenter.restoreItems(new ArrayList<>(binned));
        waitFor(() -> binPresenter.cache.loadRecycleBinScreenshots().isEmpty());

        assertTrue(shot.exists());
        assertEquals(5, shot.length());
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
