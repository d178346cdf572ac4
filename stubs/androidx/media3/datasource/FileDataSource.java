// Stand-in for media3's FileDataSource (androidx.media3 is not served by the registry here).
package androidx.media3.datasource;

/** Reads media from local files. */
public final class FileDataSource {
    public static final class Factory {
    }
}
