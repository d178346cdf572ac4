/*
 * Turns the next JSON value of a reader into plain Java values by recursing through objects and
 * arrays. Objects become insertion-ordered maps, arrays become lists, and numbers become Long or
 * Double.
 */
package reports;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads a JSON value into maps, lists, strings, numbers, booleans and null.
 */
public final class JsonTransform {
    private JsonTransform() {
    }

    /** Reads a value from a reader. */
    public interface Parser {
        Object parse(JsonReader reader) throws IOException;
    }

    /**
     * Reads exactly one value, consuming it entirely, nested values included. The reader must be
     * positioned before a value, not before a name.
     */
    public static Object parse(JsonReader reader) throws IOException {
        switch (reader.peek()) {
            case BEGIN_OBJECT:
                // A LinkedHashMap keeps the names in document order. When a name is repeated, the
                // later value replaces the earlier one.
                Map<String, Object> map = new LinkedHashMap<>();
                reader.beginObject();
                while (reader.hasNext()) {
                    map.put(reader.nextName(), parse(reader));
                }
                reader.endObject();
                return map;
            case BEGIN_ARRAY:
                List<Object> list = new ArrayList<>();
                reader.beginArray();
                while (reader.hasNext()) {
                    list.add(parse(reader));
                }
                reader.endArray();
                return list;
            case NUMBER:
                String number = reader.nextString();
                // A number with a '.', 'e' or 'E' becomes a Double, and any other becomes a Long:
                // "3" gives 3L, "3.0" gives 3.0, and "1e3" gives 1000.0. An integer beyond the
                // long range makes Long.parseLong throw NumberFormatException.
                return number.contains(".") || number.contains("e") || number.contains("E")
                        ? (Object) Double.parseDouble(number) : (Object) Long.parseLong(number);
            case BOOLEAN:
                return reader.nextBoolean();
            case NULL:
                reader.nextNull();
                return null;
            default:
                // Strings land here and are returned as read.
                return reader.nextString();
        }
    }
}
