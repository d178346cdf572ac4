package listitem;

import android.content.Context;

import items.InfoItem;

/**
 * A list row showing one line of text.
 */
public class TextThinkItem extends InfoItem {
    public TextThinkItem(Context context, int id, String text) {
        super(context, id, text);
    }
}
