// Stand-in for BidMachine's EventTrackerImpl (an outside SDK no registry serves): pairs a tracked
// event type with the error it reports.
package io.bidmachine.tracking;

import android.util.Pair;

import io.bidmachine.utils.BMError;

public final class EventTrackerImpl {
    private EventTrackerImpl() {
    }

    /** The event type with no error, as one record. */
    public static Pair<Integer, BMError> a(int eventType) {
        return b(eventType, null);
    }

    /** The event type and its error, as one record. */
    public static Pair<Integer, BMError> b(int eventType, BMError error) {
        return Pair.create(eventType, error);
    }
}
