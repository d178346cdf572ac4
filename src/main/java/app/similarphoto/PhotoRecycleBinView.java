package app.similarphoto;

import java.util.List;

import presenter.BaseView;

/**
 * The similar photo recycle bin screen as its presenter sees it.
 */
public interface PhotoRecycleBinView extends BaseView {
    /** The binned photos in groups by days left (PhotoDayGroup), fewest days first. */
    void showPhotos(List groups);

    void showProgressDialog(int titleResId, int count);

    void onProgress(int done);

    void onRestoreComplete(int count);

    void onDeleteComplete(int count);
}
