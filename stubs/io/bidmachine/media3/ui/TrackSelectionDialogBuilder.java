// Stand-in for the media3 copy bundled with BidMachine: the track selection dialog and how its
package io.bidmachine.media3.ui;

// result is applied to a player.
import io.bidmachine.media3.common.Player;

import java.util.Map;
import java.util.WeakHashMap;

public final class TrackSelectionDialogBuilder {
    /** The last selection applied to each player, by renderer index. */
    private static final WeakHashMap<Player, Map<Integer, Selection>> selections = new WeakHashMap<>();

    /** Told of the tracks picked when the dialog's button is pressed. */
    public DialogCallback callback;

    /** The dialog's button: hands the view's choice to the callback. */
    public static void a(TrackSelectionDialogBuilder builder, TrackSelectionView view, android.content.DialogInterface dialog, int which) {
        builder.callback.onTracksSelected(view.getIsDisabled(), view.getOverrides());
    }

    /** Told of the tracks picked in the dialog. */
    public interface DialogCallback {
        void onTracksSelected(boolean isDisabled, Map overrides);
    }

    /** The tracks picked for one renderer: off, or the overrides by track group. */
    public static final class Selection {
        public final boolean disabled;
        public final Map overrides;

        Selection(boolean disabled, Map overrides) {
            this.disabled = disabled;
            this.overrides = overrides;
        }
    }

    /** Applies the dialog's result to the player's renderer at rendererIndex. */
    public static synchronized void b(Player player, int rendererIndex, boolean isDisabled, Map overrides) {
        Map<Integer, Selection> byRenderer = selections.get(player);
        if (byRenderer == null) {
            byRenderer = new java.util.HashMap<>();
            selections.put(player, byRenderer);
        }
        byRenderer.put(rendererIndex, new Selection(isDisabled, overrides));
    }

    public static synchronized Selection getSelection(Player player, int rendererIndex) {
        Map<Integer, Selection> byRenderer = selections.get(player);
        return byRenderer == null ? null : byRenderer.get(rendererIndex);
    }
}
