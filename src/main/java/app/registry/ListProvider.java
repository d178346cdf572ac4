/*
 * An interface that loads a raw item list from a Context, plus an immutable name and value pair.
 */
package app.registry;

import android.content.Context;

import java.util.ArrayList;

public interface ListProvider {

    final class NamedValue {
        public final String name;
        public final Object value;

        /**
         * value is declared as Object, but this constructor accepts only a String.
         */
        public NamedValue(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }

    ArrayList loadItems(Context context);
}
