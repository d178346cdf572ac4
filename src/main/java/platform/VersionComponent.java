package platform;

import android.content.Context;

/**
 * A version string reported for the platform.
 */
public final class VersionComponent {
    private VersionComponent() {
    }

    /** Reads the version from the context. */
    public interface Extractor {
        String extract(Context context);
    }
}
