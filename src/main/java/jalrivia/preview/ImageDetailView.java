/*
 * Detail screen contract: supplies a context and displays a single JunkFinderTarget photo.
 */
package jalrivia.preview;

import android.content.Context;

import junk.finder.JunkFinderTarget;
import presenter.BaseView;

public interface ImageDetailView extends BaseView {

    Context getContext();

    void showImageDetail(JunkFinderTarget photo);
}
