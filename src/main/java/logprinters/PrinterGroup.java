package logprinters;

import logsink.LogSink;

/**
 * Writes each log line to every sink it holds.
 */
public class PrinterGroup implements LogSink {
    public final LogSink[] sinks;

    public PrinterGroup(LogSink[] sinks) {
        this.sinks = sinks;
    }

    @Override
    public void println(int level, String tag, String message) {
        for (LogSink sink : sinks) {
            sink.println(level, tag, message);
        }
    }
}
