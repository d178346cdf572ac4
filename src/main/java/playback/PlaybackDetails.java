package playback;

/**
 * The details of the current playback that a player hands to its listeners.
 */
public final class PlaybackDetails {
}
