/*
 * Wraps a source so each value reaches the subscriber only after mapper.apply; subscribing happens
 * per subscriber, when subscribe is called.
 */
package operators;

import lz.c_2;

import reactive.Observable;

import subscribers.ResultSubscriber;

/**
 * The values of a source, each mapped by a function; a failing map is reported as an error.
 */
public final class MapObservable<T, R> extends Observable<R> {
    public final Observable<T> source;
    public final c_2 mapper;

    public MapObservable(Observable<T> source, c_2 mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public void subscribe(ResultSubscriber<R> subscriber) {
        source.subscribe(new ResultSubscriber<T>(value -> {
            R mapped;
            try {
                // An exception from apply goes to onError and that value is dropped; this lambda
                // doesn't stop the source.
                mapped = (R) mapper.apply(value);
            } catch (Exception e) {
                subscriber.onError(e);
                return;
            }
            subscriber.onNext(mapped);
        }, error -> subscriber.onError((Throwable) error)) {
            @Override
            public boolean isDisposed() {
                // The wrapper counts as disposed exactly when the downstream subscriber is.
                return subscriber.isDisposed();
            }
        });
    }
}
