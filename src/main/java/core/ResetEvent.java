package core;

/**
 * Asks a stream to reload from the start.
 */
public final class ResetEvent {
    public static final ResetEvent INSTANCE = new ResetEvent();
}
