/*
 * Wraps two callbacks: onNext passes the value to the first, and any Throwable that callback
 * throws is routed through onError to the second. Once dispose is called, both paths return
 * without calling anything.
 */
package subscribers;

import app.rx.ValueConsumer;

import mediautil.Consumer;

/**
 * Hands each value to one callback and a failure to the other, until disposed.
 */
public class ResultSubscriber<T> {
    public final Consumer onNextCallback;
    public final ValueConsumer onErrorCallback;
    /**
     * Volatile so that a dispose on one thread is seen by onNext and onError running on another.
     */
    private volatile boolean disposed;

    public ResultSubscriber(Consumer onNextCallback, ValueConsumer onErrorCallback) {
        this.onNextCallback = onNextCallback;
        this.onErrorCallback = onErrorCallback;
    }

    public void onNext(T value) {
        if (isDisposed()) {
            return;
        }
        try {
            onNextCallback.accept(value);
        } catch (Throwable t) {
            onError(t);
        }
    }

    public void onError(Throwable error) {
        if (!isDisposed()) {
            onErrorCallback.accept(error);
        }
    }

    public boolean isDisposed() {
        return disposed;
    }

    public void dispose() {
        disposed = true;
    }
}
