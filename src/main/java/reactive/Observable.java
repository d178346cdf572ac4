/*
 * A minimal push source: subclasses emit into a ResultSubscriber. observeOn wraps a source so that
 * every value and error reaches the subscriber through an executor.
 */
package reactive;

import java.util.concurrent.Executor;

import subscribers.ResultSubscriber;

/**
 * A source of values that subscribers receive, one after another.
 */
public abstract class Observable<T> {
    public abstract void subscribe(ResultSubscriber<T> subscriber);

    /** The same values, delivered through the given executor. */
    public final Observable<T> observeOn(Executor executor) {
        Observable<T> source = this;
        return new Observable<T>() {
            @Override
            public void subscribe(ResultSubscriber<T> subscriber) {
                // Each value and error is re-posted to the executor, so the downstream subscriber
                // runs there while upstream work stays on the subscribing thread. isDisposed
                // forwards to the downstream subscriber.
                source.subscribe(new ResultSubscriber<T>(
                        value -> executor.execute(() -> subscriber.onNext((T) value)),
                        error -> executor.execute(() -> subscriber.onError((Throwable) error))) {
                    @Override
                    public boolean isDisposed() {
                        return subscriber.isDisposed();
                    }
                });
            }
        };
    }
}
