package listitems;

import android.content.Context;

import items.InfoItem;

/**
 * A list row with a key and its value.
 */
public class KeyValueItem extends InfoItem {
    public KeyValueItem(Context context, String key, String value) {
        super(context, 0, key);
        setValue(value);
    }
}
