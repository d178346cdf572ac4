package mraid;

import android.os.SystemClock;
import android.util.SparseArray;

/**
 * Keeps when each kind of player event last happened, for the event rounds sent to containers.
 */
public final class MraidManager {
    public final SparseArray<Long> eventTimes = new SparseArray<>();

    public void recordEvent(int eventFlag) {
        eventTimes.put(eventFlag, SystemClock.elapsedRealtime());
    }
}
