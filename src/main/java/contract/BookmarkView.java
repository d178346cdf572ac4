package contract;

import java.util.List;

import fancy.lib.oblebex.model.BookmarkInfo;
import presenter.BaseView;

/** The bookmarks screen, as its presenter sees it. */
public interface BookmarkView extends BaseView {
    void showBookmarks(List<BookmarkInfo> bookmarks);

    void onBookmarkRemoved(BookmarkInfo bookmarkInfo);
}
