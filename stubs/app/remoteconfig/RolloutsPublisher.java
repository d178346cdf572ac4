// Stand-in for Firebase Remote Config's rollouts publisher (com.google.firebase:firebase-config, not
// served here): builds the rollouts state of an activated config for its subscribers.
package app.remoteconfig;

import com.google.firebase.remoteconfig.internal.b_2;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class RolloutsPublisher {
    public final Set<RolloutsSubscriber> subscribers = new CopyOnWriteArraySet<>();
    public final Executor executor = Executors.newSingleThreadExecutor();
    public final StateFactory stateFactory = new StateFactory();

    public static class StateFactory {
        public RolloutsState create(b_2 configs) throws RemoteConfigException {
            if (configs == null) {
                throw new RemoteConfigException("No activated config.");
            }
            return new RolloutsState(configs.b);
        }
    }
}
