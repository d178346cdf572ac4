// Stand-in for BidMachine's NetworkConfig: a mediated network's name and its parameters.
package io.bidmachine;

import java.util.HashMap;
import java.util.Map;

public class NetworkConfig {
    private final String networkName;
    private final Map<String, String> params = new HashMap<>();

    public NetworkConfig(String networkName) {
        this.networkName = networkName;
    }

    public String getNetworkName() {
        return networkName;
    }

    public NetworkConfig withParam(String key, String value) {
        params.put(key, value);
        return this;
    }

    public String getParam(String key) {
        return params.get(key);
    }
}
