/*
 * Compression screen contract on top of BaseView. The view supplies a context and shows
 * categorized photos along with the set of selected scan items. It shows results keyed by int in a
 * SparseArray, and it gets start and finish callbacks around a compression run.
 */
package jalrivia.preview;

import android.content.Context;
import android.util.SparseArray;

import app.scan.model.ScanItem;
import junkmodel.JunkCategory;
import junkmodel.JunkScanResult;
import presenter.BaseView;

import java.util.List;
import java.util.Set;

public interface CompressView extends BaseView {

    Context getContext();

    void showPhotos(List<JunkCategory> categories, Set<ScanItem> selectedItems);

    void showCompressResults(SparseArray<JunkScanResult> resultMap);

    void onCompressStart();

    void onCompressFinished();

}
