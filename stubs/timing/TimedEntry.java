// Stand-in for an SDK's timed log entry (an SDK internal): an entry and the time it was made.
package timing;

public class TimedEntry {
    public final long time;

    public TimedEntry(long time) {
        this.time = time;
    }
}
