// Stand-in for the data transport's encodable event (an SDK internal no registry serves): an event
// name and its payload.
package events;

public class EncodableEvent {
    public final String name;
    public final byte[] payload;

    public EncodableEvent(String name, byte[] payload) {
        this.name = name;
        this.payload = payload;
    }
}
