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

    public interface OnItemClickListener {
        void onAction(Item item);
    }

    public final View anchor;
    public List<Item> items = new ArrayList<>();
    public OnItemClickListener listener;

    public ListPopup(View anchor) {
        this.anchor = anchor;
    }

    public void show() {
        PopupMenu menu = new PopupMenu(anchor.getContext(), anchor);
        for (int i = 0; i < items.size(); i++) {
            menu.getMenu().add(0, i, i, items.get(i).title);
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
