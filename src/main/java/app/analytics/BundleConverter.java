/*
 * Acts as a small function object whose kind picks one of five conversions from an element to its
 * value or bundle form. It also acts as a listener callback that reports a position discontinuity,
 * using kind as the reason. apply and invoke read the same field, so kind means a conversion in
 * one use and a reason in the other.
 */
package app.analytics;

import entries.Entry;
import io.bidmachine.media3.common.StreamKey;
import io.bidmachine.media3.common.TrackSelectionOverride;
import text.Cue;
import io.bidmachine.media3.exoplayer.source.BundledExtractorsAdapter;
import io.bidmachine.media3.extractor.Extractor;
import app.media.PlayerEventsPublisher;

public final class BundleConverter implements app.media.util.EventSet.EventCallback, functional.Mapper {

    // Selects the conversion in apply; passed on as the discontinuity reason in invoke
    public final int kind;

    public BundleConverter(int i) {
        this.kind = i;
    }

    @Override // functional.Mapper
    public Object apply(Object obj) {
        // Kinds 0 to 3 select the matching conversion; any other kind, such as 4 or -1, treats obj
        // as a Cue.
        switch (this.kind) {
            case 0:
                return ((Entry) obj).value;
            case 1:
                return ((StreamKey) obj).toBundle();
            case 2:
                return ((TrackSelectionOverride) obj).toBundle();
            case 3:
                Extractor extractor = (Extractor) obj;
                return BundledExtractorsAdapter.a(extractor);
            default:
                return ((Cue) obj).toSerializableBundle();
        }
    }

    @Override // app.media.util.EventSet.EventCallback
    public void invoke(Object obj) {
        AnalyticsEventListener analyticsEventListener = (AnalyticsEventListener) obj;
        // Throws NullPointerException for a null listener before the callback is made.
        analyticsEventListener.getClass();
        analyticsEventListener.onPositionDiscontinuity(this.kind);
    }

    /**
     * Only kind is stored; the old and new positions and the snapshot are accepted but not kept.
     */
    public BundleConverter(int i, PlayerEventsPublisher.Position oldPosition, PlayerEventsPublisher.Position newPosition, AnalyticsEventListener.PositionInfo positionInfo) {
        this.kind = i;
    }
}
