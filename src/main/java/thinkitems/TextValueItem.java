package thinkitems;

import android.content.Context;

import items.InfoItem;

/**
 * A list row with a title and its value on the right.
 */
public class TextValueItem extends InfoItem {
    public TextValueItem(Context context, String title, String value) {
        super(context, 0, title);
        setValue(value);
    }
}
