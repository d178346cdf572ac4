/*
 * Handles a click on one playback speed row: unless the row's position equals the adapter's k, it
 * passes j at that position to the static b on the owning PlayerControlView, then always dismisses
 * that view's k.
 */
package app.handlers;

import android.view.View;

import androidx.media3.ui.PlayerControlView;

public final class PopupItemClickListener implements View.OnClickListener {

    public final PlayerControlView.PlaybackSpeedAdapter itemHolder;
    public final int position;

    public PopupItemClickListener(PlayerControlView.PlaybackSpeedAdapter itemHolder, int position) {
        this.itemHolder = itemHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (position != itemHolder.k) {
            PlayerControlView.b(itemHolder.this$0, itemHolder.j[position]);
        }
        itemHolder.this$0.k.dismiss();
    }
}
