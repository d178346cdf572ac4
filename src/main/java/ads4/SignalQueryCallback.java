/*
 * Receives the outcome of one query-info generation and records it into a shared
 * ExpandableGroupManager. On success the query string goes into its groups map under signalKey; on
 * failure the message overwrites expandedStates, so after several failures only the last remains.
 * Both paths count down the shared CompletionCounter, so signalKey and holder must be set before
 * the query starts.
 */
package ads4;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

import signals.SignalQueryState;

import expandable.ExpandableGroupManager;

import java.util.Map;

import concurrency.CompletionCounter;

public final class SignalQueryCallback extends QueryInfoGenerationCallback {
    public String signalKey;
    public SignalQueryState holder;

    @Override
    public final void onFailure(String str) {
        ((ExpandableGroupManager) this.holder.results).expandedStates = str;
        CompletionCounter counter = (CompletionCounter) this.holder.counter;
        // Run the completion callback once every pending signal has reported back.
        synchronized (counter) {
            // Decrement and test share the counter's lock, so two callbacks finishing together
            // cannot both read the same value; with remaining at 2, the first report leaves 1 and
            // the second reaches 0 and runs onComplete.
            if (--counter.remaining <= 0) {
                Runnable onComplete = (Runnable) counter.onComplete;
                if (onComplete != null) {
                    onComplete.run();
                }
            }
        }
    }

    @Override
    public final void onSuccess(QueryInfo queryInfo) {
        ((Map) ((ExpandableGroupManager) this.holder.results).groups).put(this.signalKey, queryInfo.getQuery());
        android.support.v4.media.a_2.q(this.holder.extra);
        CompletionCounter counter = (CompletionCounter) this.holder.counter;
        // Run the completion callback once every pending signal has reported back.
        synchronized (counter) {
            // Same countdown as onFailure, so a success and a failure count equally toward
            // completion.
            if (--counter.remaining <= 0) {
                Runnable onComplete = (Runnable) counter.onComplete;
                if (onComplete != null) {
                    onComplete.run();
                }
            }
        }
    }
}
