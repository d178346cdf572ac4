// Stand-in for Firebase Cloud Messaging's topic sync task (com.google.firebase:firebase-messaging, not
// served here): applies the pending topic changes once, when started.
package messagingtasks;

public class TopicSync {
    private boolean started;

    /** Starts the sync unless it has already started; returns whether this call started it. */
    public synchronized boolean startIfNeeded() {
        if (started) {
            return false;
        }
        started = true;
        return true;
    }
}
