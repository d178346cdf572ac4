/*
 * Plays one local video file, named by the "vpa:path" intent extra, full screen with ExoPlayer,
 * and closes at once when that path is empty or absent. onCreate builds the player with default
 * load control and track selection, feeds it a progressive source read through FileDataSource, and
 * attaches it to the PlayerView. The player listener is given the play and replay buttons and the
 * seek bar, and a progress updater posted on the view 300 ms later gets the duration text, seek
 * bar and player view. onDestroy releases the player only if it was built.
 */
package fancy.lib.videocompress.ui.activity

import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.media3.common.MediaItem
import androidx.media3.datasource.FileDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.PlayerView
import app.permission.ui.BaseActivity
import app.telsara.MultiPurposeClickListener
import com.welvelix.common.ui.view.TitleBar
import fancyoptimizer.clean.security.battery.phonemaster.R
import app.ui.listener.ClickDispatcher
import app.ui.clicklisteners.ScreenshotActionClickListener
import mvp.BasePresenter

class VideoPlayerActivity: BaseActivity<BasePresenter>() {
    lateinit var titleBar: TitleBar
    lateinit var bottomView: View
    lateinit var player: ExoPlayer

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        this.setContentView(R.layout.activity_video_player)

        // Cutout modes exist only from Android P on; short-edges mode lets the window extend into
        // the display cutout area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val attributes: WindowManager.LayoutParams = this.getWindow().getAttributes()
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            this.getWindow().setAttributes(attributes)
        }

        val videoPath = this.intent.getStringExtra("vpa:path")
        // TextUtils.isEmpty is true for null as well as an empty string, so a missing extra also
        // finishes; the lateinit fields then stay unset.
        if (TextUtils.isEmpty(videoPath as CharSequence?)) {
            this.finish()
        } else {
            this.titleBar = this.findViewById<TitleBar>(R.id.title_bar)
            val configure = this.titleBar.configure
            configure.setBackClickListener(MultiPurposeClickListener(this, 13))
            // Half-transparent black behind the title bar.
            val parseColor = Color.parseColor("#7F000000")
            this.titleBar.backgroundColor = parseColor
            this.titleBar.titleTextColor = -1
            configure.apply()
            this.bottomView = this.findViewById<View>(R.id.v_bottom)
            val progressBar = this.findViewById<AppCompatSeekBar>(R.id.sb_progress)
            progressBar.setOnSeekBarChangeListener(PlayerSeekBarListener(this))
            val playButton: ImageView = this.findViewById<ImageView>(R.id.iv_play)
            playButton.setOnClickListener(MultiActionClickListener(this, 3))
            val replayButton: ImageView = this.findViewById<ImageView>(R.id.iv_replay)
            replayButton.setOnClickListener(ClickDispatcher(this, 14))
            val durationView: TextView =
                this.findViewById<TextView>(R.id.tv_progress_duration)
            val exoBuilder: ExoPlayer.Builder = ExoPlayer.Builder(this)
            val loadControl = DefaultLoadControl()
            exoBuilder.setLoadControl(loadControl)
            val trackSelector = DefaultTrackSelector(this)
            exoBuilder.setTrackSelector(trackSelector)
            this.player = exoBuilder.build()
            // videoPath is non-null here because of the isEmpty check; the plain path becomes a
            // Uri that FileDataSource reads as a local file.
            val uri = Uri.parse(videoPath!!)
            val dataSourceFactory = FileDataSource.Factory()
            val mediaSource =
                ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri))
            player.setMediaSource(mediaSource)
            this.player.addListener(PlayerStateListener(this, playButton, replayButton, progressBar))
            this.player.prepare()
            // Playback starts as soon as preparation completes, without a tap on play.
            this.player.playWhenReady = true
            val playerView =
                this.findViewById<PlayerView>(R.id.player_view)
            playerView.setBackgroundColor(-16777216)
            playerView.setPlayer(this.player)
            playerView.setOnClickListener(ScreenshotActionClickListener(this, 7))
            playerView.postDelayed(
                PlaybackProgressUpdater(this, durationView, progressBar, playerView),
                300L
            )
            // Stable fullscreen layout behind the navigation bar, immersive sticky
            this.getWindow().getDecorView()
                .setSystemUiVisibility(5888)
        }
    }

    override fun onDestroy() {
        // The check is needed because an empty path finishes before player is assigned, and
        // reading an unassigned lateinit property throws.
        if (::player.isInitialized) {
            this.player.release()
        }
        super.onDestroy()
    }
}
