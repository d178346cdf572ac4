package reports;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A crash or error report read from its JSON form; type or details stay null when the JSON lacks
 * them or cannot be read.
 */
public final class InstrumentReport {
    public final String name;
    public final String type;
    public final String details;
    public final long timestamp;

    public InstrumentReport(String json) {
        String type = null;
        String details = null;
        long timestamp = System.currentTimeMillis() / 1000;
        try {
            JSONObject object = new JSONObject(json);
            type = object.optString("type", null);
            details = object.optString("details", null);
            timestamp = object.optLong("timestamp", timestamp);
        } catch (JSONException e) {
            // Unreadable: the report stays incomplete and is not saved.
        }
        this.type = type;
        this.details = details;
        this.timestamp = timestamp;
        this.name = "report_" + timestamp + ".json";
    }

    @Override
    public String toString() {
        try {
            return new JSONObject().put("type", type).put("details", details).put("timestamp", timestamp).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
