/*
 * Delivers one stored boolean to a listener when invoked, with kind choosing the call. Kind 0
 * reports a shuffle-mode change to a PlayerEventListener. Every other kind passes the flag and the
 * listener, cast to Player.Listener, to n_2.d_2.f.
 */
package app.callback;

import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.util.ListenerSet;

public final class BooleanEvent implements app.media.util.EventSet.EventCallback, ListenerSet.Event {

    public final int kind;
    public final boolean flag;

    public BooleanEvent(boolean flag, int kind) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final void invoke(Object listener) {
        int kind = this.kind;
        boolean flag = this.flag;
        switch (kind) {
            case 0:
                ((app.media.PlayerEventsPublisher.PlayerEventListener) listener).onShuffleModeEnabledChanged(flag);
                return;
            default:
                io.bidmachine.media3.exoplayer.n_2.d_2.f(flag, (Player.Listener) listener);
                return;
        }
    }
}
