/*
 * Forwards a click on a title bar item to the MenuItemAction given at construction, passing the
 * clicked view so the action knows which view was pressed.
 */
package app.ui2;

import android.view.View;

import com.welvelix.common.ui.view.TitleBar;

public final class TitleBarItemClickListener implements View.OnClickListener {
    public final TitleBar.MenuItemAction itemHolder;

    public TitleBarItemClickListener(TitleBar.MenuItemAction menuItemAction, TitleBar.MenuItem2 menuItem, int i) {
        this.itemHolder = menuItemAction;
    }

    @Override
    public void onClick(View view) {
        TitleBarItemClickListener _this = this;
        TitleBar.MenuItemAction menuItemHolder = _this.itemHolder;
        menuItemHolder.onTitleButtonClick(view);
    }
}
