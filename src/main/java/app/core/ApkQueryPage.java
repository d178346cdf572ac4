/*
 * Result of one paged file query: the last row id read and whether to fetch another page.
 */
package app.core;

public final class ApkQueryPage {
    public int lastId;
    public boolean hasMore = false;
}
