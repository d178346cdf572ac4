package contract;

import presenter.BaseView;
import wu.PhotoItem;

/**
 * The photo compress preview as its presenter sees it.
 */
public interface PreviewView extends BaseView {
    /** Another photo or quality is being prepared. */
    void onPhotoChanged(PhotoItem photo);

    /** The photo's compressed copy (compressedPath, compressedSize) is ready to compare. */
    void showPhotoPreview(PhotoItem photo);
}
