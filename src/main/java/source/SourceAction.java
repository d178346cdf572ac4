package source;

import stream.CreatedStream;

/**
 * The work that feeds a CreatedStream: it emits its values to the output, then finishes it.
 */
public interface SourceAction {
    void produce(CreatedStream.Output output);
}
