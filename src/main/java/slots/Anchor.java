package slots;

/**
 * A slot anchored at a location.
 */
public class Anchor {
    public int location;

    public Anchor(int location) {
        this.location = location;
    }
}
