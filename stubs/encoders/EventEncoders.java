// Stand-in for the data transport's event encoders (an SDK internal no registry serves): writes an
// event's payload to a stream.
package encoders;

import java.io.IOException;
import java.io.OutputStream;

import events.EncodableEvent;

public final class EventEncoders {
    public static final Encoder encoder = new Encoder();

    private EventEncoders() {
    }

    public static final class Encoder {
        public void encode(EncodableEvent event, OutputStream stream) throws IOException {
            if (event.payload != null) {
                stream.write(event.payload);
            }
        }
    }
}
