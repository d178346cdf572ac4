package scheduling;

// Stand-in for an SDK-internal unit of work that returns its result.
public interface Worker {
    Object perform();
}
