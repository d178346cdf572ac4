package events;

/**
 * The ad events an AdConfig keeps.
 */
public final class EventLog {
}
