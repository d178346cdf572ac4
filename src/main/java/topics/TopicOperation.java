package topics;

/**
 * A pending change of push topics: "S" subscribes to the topic, "U" unsubscribes from it.
 */
public final class TopicOperation {
    public final String operation;
    public final String topic;

    public TopicOperation(String operation, String topic) {
        this.operation = operation;
        this.topic = topic;
    }

    public boolean isSubscribe() {
        return "S".equals(operation);
    }
}
