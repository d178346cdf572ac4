/*
 * Carries the arguments of one load-error report so they can be delivered later as a Runnable,
 * then hands them to the event listener reached through listener.outer.h.
 */
package app.callback;

import android.util.Pair;

import java.io.IOException;

import mediasource.LoadEventInfo;
import mediasource.MediaLoadInfo;
import source.MediaSourceEvents;

public final class LoadErrorRunnable implements Runnable {

    public final androidx.media3.exoplayer.k_2.a_2 listener;

    /**
     * Holds an Integer in first and the media period id in second; run casts both, so any other
     * contents fail with a ClassCastException when the task runs.
     */
    public final Pair pair;

    public final LoadEventInfo loadEventInfo;

    public final MediaLoadInfo mediaLoadInfo;

    public final IOException error;

    public final boolean wasCanceled;

    public LoadErrorRunnable(androidx.media3.exoplayer.k_2.a_2 listener, Pair pair, LoadEventInfo loadEventInfo, MediaLoadInfo mediaLoadInfo, IOException error, boolean wasCanceled) {
        this.listener = listener;
        this.pair = pair;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadInfo = mediaLoadInfo;
        this.error = error;
        this.wasCanceled = wasCanceled;
    }

    @Override
    public final void run() {
        LoadEventInfo loadEventInfo = this.loadEventInfo;
        MediaLoadInfo mediaLoadInfo = this.mediaLoadInfo;
        IOException error = this.error;
        boolean wasCanceled = this.wasCanceled;
        // The dispatcher is read when run executes, not when the runnable is built, so it is
        // whatever the outer object's h field holds at that moment.
        androidx.media3.exoplayer.k_2.EventListener eventDispatcher = listener.outer.h;
        Pair pair = this.pair;
        eventDispatcher.onLoadError(
                (Integer) pair.first,
                (MediaSourceEvents.MediaPeriodId) pair.second,
                loadEventInfo,
                mediaLoadInfo,
                error,
                wasCanceled);
    }
}
