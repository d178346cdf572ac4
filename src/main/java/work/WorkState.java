package work;

/** The state of a piece of work: set stopped once it must not go on. */
public class WorkState {
    public volatile boolean stopped;
}
