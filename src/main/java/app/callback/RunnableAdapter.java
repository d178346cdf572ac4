package app.callback;

import app.remoteconfig.RolloutsState;
import app.remoteconfig.RolloutsSubscriber;

/**
 * Runs one small action chosen by kind. Kind 25 hands a rollouts state to a rollouts subscriber.
 */
public final class RunnableAdapter implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public RunnableAdapter(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        ((RolloutsSubscriber) target).onRolloutsStateChanged((RolloutsState) value);
    }
}
