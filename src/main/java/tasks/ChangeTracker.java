package tasks;

/** Tracks changes; an Observer is told of them. */
public final class ChangeTracker {

    public static class Observer {
    }
}
