package strings;

/**
 * Starts string builders.
 */
public final class StringBuilders {

    public static StringBuilder of(String start) {
        return new StringBuilder(start);
    }

    /** A builder holding all the parts, one after the other. */
    public static StringBuilder concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }

    private StringBuilders() {
    }
}
