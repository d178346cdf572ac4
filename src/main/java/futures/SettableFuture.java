package futures;

/** A future whose value is set by hand, or taken from another future. */
public class SettableFuture<V> extends AbstractFuture<V> {

    public synchronized boolean set(V result) {
        if (value != null) {
            return false;
        }
        value = result;
        return true;
    }

    /** Takes the other future's value, or its cancellation. */
    public synchronized boolean setFuture(AbstractFuture<? extends V> other) {
        if (value != null) {
            return false;
        }
        value = other.value;
        return true;
    }
}
