package layout;

/**
 * Scale factors packed as two floats in a long.
 */
public final class ScaleFactor {
    /** Two NaN halves: no scale given. */
    public static final long UNSPECIFIED = 0x7fc000007fc00000L;

    private ScaleFactor() {
    }
}
