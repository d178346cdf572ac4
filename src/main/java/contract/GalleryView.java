package contract;

import java.util.ArrayList;

import presenter.BaseView;

/**
 * The photo compress gallery as its presenter sees it.
 */
public interface GalleryView extends BaseView {
    /** The photos found, in groups by day (PhotoGroup). */
    void showImages(ArrayList groups);
}
