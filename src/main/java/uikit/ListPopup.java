package uikit;

import android.view.View;
import android.widget.PopupMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * A popup list of actions under an anchor view; the listener hears the chosen item.
 */
public class ListPopup {
    public static class Item {
        public final int id;
        public final CharSequence title;

        public Item(int id, CharSequence title) {
            this.id = id;
            this.title = title;
        }
    }

    /** An item with an icon that can show a check mark. */
    public static class ActionItem extends Item {
        public final int iconResId;
        public boolean checkable;
        public boolean checked;

        public ActionItem(int id, int iconResId, CharSequence title) {
            super(id, title);
            this.iconResId = iconResId;
        }
    }

    public interface OnItemClickListener {
        void onAction(Item item);
    }

    public final View anchor;
    public List<Item> items = new ArrayList<>();
    public OnItemClickListener listener;
    /** A plain popup menu has no header, so only false is shown as asked. */
    public boolean showHeader;

    public ListPopup(View anchor) {
        this.anchor = anchor;
    }

    public void show() {
        PopupMenu menu = new PopupMenu(anchor.getContext(), anchor);
        for (int i = 0; i < items.size(); i++) {
            android.view.MenuItem menuItem = menu.getMenu().add(0, i, i, items.get(i).title);
            if (items.get(i) instanceof ActionItem) {
                ActionItem actionItem = (ActionItem) items.get(i);
                menuItem.setIcon(actionItem.iconResId).setCheckable(actionItem.checkable).setChecked(actionItem.checked);
            }
        }
        menu.setOnMenuItemClickListener(menuItem -> {
            if (listener != null) {
                listener.onAction(items.get(menuItem.getItemId()));
            }
            return true;
        });
        menu.show();
    }
}
