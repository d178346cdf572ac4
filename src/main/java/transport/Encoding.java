package transport;

/**
 * The name of the format that stored events are written in.
 */
public final class Encoding {
    public final String name;

    public Encoding(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
