package db;

import transport.Encoding;

/**
 * The SQL event store: the encoding its rows use and the shape of the functions run on them.
 */
public final class SqlStore {
    public static final Encoding ENCODING = new Encoding("proto");

    /** Turns one value read from the store, such as a cursor, into another. */
    public interface Function {
        Object apply(Object value);
    }
}
