package widget;

import android.view.View;

/** Passes clicks on a list item to the item's listener. */
public class ItemClickHandler {
    public View.OnClickListener listener;

    public static void handleClick(ItemClickHandler handler, View view) {
        if (handler.listener != null) {
            handler.listener.onClick(view);
        }
    }
}
