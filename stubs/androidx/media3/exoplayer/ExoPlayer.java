// Stand-in for media3's ExoPlayer (androidx.media3 is not served by the registry here). A plain
// player with no decoders: it reads the file's duration, keeps the play state and position it is
// given and tells its listeners of changes; it renders nothing.
package androidx.media3.exoplayer;

import android.content.Context;
import android.media.MediaMetadataRetriever;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ExoPlayer implements Player {
    private final Context context;
    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    private MediaSource mediaSource;
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private long durationMs;
    private long positionMs;

    private ExoPlayer(Context context) {
        this.context = context;
    }

    public void setMediaSource(MediaSource mediaSource) {
        this.mediaSource = mediaSource;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void prepare() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, mediaSource.getMediaItem().uri);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            durationMs = duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            durationMs = 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        // Unlike media3, which prepares asynchronously and passes through buffering, this stub
        // reads the duration on the calling thread and goes straight to ready.
        setPlaybackState(STATE_READY);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        this.playWhenReady = playWhenReady;
        for (Listener listener : listeners) {
            listener.onPlayWhenReadyChanged(playWhenReady, 1);
        }
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public long getDuration() {
        return durationMs;
    }

    public long getCurrentPosition() {
        return positionMs;
    }

    public void seekTo(long positionMs) {
        this.positionMs = Math.max(0, Math.min(positionMs, durationMs));
        if (playbackState == STATE_ENDED) {
            setPlaybackState(STATE_READY);
        }
    }

    public void release() {
        listeners.clear();
        setPlaybackState(STATE_IDLE);
    }

    private void setPlaybackState(int state) {
        playbackState = state;
        for (Listener listener : listeners) {
            listener.onPlaybackStateChanged(state);
        }
    }

    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * This stub ignores the load control and track selector. Media3's builder hands both to
         * the player it builds.
         */
        public Builder setLoadControl(DefaultLoadControl loadControl) {
            return this;
        }

        public Builder setTrackSelector(DefaultTrackSelector trackSelector) {
            return this;
        }

        public ExoPlayer build() {
            return new ExoPlayer(context);
        }
    }
}
