package files;

import android.content.Context;

import java.io.File;

/** Where the app keeps its own files. */
public final class StoragePaths {
    private StoragePaths() {
    }

    /** The saved back/forward state of a browser tab. */
    public static File getTabStateFile(Context context, long tabId) {
        return new File(new File(context.getFilesDir(), "tab_state"), String.valueOf(tabId));
    }
}
