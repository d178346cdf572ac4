package filtering;

// Stand-in for an SDK-internal listener host: its listener is asked whether a value is accepted.
public final class ListenerHost {
    public interface Listener {
        boolean accept(String value);
    }
}
