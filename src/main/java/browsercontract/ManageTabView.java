package browsercontract;

import android.content.Context;

import java.util.ArrayList;

import browser.model.TabItem;
import presenter.BaseView;

/**
 * The browser's tab list screen.
 */
public interface ManageTabView extends BaseView {
    Context getContext();

    void updateTabs(long selectedId, ArrayList<TabItem> tabs);

    void showTabClosed(TabItem tab);

    void showTabsClosed(int count);

    /** One tab changed (its title or preview); a screen that shows it draws it again. */
    default void updateTab(TabItem tab) {
    }
}
