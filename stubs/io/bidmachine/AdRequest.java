// Stand-in for BidMachine's AdRequest internals: reads a network's parameter for a request.
package io.bidmachine;

public class AdRequest {
    public static Object i(NetworkConfig config, String key) {
        return config.getParam(key);
    }
}
