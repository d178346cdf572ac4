package gameboost;

/**
 * Posted on the event bus when a game in the game list is uninstalled.
 */
public final class NewGameRemoveEvent {
}
