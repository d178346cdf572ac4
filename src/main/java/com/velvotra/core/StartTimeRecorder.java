package com.velvotra.core;

/**
 * When the ads started to initialize, on the elapsed-realtime clock.
 */
public final class StartTimeRecorder {
    private static final StartTimeRecorder INSTANCE = new StartTimeRecorder();

    public long startTime;

    public static StartTimeRecorder getInstance() {
        return INSTANCE;
    }
}
