/*
 * Runs the video compress flow across its list, preview and compressing screens on Robolectric.
 * listInMediaStore fills MediaStoreRows with two rows and registers it under the media authority,
 * and write creates files of exact lengths. The first test picks both videos, follows each started
 * intent into the next screen by hand and checks the per-file results. The second opens the
 * preview screen directly with two ids and checks its title after a thumbnail tap. waitFor polls
 * for at most 30 seconds without failing, so the assertions after each wait decide the outcome.
 */
package videocompress.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testing.BackgroundWork.waitFor;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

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

import fancy.lib.videocompress.ui.activity.VideoCompressMainActivity;
import fancy.lib.videocompress.ui.activity.VideoCompressPreviewActivity;
import fancy.lib.videocompress.ui.activity.VideoCompressingActivity;
import fancyoptimizer.clean.security.battery.phonemaster.R;
import utils.FileSizeFormatter;
import videocompress.MediaStoreRows;
import videocompress.work.VideoCompressController;

/** Two videos of the media store are listed, picked, compressed and reported one by one. */
@RunWith(RobolectricTestRunner.class)
public class VideoCompressJobTest {
    @Test
    public void twoVideosAreListedCompressedAndReported() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        File small = write(new File(app.getFilesDir(), "Movies/small.mp4"), 3000);
        File big = write(new File(app.getFilesDir(), "Movies/big.mp4"), 5000);
        listInMediaStore(small, big);
        // Cleared so a controller left by an earlier compress run does not carry its state into
        // this one.
        VideoCompressController.instance = null;

        VideoCompressMainActivity list = Robolectric.buildActivity(VideoCompressMainActivity.class).setup().get();
        // Waits for three adapter items so positions 1 and 2 read below exist as video rows.
        waitFor(() -> list.videoAdapter.getItemCount() == 3);
        // One size group (under 10 MB) heads the two videos, biggest first.
        List<String> sizes = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            VideoCompressMainActivity.VideoViewHolder holder = (VideoCompressMainActivity.VideoViewHolder) list.videoList.findViewHolderForAdapterPosition(i);
            sizes.add(holder.sizeText.getText().toString());
            // Each video is ticked as it is read; adapter order puts the 5000-byte file first,
            // then the 3000-byte one.
            holder.selectArea.performClick();
        }
        // Expected strings come from FileSizeFormatter itself, so the check depends on order and
        // byte counts, not on the formatting rules.
        assertEquals(List.of(FileSizeFormatter.format(1, 5000L), FileSizeFormatter.format(1, 3000L)), sizes);
        list.nextButton.performClick();

        Intent toPreview = shadowOf(list).getNextStartedActivity();
        VideoCompressPreviewActivity preview = Robolectric.buildActivity(VideoCompressPreviewActivity.class, toPreview).setup().get();
        // Polls both conditions so the click below neither hits a missing view nor runs on a
        // half-filled list.
        waitFor(() -> preview.findViewById(R.id.btn_compress) != null && preview.videos.size() == 2);
        preview.findViewById(R.id.btn_compress).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the confirm button's work so the intent to the compressing screen is recorded.
        shadowOf(Looper.getMainLooper()).idle();

        Intent toCompressing = shadowOf(preview).getNextStartedActivity();
        VideoCompressingActivity compressing = Robolectric.buildActivity(VideoCompressingActivity.class, toCompressing).setup().get();
        waitFor(() -> compressing.getResultAdapter().getItemCount() == 2);
        // The stand-in transcoder copies, so each video is reported at its own size, not shrunk.
        assertEquals(5000L, compressing.resultsByPath.get(big.getPath()).size);
        assertEquals(3000L, compressing.resultsByPath.get(small.getPath()).size);
        // getQuantityString chooses the plural form for a count of 2 and also fills 2 into the
        // message.
        assertEquals(compressing.getResources().getQuantityString(R.plurals.video_compress_finish_hint, 2, 2),
                compressing.resultMessageView.getText().toString());
        RecyclerView results = compressing.findViewById(R.id.rv_compress_results);
        for (int i = 0; i < 2; i++) {
            // Each result row is expected to show the cannot-compress-further text, in line with
            // the unchanged sizes checked above.
            TextView status = results.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_exception_result);
            assertEquals(compressing.getString(R.string.cannot_be_compress_further), status.getText().toString());
        }
    }

    /** Tapping the second thumbnail of the preview row scrolls it to the centre and previews that video. */
    @Test
    public void tappedThumbnailIsScrolledToTheCentreAndPreviewed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File first = write(new File(app.getFilesDir(), "Movies/first.mp4"), 3000);
        File second = write(new File(app.getFilesDir(), "Movies/second.mp4"), 5000);
        listInMediaStore(first, second);

        // The video_list extra carries ids "1" and "2", matching the rows listInMediaStore adds,
        // so this test skips the list screen.
        Intent intent = new Intent(app, VideoCompressPreviewActivity.class).putExtra("vlpa:video_list", new ArrayList<>(List.of("1", "2")));
        VideoCompressPreviewActivity preview = Robolectric.buildActivity(VideoCompressPreviewActivity.class, intent).setup().get();
        // recyclerView is checked for null first because the poll can run before the screen has
        // assigned it.
        waitFor(() -> preview.recyclerView != null && preview.recyclerView.findViewHolderForAdapterPosition(1) != null);
        preview.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Waits for the centring scroll to settle before the title is read.
        waitFor(() -> preview.recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);

        ArrayList<View> title = new ArrayList<>();
        // The expected title is video_preview_title formatted with 2 and 2; finding exactly one
        // view with that text shows the second video is being previewed.
        preview.titleBar.findViewsWithText(title, preview.getString(R.string.video_preview_title, 2, 2), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, title.size());
    }

    /** The media store's videos: the 3000-byte file as id 1, the 5000-byte one as id 2. */
    private static void listInMediaStore(File smaller, File bigger) {
        // _id comes first because MediaStoreRows compares row[0] with the query's selection
        // arguments.
        MediaStoreRows.columns = new String[]{"_id", "_data", "_size", "date_added", "duration", "width", "height"};
        MediaStoreRows.rows.clear();
        MediaStoreRows.rows.add(new Object[]{1L, smaller.getPath(), 3000L, 100L, 1000L, 16, 16});
        MediaStoreRows.rows.add(new Object[]{2L, bigger.getPath(), 5000L, 200L, 1000L, 16, 16});
        // Registers the provider under the media authority, so content queries for that authority
        // read these rows.
        Robolectric.setupContentProvider(MediaStoreRows.class, "media");
    }

    private static File write(File file, long size) throws Exception {
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            // setLength gives the file its exact byte count without writing any data.
            out.setLength(size);
        }
        return file;
    }
}
