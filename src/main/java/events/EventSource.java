package events;

import android.os.Handler;
import android.os.Looper;

/** A source of events; its callbacks run on its handler's thread. */
public class EventSource {
    public final Handler handler;

    public EventSource(Looper looper) {
        this.handler = new Handler(looper);
    }
}
