/*
 * Handles the choice made in a bookmark's action sheet. Action id 1 asks the presenter of the
 * owning bookmark screen to remove the bookmark this listener was built for.
 */
package fancy.lib.securebrowser.ui.activity;

import actionsheet.ActionSheet;

import contract.BookmarkContract;

import fancy.lib.oblebex.model.BookmarkInfo;

public final class BookmarkActionListener implements ActionSheet.ActionListener {
    public final BookmarkInfo bookmark;
    public final WebBrowserBookmarkActivity parent;

    public BookmarkActionListener(WebBrowserBookmarkActivity parent, BookmarkInfo bookmark) {
        this.parent = parent;
        this.bookmark = bookmark;
    }

    @Override
    public void onActionSelected(ActionSheet.ActionItem actionItem) {
        // Ids other than 1 fall through and do nothing.
        if (actionItem.actionId == 1) {
            ((BookmarkContract) parent.presenterHolder.getPresenter()).removeBookmark(bookmark);
        }
    }
}
