/*
 * Carries one skip-silence flag to a listener, through whichever listener interface its type code
 * selects. Both values are final, so one instance can be replayed to many listeners.
 */
package app.callback;

import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.util.ListenerSet;
import app.media.PlayerEventsPublisher;
import app.media.util.EventSet;

public final class SkipSilenceChangeEvent implements EventSet.EventCallback, ListenerSet.Event {
    public final int eventType;
    public final boolean enabled;

    /**
     * The flag comes first and the type second, the reverse of the field order.
     */
    public SkipSilenceChangeEvent(boolean enabled, int type) {
        this.eventType = type;
        this.enabled = enabled;
    }

    @Override
    public final void invoke(Object o) {
        int id = this.eventType;
        boolean flag = this.enabled;
        // Type 0 notifies a PlayerEventsPublisher listener. Any other type treats the argument as a
        // Player.Listener.
        switch (id) {
            case 0:
                ((PlayerEventsPublisher.PlayerEventListener)o).onSkipSilenceEnabledChanged(flag);
                break;
            default:
                io.bidmachine.media3.exoplayer.n_2.k(flag, (Player.Listener) o);
                break;
        }
    }
}
