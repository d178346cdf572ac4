/*
 * Passes each posted event to every registered forwarder, in the order they registered.
 */
package adevents;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands each ad event to every forwarder registered with it.
 */
public final class AdEventHub {
    /**
     * Copy-on-write lets post iterate over a snapshot while another thread registers; a forwarder
     * added during a post misses that event, and one added twice gets each event twice.
     */
    private final CopyOnWriteArrayList<AdEventForwarder> forwarders = new CopyOnWriteArrayList<>();

    public void register(AdEventForwarder forwarder) {
        forwarders.add(forwarder);
    }

    public void post(AdEvent event) {
        for (AdEventForwarder forwarder : forwarders) {
            forwarder.forwardAdEvent(event);
        }
    }

    public interface AdEventForwarder {
        void forwardAdEvent(AdEvent adEvent);
    }
}
