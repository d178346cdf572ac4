package contract;

import java.util.ArrayList;
import java.util.List;

import presenter.BaseView;

/**
 * The similar photos screen as its presenter sees it: scan state, the groups found and the
 * clean's progress.
 */
public interface SimilarPhotoMainView extends BaseView {
    void showScanningState();

    void onScanStopped();

    void updateScanProgress(int groupCount, int progress);

    /** The scan is this far, in percent. */
    void showScanProgress(int progress);

    void showScanFinished();

    void showScanResult(long totalSize, List groups);

    void showSimilarPhotos(List<jalrivia.model.PhotoGroup> groups);

    void showCleanProgressDialog(int totalProgress, String filePath);

    void updateCleanProgress(int progress);

    void refreshPhotoList();

    void showCleanSuccess(ArrayList groups, long sizeShouldClean, int groupCount);
}
