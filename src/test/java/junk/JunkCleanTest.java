package junk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.util.SparseArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.Set;

import app.scan.model.ScanItem;
import fancy.lib.junkclean.ui.activity.CleanJunkActivity;
import junk.clean.JunkCleanRequest;
import junk.finder.JunkFinderTarget;
import junkmodel.JunkScanResult;
import router.RouterManager;

/** The junk finder finds a residual folder and a thumbnail cache the test wrote; the clean screen deletes them. */
@RunWith(RobolectricTestRunner.class)
public class JunkCleanTest {
    @Test
    public void scanFindsWrittenJunkAndCleanScreenDeletesIt() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        File residual = write(new File(root, "Android/data/com.gone.testapp/files/left.bin"));
        File thumbs = write(new File(root, "DCIM/.thumbnails/t1.jpg")).getParentFile();

        SparseArray<JunkScanResult> found = new JunkFinderTarget(RuntimeEnvironment.getApplication()).find();
        Set<ScanItem> chosen = new HashSet<>();
        for (int i = 0; i < found.size(); i++) {
            for (Object o : found.valueAt(i).items) {
                ScanItem item = (ScanItem) o;
                if (item.path.equals(residual.getParentFile().getParent()) || item.path.equals(thumbs.getPath())) {
                    chosen.add(item);
                }
            }
        }
        assertTrue("scan found " + chosen.size() + " of 2", chosen.size() == 2);

        RouterManager.getInstance().put(new JunkCleanRequest(chosen), "junk_clean://selected_junk_items");
        Robolectric.buildActivity(CleanJunkActivity.class).setup();
        for (int i = 0; i < 50 && (residual.exists() || thumbs.exists()); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(residual.getParentFile().getParentFile().exists());
        assertFalse(thumbs.exists());
    }

    private static File write(File file) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[4096]);
        }
        return file;
    }
}
