/*
 * Delivers a stored width and height to a listener when invoked, with kind choosing the call. Kind
 * 0 reports them as a surface size change to a PlayerEventListener. Every other kind passes both
 * values and the listener, cast to Player.Listener, to n_2.v.
 */
package app.callback;

import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.util.ListenerSet;

public final class IntPairEvent implements app.media.util.EventSet.EventCallback, ListenerSet.Event {

    public final int kind;
    public final int width;
    public final int height;

    /**
     * kind is the last constructor argument, after the two sizes.
     */
    public IntPairEvent(int width, int height, int kind) {
        this.kind = kind;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void invoke(Object listener) {
        int kind = this.kind;
        int width = this.width;
        int height = this.height;
        switch (kind) {
            case 0:
                ((app.media.PlayerEventsPublisher.PlayerEventListener) listener).onSurfaceSizeChanged(width, height);
                return;
            default:
                io.bidmachine.media3.exoplayer.n_2.v(width, height, (Player.Listener) listener);
                return;
        }
    }
}
