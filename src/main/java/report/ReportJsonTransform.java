package report;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads report items from JSON.
 */
public final class ReportJsonTransform {
    public static final Encoder encoder = new Encoder();

    /** Writes a report as JSON text. */
    public static final class Encoder {
        public String encode(Object report) {
            return String.valueOf(org.json.JSONObject.wrap(report instanceof crashmodel.CrashReport ? ((crashmodel.CrashReport) report).fields : report));
        }
    }

    /** Reads one value from a JSON reader. */
    public interface ObjectParser {
        Object parse(JsonReader reader) throws IOException;
    }

    /** Reads one JSON object into a map of its names to their string values; nested values are skipped. */
    public static Object parseItem(JsonReader reader) throws IOException {
        Map<String, String> item = new LinkedHashMap<>();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            JsonToken token = reader.peek();
            if (token == JsonToken.BEGIN_OBJECT || token == JsonToken.BEGIN_ARRAY || token == JsonToken.NULL) {
                reader.skipValue();
            } else if (token == JsonToken.BOOLEAN) {
                item.put(name, String.valueOf(reader.nextBoolean()));
            } else {
                item.put(name, reader.nextString());
            }
        }
        reader.endObject();
        return item;
    }
}
