package rollouts;

import java.util.concurrent.CopyOnWriteArrayList;

import app.remoteconfig.RolloutsSubscriber;

/**
 * Keeps the subscribers of the remote config's rollouts.
 */
public final class RolloutsRegistrar {
    public final CopyOnWriteArrayList<RolloutsSubscriber> subscribers = new CopyOnWriteArrayList<>();

    public void register(RolloutsSubscriber subscriber) {
        subscribers.add(subscriber);
    }
}
