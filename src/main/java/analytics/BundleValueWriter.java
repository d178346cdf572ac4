/*
 * Copies one key and value into the wrapped Bundle, and as a BiConsumer it can be passed straight
 * to a map's forEach. Integers and Strings keep their type, Float, Double and Long are stored as
 * strings, and a value of any other type is not written.
 */
package analytics;

import android.os.Bundle;

import java.util.function.BiConsumer;

public final class BundleValueWriter implements BiConsumer {

    public final Bundle bundle;

    public BundleValueWriter(Bundle bundle) {
        this.bundle = bundle;
    }

    public final void accept(Object key, Object value) {
        String str = (String) key;
        Bundle bundle = this.bundle;
        if (value instanceof Integer) {
            bundle.putInt(str, ((Integer) value).intValue());
        } else if (value instanceof String) {
            bundle.putString(str, (String) value);
        } else if (value instanceof Boolean) {
            // A Boolean is stored as the int 1 or 0, so readers must use getInt rather than
            // getBoolean for these keys.
            int boolVal = ((Boolean) value).booleanValue() ? 1 : 0;
            bundle.putInt(str, boolVal);
        } else if (value instanceof Float) {
            bundle.putString(str, String.valueOf(value));
        } else if (value instanceof Double) {
            bundle.putString(str, value.toString());
        } else if (value instanceof Long) {
            bundle.putString(str, value.toString());
        }
    }
}
