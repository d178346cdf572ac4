/*
 * Keeps only a kind and, whichever kind is set, null-checks the analytics listener it is invoked
 * with; the snapshot, format and reuse evaluation given to the constructor are not stored.
 */
package app.analytics;

import androidx.media3.exoplayer.DecoderReuseEvaluation;

public final class ListenerNoOpTask implements app.media.util.EventSet.EventCallback {
    public final int kind;

    public ListenerNoOpTask(AnalyticsEventListener.PositionInfo positionInfo, androidx.media3.common.Format format, DecoderReuseEvaluation decoderReuseEvaluation, int kind) {
        this.kind = kind;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((AnalyticsEventListener) obj).getClass();
                return;
            default:
                ((AnalyticsEventListener) obj).getClass();
                return;
        }
    }
}
