/*
 * Forwards to the subscriber's own dispose; a null subscriber throws NullPointerException.
 */
package disposables;

import subscribers.ResultSubscriber;

/**
 * Stops a subscription.
 */
public final class DisposableHelper {
    public static void dispose(ResultSubscriber subscriber) {
        subscriber.dispose();
    }
}
