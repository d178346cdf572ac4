// Stand-in for BidMachine's AdRequest internals: reads a network's parameter for a request.
package io.bidmachine;

public class AdRequest {
    public static Object i(NetworkConfig config, String key) {
        return config.getParam(key);
    }

    private static java.util.concurrent.Executor executor;

    /** The executor ad requests run on, made on first use. */
    public static synchronized Object e() {
        if (executor == null) {
            executor = java.util.concurrent.Executors.newSingleThreadExecutor();
        }
        return executor;
    }
}
