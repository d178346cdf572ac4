package bundling;

import android.os.Bundle;

/**
 * A value that can be written to a Bundle and made again from one by its Creator.
 */
public interface Bundleable {
    interface Creator {
        Bundleable fromBundle(Bundle bundle);
    }
}
