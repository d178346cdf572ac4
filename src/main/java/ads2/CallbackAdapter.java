/*
 * Adapts one stored string to three callback interfaces. The int type matters only in get(), where
 * it picks which static call receives the string. h records a report parsed from the string. then
 * queues a topic operation carrying the string.
 */
package ads2;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import io.bidmachine.BidMachineFetcher;
import io.bidmachine.internal.utils.visibility.VisibilityTrackerImpl;
import io.bidmachine.utils.lazy.LazyValue;

import instrument.InstrumentSettings;
import reports.InstrumentReport;
import storage.ReportStorage;
import topics.TopicOperation;
import topics.TopicSubscriber;

public final class CallbackAdapter implements com.facebook.internal.l_2.a_2, SuccessContinuation, LazyValue {
    public final int type;
    public final String value;

    public CallbackAdapter(String value, int type) {
        this.type = type;
        this.value = value;
    }

    @Override
    public final Object get() {
        // Type 3 passes the string to BidMachineFetcher.a; every other type value, including 0 or
        // negative, goes to VisibilityTrackerImpl.d.
        switch (this.type) {
            case 3:
                return BidMachineFetcher.a(this.value);
            default:
                return VisibilityTrackerImpl.d(this.value);
        }
    }

    @Override
    public final void h(boolean b) {
        String value = this.value;
        int flags = InstrumentSettings.flags;
        // A false argument does nothing. Otherwise the parsed report is saved under its name only
        // when both its type and details are non-null, and any exception is swallowed, so a bad
        // string is silently dropped.
        if (b) {
            try {
                InstrumentReport report = new InstrumentReport(value);
                if (report.type != null && report.details != null) {
                    ReportStorage.save(report.name, report.toString());
                }
            }
            catch (Exception ex) {
            }
        }
    }

    @Override
    public final Task then(final Object o) {
        // The input must be a TopicSubscriber or the cast throws. The operation is queued before
        // syncTopics runs, and the returned task is the queued operation's task rather than
        // anything from the sync.
        TopicSubscriber subscriber = (TopicSubscriber) o;
        com.google.firebase.messaging.a_2 instance = FirebaseMessaging.o;
        final Task<Void> task = subscriber.enqueueOperation(new TopicOperation("U", value));
        subscriber.syncTopics();
        return task;
    }
}
