/*
 * Album screen contract: supplies a context and shows empty state, album count and album title.
 */
package jalrivia.preview;

import android.content.Context;

import presenter.BaseView;

public interface AlbumView extends BaseView {
    Context getContext();

    void showEmptyAlbums();

    void showAlbumCount(int count);

    void setAlbumTitle(String albumTitle);
}
