package playbackevents;

// Stand-in for a media player's internal playback observer (a listener type only).
public interface PlaybackObserver {
}
