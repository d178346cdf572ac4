// Stand-in for BidMachine's BidMachineFetcher: the results fetched ahead, kept by id.
package io.bidmachine;

import java.util.concurrent.ConcurrentHashMap;

public final class BidMachineFetcher {
    private static final ConcurrentHashMap<String, Object> fetched = new ConcurrentHashMap<>();

    private BidMachineFetcher() {
    }

    public static void put(String id, Object result) {
        fetched.put(id, result);
    }

    /** The result fetched under the id, taken out of the cache; null when there is none. */
    public static Object a(String id) {
        return id == null ? null : fetched.remove(id);
    }

    /** The result fetched ahead for the request, taken out of the cache; null when there is none. */
    public static Object b(AdRequest request) {
        return request == null ? null : a(String.valueOf(System.identityHashCode(request)));
    }
}
