/*
 * Cleans a messenger image through the messenger cleaner, checks that it leaves its folder, then
 * restores it from the file recycle bin. The steps build each next activity from the intent the
 * previous one started, and the main looper and background work are driven by hand: lists are laid
 * out with layOut before rows are clicked, and the background results are polled through
 * BackgroundWork. Layout step by step: scan results, the junk message list, a cleaning confirm,
 * the freed-size toast, the bin list, the preview opened by a long press, and the restore.
 */
package fancy.lib.melmerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import fancy.lib.melmerel.ui.activity.FileRecycleBinActivity;
import fancy.lib.melmerel.ui.activity.MelmeRelJunkMessageActivity;
import fancy.lib.melmerel.ui.activity.MelmeRelMainActivity;
import fancy.lib.melmerel.ui.activity.RecycledFilePreviewActivity;
import fancyoptimizer.clean.security.battery.phonemaster.R;
import testing.BackgroundWork;

@RunWith(RobolectricTestRunner.class)
public class MessengerRecycleBinTest {

    @Test
    public void cleanedMessengerImageGoesToRecycleBinAndIsRestored() throws Exception {
        ShadowEnvironment.addExternalDir("sdcard");
        // A six-byte file under the messenger's image folder is what the scan should find and the
        // restore should bring back.
        File image = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/WhatsApp Images/IMG-1.jpg");
        image.getParentFile().mkdirs();
        Files.write(image.toPath(), new byte[]{1, 2, 3, 4, 5, 6});

        MelmeRelMainActivity main = Robolectric.buildActivity(MelmeRelMainActivity.class).setup().get();
        // The scan runs in the background, and the result view becomes visible only when it
        // finishes.
        BackgroundWork.waitFor(() -> main.resultView.getVisibility() == View.VISIBLE);
        RecyclerView kinds = main.findViewById(R.id.rv_results);
        layOut(kinds);
        // The second result row opens the junk message screen that lists the image.
        kinds.getChildAt(1).performClick();
        MelmeRelJunkMessageActivity junk = Robolectric.buildActivity(MelmeRelJunkMessageActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        layOut(junk.recyclerView);
        // The first row is selected before the clean button acts on it.
        junk.recyclerView.getChildAt(0).performClick();
        junk.findViewById(R.id.btn_clean).performClick();
        clickPositive(junk, "ConfirmCleanFilesDialogFragment");
        // The file leaves before its bin row is written: the clean is done when the screen reports the freed size.
        String freed = junk.getString(R.string.text_freed_size, Formatter.formatShortFileSize(junk, 6));
        BackgroundWork.waitFor(() -> freed.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(image.exists());

        ArrayList<View> binButton = new ArrayList<>();
        // The recycle bin button is matched by content description in the title bar, not by its
        // text.
        main.findViewById(R.id.title_bar).findViewsWithText(binButton, main.getString(R.string.title_recycle_bin), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        binButton.get(0).performClick();
        FileRecycleBinActivity bin = Robolectric.buildActivity(FileRecycleBinActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // The bin loads in the background, so the test polls until its adapter exists and holds
        // two rows.
        BackgroundWork.waitFor(() -> bin.adapter != null && bin.adapter.getItemCount() == 2);
        layOut(bin.recyclerView);
        // The binned image's row is the child at position 1.
        View binned = bin.recyclerView.getChildAt(1);
        // A long press opens the file's preview, and building that activity checks that the
        // preview opens for the intent.
        binned.performLongClick();
        Intent preview = shadowOf(bin).getNextStartedActivity();
        assertEquals(RecycledFilePreviewActivity.class.getName(), preview.getComponent().getClassName());
        Robolectric.buildActivity(RecycledFilePreviewActivity.class, preview).setup();
        // A normal click selects the row, and the restore button then acts on that selection.
        binned.performClick();
        bin.restoreButton.performClick();
        BackgroundWork.waitFor(image::exists);
        assertTrue(image.exists());
        // The restored file has all six bytes back.
        assertEquals(6, image.length());
        BackgroundWork.waitFor(() -> bin.adapter.getItemCount() == 0);
        // With the bin emptied, its empty view must be visible.
        assertEquals(View.VISIBLE, bin.emptyView.getVisibility());
    }

    /**
     * Both sizes are EXACTLY, so the list lays out rows for the whole 1080 by 1920 area.
     */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    private static void clickPositive(Activity activity, String tag) {
        // Idling first lets the dialog fragment's transaction commit, so the lookup by tag finds
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
