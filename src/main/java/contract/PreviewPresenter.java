package contract;

import mvp.BasePresenter;
import wu.PhotoItem;

/**
 * The photo compress preview's presenter: compresses a photo at a quality to show before and after.
 */
public interface PreviewPresenter extends BasePresenter {
    void showPreview(PhotoItem photo, int quality);
}
