/*
 * Click handler for a title bar button or popup menu row, chosen by kind. Kind 0 simply forwards
 * the click to a MenuItemAction target. Any other kind treats target as the TitleBar and, only for
 * an enabled menu item, closes the open popup and then runs the item's action.
 */
package app.ui2;

import android.view.View;
import android.widget.PopupWindow;

import com.welvelix.common.ui.view.TitleBar;

public final class TitleBarActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final TitleBar.MenuItem2 menuItem;

    public TitleBarActionClickListener(Object target, TitleBar.MenuItem2 menuItem, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.menuItem = menuItem;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((TitleBar.MenuItemAction) this.target).onTitleButtonClick(view);
                return;
            default: {
                TitleBar titleBar = (TitleBar) this.target;
                TitleBar.MenuItem2 menuItem = this.menuItem;
                if (menuItem.enabled) {
                    PopupWindow popupWindow = titleBar.popupWindow;
                    if (popupWindow != null) {
                        // The reference is dropped right after dismissal and before the action
                        // runs, so the action sees no popup recorded on the title bar.
                        popupWindow.dismiss();
                        titleBar.popupWindow = null;
                    }
                    TitleBar.MenuItemAction action = menuItem.clickListener;
                    if (action != null) {
                        action.onTitleButtonClick(view);
                    }
                }
                return;
            }
        }
    }
}
