// Stand-in for an internal class of BidMachine's dynamic Ad Manager network: its parameters by key.
package io.bidmachine.ads.networks.gam_dynamic;

import java.util.HashMap;
import java.util.Map;

public class t_2 {
    public final Map<String, Object> params = new HashMap<>();

    /** A copy of all the parameters. */
    public static Object a(t_2 network) {
        return new HashMap<>(network.params);
    }

    public static Object f(t_2 network, String key) {
        return network.params.get(key);
    }

    public static Object c(t_2 network) {
        return network.params.keySet();
    }

    public static Object d(t_2 network) {
        return network.params.values();
    }
}
