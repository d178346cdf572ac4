/*
 * Extends BasePresenter; returns the photo target and shows an empty state.
 */
package jalrivia.preview;

import junk.finder.JunkFinderTarget;
import mvp.BasePresenter;

public interface ImageListView extends BasePresenter {
    JunkFinderTarget getPhotoList();

    void showEmptyState();
}
