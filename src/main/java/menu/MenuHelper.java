package menu;

import android.widget.PopupMenu;
import android.widget.PopupWindow;

/** A popup menu of items; a click on an item tells the listener and closes the popup. */
public class MenuHelper {
    public OnItemClickListener onItemClickListener;
    public PopupWindow popupWindow;
    public PopupMenu popupMenu;

    /** One entry of the menu. */
    public static class Item {
        public final int id;
        public final String title;

        public Item(int id, String title) {
            this.id = id;
            this.title = title;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(Item item);
    }
}
