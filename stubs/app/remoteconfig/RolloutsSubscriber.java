// Stand-in for Firebase Remote Config's rollouts subscriber (com.google.firebase:firebase-config, not
// served here): told of the rollouts of the remote config.
package app.remoteconfig;

public interface RolloutsSubscriber {
    void onRolloutsStateChanged(RolloutsState state);
}
