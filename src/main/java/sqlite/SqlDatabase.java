package sqlite;

/** A SQLite handle type the task kinds cast their arguments to. */
public interface SqlDatabase {
}
