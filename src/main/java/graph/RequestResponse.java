package graph;

import org.json.JSONObject;

/** The answer to one graph request: its JSON, or the error it failed with. */
public class RequestResponse {
    public final JSONObject json;
    public final String error;

    public RequestResponse(JSONObject json, String error) {
        this.json = json;
        this.error = error;
    }
}
