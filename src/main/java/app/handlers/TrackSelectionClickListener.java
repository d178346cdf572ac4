package app.handlers;

import android.view.View;

import collect.ImmutableItems;
import collect.SingletonItemList;
import app.media.PlayerEventsPublisher;
import media.TrackGroupData;
import media.TrackOverride;
import media.TrackSelectionSettings;

/**
 * Switches playback to one chosen track. When command 29 is unavailable the tap does nothing at
 * all.
 */
public final class TrackSelectionClickListener implements View.OnClickListener {
    public final androidx.media3.ui.c_2.k_2 listener;
    public final PlayerEventsPublisher player;
    public final TrackGroupData override;
    public final androidx.media3.ui.c_2.j_2 info;

    public TrackSelectionClickListener(androidx.media3.ui.c_2.k_2 listener, PlayerEventsPublisher player, TrackGroupData override, androidx.media3.ui.c_2.j_2 info) {
        this.listener = listener;
        this.player = player;
        this.override = override;
        this.info = info;
    }

    @Override
    public final void onClick(View view) {
        androidx.media3.ui.c_2.k_2 listener = this.listener;
        PlayerEventsPublisher player = this.player;
        // 29: the command for changing track selection parameters.
        if (player.isCommandAvailable(29)) {
            TrackSelectionSettings.Builder builder = player.getTrackSelectionParameters().buildUpon();
            androidx.media3.ui.c_2.j_2 info = this.info;
            SingletonItemList trackIndices = ImmutableItems.of(info.b);
            TrackGroupData group = this.override;
            // Starts from the current parameters. The override narrows the group to track index
            // info.b alone, and enabling the type lets it apply even if that type was disabled.
            player.setTrackSelectionParameters(builder.setOverrideForType(new TrackOverride(group, trackIndices)).enableTrackType(info.a.b.c).build());
            listener.onTrackSelection(info.c);
            listener.this$0.k.dismiss();
        }
    }
}
