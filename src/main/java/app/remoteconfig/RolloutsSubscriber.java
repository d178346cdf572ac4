package app.remoteconfig;

/**
 * Told of the rollouts of the remote config.
 */
public interface RolloutsSubscriber {
}
