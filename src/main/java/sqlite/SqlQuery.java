package sqlite;

/** A query the task kinds read the SQL text of. */
public interface SqlQuery {
    String getSql();
}
