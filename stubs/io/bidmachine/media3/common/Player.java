// Stand-in for BidMachine's bundled media3 Player (an outside SDK no registry serves).
package io.bidmachine.media3.common;

/** A media player; its listeners are told of player events. */
public interface Player {
    /**
     * Declares only some of media3's Player.Listener callbacks; onIsPlayingChanged and
     * onPlayerError, among others, are absent here.
     */
    interface Listener {
        default void onPlaybackStateChanged(int playbackState) {
        }

        default void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        }

        default void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        }

        default void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        }

        default void onSurfaceSizeChanged(int width, int height) {
        }

        default void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        }

        default void onTracksChanged(Tracks tracks) {
        }

        default void onAudioAttributesChanged(AudioAttributes audioAttributes) {
        }

        default void onVideoSizeChanged(VideoSize videoSize) {
        }

        default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        }

        default void onRenderedFirstFrame() {
        }

        default void onVolumeChanged(float volume) {
        }

        default void onEvents(Player player, FlagSet events) {
        }
    }
}
