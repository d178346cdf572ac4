/*
 * Seeks the activity's player only when the user releases the seek bar, so dragging does not
 * trigger a seek at every step.
 */
package fancy.lib.videocompress.ui.activity;

import android.widget.SeekBar;

public final class PlayerSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final VideoPlayerActivity activity;

    public PlayerSeekBarListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Progress is in milliseconds, matching the bar maximum that PlayerStateListener sets from
        // the player's duration.
        this.activity.player.seekTo(seekBar.getProgress());
    }
}
