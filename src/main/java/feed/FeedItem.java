package feed;

/**
 * One item of a feed.
 */
public class FeedItem {
    public final String id;

    public FeedItem(String id) {
        this.id = id;
    }
}
