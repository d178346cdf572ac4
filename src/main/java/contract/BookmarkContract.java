package contract;

import fancy.lib.oblebex.model.BookmarkInfo;
import mvp.BasePresenter;

/** The bookmarks screen's presenter. */
public interface BookmarkContract extends BasePresenter {
    void startUpdates();

    /** Removes the bookmark for good once the undo window has passed. */
    void removeBookmark(BookmarkInfo bookmark);

    void undoPendingRemoves();

    void updateBookmark(BookmarkInfo bookmark);
}
