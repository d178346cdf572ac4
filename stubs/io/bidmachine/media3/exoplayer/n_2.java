// Stand-in for an internal class of the media3 copy bundled with BidMachine: the player that
package io.bidmachine.media3.exoplayer;

// takes the playback updates of its internal thread.
public class n_2 {
    public int pendingOperationAcks;
    public ExoPlayerImplInternal.PlaybackInfoUpdate lastPlaybackInfoUpdate;

    /** Takes an update of the internal thread: counts its acknowledged operations and keeps it. */
    public static void u(n_2 player, ExoPlayerImplInternal.PlaybackInfoUpdate update) {
        player.pendingOperationAcks -= update.operationAcks;
        player.lastPlaybackInfoUpdate = update;
    }

    /** Tells a listener the first frame of the player's video was drawn. */
    public static void a(n_2 player, io.bidmachine.media3.common.Player.Listener listener) {
        listener.onRenderedFirstFrame();
    }

    /** Tells a listener the audio attributes. */
    public static void x(io.bidmachine.media3.common.AudioAttributes attributes, io.bidmachine.media3.common.Player.Listener listener) {
        listener.onAudioAttributesChanged(attributes);
    }

    /** Tells a listener the playback state. */
    public static void r(w_2 state, io.bidmachine.media3.common.Player.Listener listener) {
        listener.onPlaybackStateChanged(state.playbackState);
    }

    /** Tells a listener the media metadata. */
    public static void w(io.bidmachine.media3.common.MediaMetadata metadata, io.bidmachine.media3.common.Player.Listener listener) {
        listener.onMediaMetadataChanged(metadata);
    }

    /** Tells a listener the new surface size. */
    public static void v(int width, int height, io.bidmachine.media3.common.Player.Listener listener) {
        listener.onSurfaceSizeChanged(width, height);
    }

    /** Tells a listener whether silence is skipped. */
    public static void k(boolean enabled, io.bidmachine.media3.common.Player.Listener listener) {
        listener.onSkipSilenceEnabledChanged(enabled);
    }

    /** Tells a listener whether the player plays when ready. */
    public static void j(w_2 state, io.bidmachine.media3.common.Player.Listener listener) {
        listener.onPlayWhenReadyChanged(state.playWhenReady, state.playWhenReadyChangeReason);
    }

    /** Tells a listener the player's events. */
    public static void b(n_2 player, io.bidmachine.media3.common.Player.Listener listener, io.bidmachine.media3.common.FlagSet events) {
    }

    public static final class d_2 {
        public float volume = 1f;

        private d_2() {
        }

        /** Tells a listener the volume. */
        public static void b(d_2 volumeHolder, io.bidmachine.media3.common.Player.Listener listener) {
            listener.onVolumeChanged(volumeHolder.volume);
        }

        /** Tells a listener the playback device. */
        public static void g(io.bidmachine.media3.common.DeviceInfo deviceInfo, io.bidmachine.media3.common.Player.Listener listener) {
            listener.onDeviceInfoChanged(deviceInfo);
        }

        /** Tells a listener whether shuffle mode is on. */
        public static void f(boolean enabled, io.bidmachine.media3.common.Player.Listener listener) {
            listener.onShuffleModeEnabledChanged(enabled);
        }

        /** Tells a listener the metadata. */
        public static void h(io.bidmachine.media3.common.Metadata metadata, io.bidmachine.media3.common.Player.Listener listener) {
        }

        /** Tells a listener the video size. */
        public static void d(io.bidmachine.media3.common.VideoSize videoSize, io.bidmachine.media3.common.Player.Listener listener) {
            listener.onVideoSizeChanged(videoSize);
        }
    }
}
