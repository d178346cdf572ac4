/*
 * Refreshes the player screen's time label and seek bar from the activity's player. It then
 * reposts itself on the player view every 300 ms, so one run starts a repeating loop on that
 * view's message queue.
 */
package fancy.lib.videocompress.ui.activity;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.media3.ui.PlayerView;

import utils.FileSizeFormatter;

public final class PlaybackProgressUpdater implements Runnable {
    public final VideoPlayerActivity activity;
    public final AppCompatSeekBar progressBar;
    public final PlayerView playerView;
    public final TextView timeText;

    public PlaybackProgressUpdater(VideoPlayerActivity videoPlayerActivity, TextView textView, AppCompatSeekBar appCompatSeekBar, PlayerView playerView) {
        this.activity = videoPlayerActivity;
        this.timeText = textView;
        this.progressBar = appCompatSeekBar;
        this.playerView = playerView;
    }

    @Override
    public void run() {
        // Position and duration are divided by 1000 to give whole seconds before formatting; the
        // bar below takes raw milliseconds.
        this.timeText.setText(String.format("%s/%s", new Object[]{FileSizeFormatter.format(this.activity.player.getCurrentPosition() / 1000), FileSizeFormatter.format(this.activity.player.getDuration() / 1000)}));
        this.progressBar.setProgress((int) this.activity.player.getCurrentPosition());
        this.playerView.postDelayed(this, 300);
    }
}
