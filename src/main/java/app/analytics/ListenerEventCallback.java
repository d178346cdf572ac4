/*
 * Carries a snapshot or event time, plus a window index and a flag, to one listener. The
 * constructor used fixes kind. invoke either null-checks an analytics listener or forwards all
 * three values to a collector helper.
 */
package app.analytics;

import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class ListenerEventCallback implements app.media.util.EventSet.EventCallback, ListenerSet.Event {
    // 0: no-op null check on the listener, 1: forwards to the bidmachine analytics collector
    public final int kind;
    public final Object payload;
    public final boolean flag;
    public final int windowIndex;

    /**
     * Sets kind 0. The int comes first here, but after the event time in the other constructor.
     */
    public ListenerEventCallback(int i, AnalyticsEventListener.PositionInfo positionInfo, boolean flag) {
        this.kind = 0;
        this.payload = positionInfo;
        this.flag = flag;
        this.windowIndex = i;
    }

    /**
     * Sets kind 1, the only kind whose invoke branch reads payload, windowIndex and flag.
     */
    public ListenerEventCallback(AnalyticsListener.EventTime eventTime, int i, boolean flag) {
        this.kind = 1;
        this.payload = eventTime;
        this.windowIndex = i;
        this.flag = flag;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((AnalyticsEventListener) obj).getClass();
                return;
            default:
                // Any kind other than 0 ends up here, so payload must be an event time.
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.payload;
                AnalyticsListener listener = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.W(eventTime, this.windowIndex, this.flag, listener);
                return;
        }
    }
}
