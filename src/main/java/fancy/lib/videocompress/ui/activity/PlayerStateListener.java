/*
 * Keeps the video controls in step with playback. It swaps the play button image when
 * play-when-ready changes and hides the status icon when playback is requested. When playback
 * ends, it stops the player and shows the icon again. When the player becomes ready, it sets the
 * seek bar's range to the duration.
 */
package fancy.lib.videocompress.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.media3.common.Player;

import fancyoptimizer.clean.security.battery.phonemaster.R;

public final class PlayerStateListener implements Player.Listener {
    public final VideoPlayerActivity activity;
    public final AppCompatSeekBar progressBar;
    public final ImageView statusIcon;
    public final ImageView playButton;

    public PlayerStateListener(VideoPlayerActivity videoPlayerActivity, ImageView imageView, ImageView imageView2, AppCompatSeekBar appCompatSeekBar) {
        this.activity = videoPlayerActivity;
        this.playButton = imageView;
        this.statusIcon = imageView2;
        this.progressBar = appCompatSeekBar;
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        this.playButton.setImageResource(playWhenReady ? R.drawable.ic_vector_video_pause : R.drawable.ic_vector_video_play);
        if (playWhenReady) {
            this.statusIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        // 4 is Player.STATE_ENDED. Clearing play-when-ready here also fires the callback above if
        // it was true, which switches the button back to the play image.
        if (playbackState == 4) {
            this.activity.player.setPlayWhenReady(false);
            this.statusIcon.setVisibility(View.VISIBLE);
        } else if (playbackState == 3) {
            this.progressBar.setMax((int) this.activity.player.getDuration());
        }
    }
}
