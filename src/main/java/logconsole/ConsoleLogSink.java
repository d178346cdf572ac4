package logconsole;

import android.util.Log;

import logsink.LogSink;

/**
 * Writes log lines to the Android log.
 */
public class ConsoleLogSink implements LogSink {
    @Override
    public void println(int level, String tag, String message) {
        Log.println(Math.max(Log.VERBOSE, Math.min(Log.ASSERT, level)), tag, message);
    }
}
