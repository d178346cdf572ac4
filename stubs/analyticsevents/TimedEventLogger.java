package analyticsevents;

import java.util.concurrent.TimeUnit;

// Stand-in for Firebase Crashlytics' internal event logger that hands events to a forwarder.
public final class TimedEventLogger {
    public final EventForwarder forwarder;
    public final TimeUnit timeUnit;

    public TimedEventLogger(EventForwarder forwarder, TimeUnit timeUnit) {
        this.forwarder = forwarder;
        this.timeUnit = timeUnit;
    }
}
