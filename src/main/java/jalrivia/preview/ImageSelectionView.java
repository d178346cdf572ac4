/*
 * Extends BasePresenter with one call that checks or unchecks a photo.
 */
package jalrivia.preview;

import junk.finder.JunkFinderTarget;
import mvp.BasePresenter;

public interface ImageSelectionView extends BasePresenter {

    void setImageChecked(JunkFinderTarget photo, boolean isChecked);
}
