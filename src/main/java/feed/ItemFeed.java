package feed;

/**
 * A feed that hands its items to a listener.
 */
public final class ItemFeed {
    private ItemFeed() {
    }

    public interface Listener {
        void onItem(FeedItem item);
    }
}
