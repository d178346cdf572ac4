// Stand-in for Firebase Remote Config's rollouts state (com.google.firebase:firebase-config, not served
// here): the values of the activated config that the rollouts read.
package app.remoteconfig;

import org.json.JSONObject;

public class RolloutsState {
    public final JSONObject configs;

    public RolloutsState(JSONObject configs) {
        this.configs = configs;
    }
}
