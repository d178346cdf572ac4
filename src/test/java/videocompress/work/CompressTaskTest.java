/*
 * Runs CompressTask synchronously on the test thread against a fresh VideoCompressController.
 * setUp clears the controller singleton, gets a new controller and adds a listener. The listener
 * records start and progress events as strings, completed results, and each list-changed payload,
 * so each test can check the order and count of callbacks. Tests set pendingItems, and in one case
 * the cancelled flag, then call run and inspect the recordings, currentItem and posted
 * notifications.
 */
package videocompress.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import videocompress.model.CompressResult;
import videomodel.CompressPreviewItem;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CompressTaskTest {
    private Context context;
    private VideoCompressController controller;
    /**
     * Start and progress events share one list in arrival order, so the assertions compare whole
     * sequences.
     */
    private final List<String> events = new ArrayList<>();
    private final List<CompressResult> completed = new ArrayList<>();
    private final List<ArrayList> lists = new ArrayList<>();

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Cleared before getInstance so a controller configured by another test is not reused
        // here.
        VideoCompressController.instance = null;
        controller = VideoCompressController.getInstance(context);
        controller.listeners.add(new VideoCompressController.CompressListener() {
            @Override
            public void onItemCompleted(CompressResult result) {
                completed.add(result);
            }

            @Override
            public void onItemProgress(CompressPreviewItem item, int percent) {
                events.add("progress " + percent);
            }

            @Override
            public void onItemStarted(CompressPreviewItem item) {
                events.add("started " + item.id);
            }

            @Override
            public void onListChanged(ArrayList results) {
                lists.add(results);
            }
        });
    }

    private CompressPreviewItem smallVideo() throws IOException {
        File file = new File(context.getCacheDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[1000]);
        }
        // The first argument "7" is the id the started event reports, and the path points at the
        // 1000-byte file just written.
        return new CompressPreviewItem("7", file.getAbsolutePath(), 1000L, 0L, 10000L, 1920, 1080);
    }

    @Test
    public void videoThatWouldNotShrinkIsKeptAndReported() throws IOException {
        CompressPreviewItem item = smallVideo();
        controller.pendingItems = Collections.singletonList(item);

        // run() is called directly, so all work and listener callbacks finish before the
        // assertions; level 2 is accepted, unlike level 4 below.
        new CompressTask(controller, 2, false).run();

        // Only one progress event, at 100, is expected for this file, with no intermediate
        // percentages.
        assertEquals(List.of("started 7", "progress 100"), events);
        assertEquals(1, completed.size());
        assertTrue(completed.get(0).success);
        // Output path equals the input path and the size stays 1000 bytes, so the original file is
        // what gets reported.
        assertEquals(item.path, completed.get(0).outputPath);
        assertEquals(1000L, completed.get(0).size);
        assertEquals(1, lists.size());
        assertEquals(1, lists.get(0).size());
        assertNull(controller.currentItem);
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // A completed run is expected to post exactly one notification.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void cancelledRunStartsNothingAndPostsNoSummary() throws IOException {
        controller.pendingItems = Collections.singletonList(smallVideo());
        // With cancelled set before run, no item is started, yet one empty list is still reported
        // and no notification is posted.
        controller.cancelled.set(true);

        new CompressTask(controller, 2, false).run();

        assertTrue(events.isEmpty());
        assertEquals(1, lists.size());
        assertTrue(lists.get(0).isEmpty());
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }

    @Test(expected = IllegalArgumentException.class)
    public void unknownCompressLevelIsRefused() throws IOException {
        controller.pendingItems = Collections.singletonList(smallVideo());
        // Level 4 must make run throw IllegalArgumentException, which the test's expected
        // attribute requires.
        new CompressTask(controller, 4, false).run();
    }
}
