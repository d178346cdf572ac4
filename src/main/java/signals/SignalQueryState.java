package signals;

/**
 * What one signal query reports to: the counter of queries still running, an extra value of the
 * caller, and the holder the signals are put in.
 */
public final class SignalQueryState {
    public final Object counter;
    public final Object extra;
    public final Object results;

    public SignalQueryState(Object counter, Object extra, Object results) {
        this.counter = counter;
        this.extra = extra;
        this.results = results;
    }
}
