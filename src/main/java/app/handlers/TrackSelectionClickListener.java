/*
 * Applies one chosen track when its view is clicked. If the player reports command 29 as
 * available, the current parameters get an override for the group in override with the single
 * track index info.b, and the track type of info.a.b is enabled. The listener is then told info.c,
 * and k of its outer object is dismissed. When the command is unavailable, the click does nothing
 * at all, not even dismissal.
 */
package app.handlers;

import android.view.View;

import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;

import java.util.Collections;
import java.util.List;

public final class TrackSelectionClickListener implements View.OnClickListener {
    public final androidx.media3.ui.c_2.k_2 listener;
    public final Player player;
    public final TrackGroup override;
    public final androidx.media3.ui.c_2.j_2 info;

    public TrackSelectionClickListener(androidx.media3.ui.c_2.k_2 listener, Player player, TrackGroup override, androidx.media3.ui.c_2.j_2 info) {
        this.listener = listener;
        this.player = player;
        this.override = override;
        this.info = info;
    }

    @Override
    public final void onClick(View view) {
        androidx.media3.ui.c_2.k_2 listener = this.listener;
        Player player = this.player;
        // 29: the command for changing track selection parameters.
        if (player.isCommandAvailable(29)) {
            TrackSelectionParameters.Builder builder = player.getTrackSelectionParameters().buildUpon();
            androidx.media3.ui.c_2.j_2 info = this.info;
            List<Integer> trackIndices = Collections.singletonList(info.b);
            TrackGroup group = this.override;
            // setOverrideForType replaces any existing override of the same track type, so only
            // this one track stays forced for that type.
            player.setTrackSelectionParameters(builder.setOverrideForType(new TrackSelectionOverride(group, trackIndices)).enableTrackType(info.a.b.type).build());
            listener.onTrackSelection(info.c);
            listener.this$0.k.dismiss();
        }
    }
}
