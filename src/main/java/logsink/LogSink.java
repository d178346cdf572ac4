package logsink;

/**
 * Where log lines are written.
 */
public interface LogSink {
    void println(int level, String tag, String message);
}
