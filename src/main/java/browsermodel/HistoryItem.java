/*
 * Immutable record of one visited address: row id, url, title and last visit time. HistoryAdapter
 * uses id -1 for its typed-query row.
 */
package browsermodel;

/** A visited address of the browser. */
public final class HistoryItem {
    public final long id;
    public final String url;
    public final String title;
    public final long lastVisitTime;

    public HistoryItem(long id, String url, String title, long lastVisitTime) {
        this.id = id;
        this.url = url;
        this.title = title;
        this.lastVisitTime = lastVisitTime;
    }
}
