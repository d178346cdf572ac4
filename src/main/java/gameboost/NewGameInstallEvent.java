package gameboost;

/**
 * Posted on the event bus when a newly installed app is found to be a game.
 */
public final class NewGameInstallEvent {
}
