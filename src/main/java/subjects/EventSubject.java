/*
 * Forwards each onNext value to every subscriber added through subscribe, in the order they were
 * added. Any subscriber found disposed during a pass is dropped from the list instead of being
 * called.
 */
package subjects;

import java.util.concurrent.CopyOnWriteArrayList;

import reactive.Observable;

import subscribers.ResultSubscriber;

/**
 * An observable that passes on every value given to onNext to its current subscribers.
 */
public final class EventSubject<T> extends Observable<T> {
    private final CopyOnWriteArrayList<ResultSubscriber<T>> subscribers = new CopyOnWriteArrayList<>();

    @Override
    public void subscribe(ResultSubscriber<T> subscriber) {
        subscribers.add(subscriber);
    }

    public void onNext(T value) {
        for (ResultSubscriber<T> subscriber : subscribers) {
            if (subscriber.isDisposed()) {
                // Removing during the loop is allowed because a copy-on-write list's iterator
                // reads a snapshot, so the pass goes on without a ConcurrentModificationException.
                subscribers.remove(subscriber);
            } else {
                subscriber.onNext(value);
            }
        }
    }
}
