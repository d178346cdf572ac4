package gating;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Rules that restrict which app events and parameters are sent, loaded from the app's settings.
 */
public final class RestrictionManager {
    public static final RestrictionManager INSTANCE = new RestrictionManager();
    public static volatile boolean enabled;
    public static final List<String> parameterRules = new ArrayList<>();
    public static final List<String> eventRules = new ArrayList<>();

    private RestrictionManager() {
    }

    /** Loads the rules: each entry of the array names a parameter ("param") or an event ("event"). */
    public void loadRules(String rulesJson) {
        if (rulesJson == null || rulesJson.isEmpty()) {
            return;
        }
        try {
            JSONArray rules = new JSONArray(rulesJson);
            for (int i = 0; i < rules.length(); i++) {
                JSONObject rule = rules.getJSONObject(i);
                if (rule.has("param")) {
                    parameterRules.add(rule.getString("param"));
                }
                if (rule.has("event")) {
                    eventRules.add(rule.getString("event"));
                }
            }
        } catch (org.json.JSONException e) {
            // Malformed rules leave the lists as they were.
        }
    }
}
