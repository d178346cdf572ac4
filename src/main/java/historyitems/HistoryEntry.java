package historyitems;

/** A row of the browser history: its id, address and title. */
public final class HistoryEntry {
    public final long id;
    public final String url;
    public final String title;

    public HistoryEntry(long id, String url, String title) {
        this.id = id;
        this.url = url;
        this.title = title;
    }
}
