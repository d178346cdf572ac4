/*
 * Writes a tab's bitmap as a JPEG at quality 80 into the cache directory. thumbnailFile gives the
 * path that writers and readers share, built from the tab id.
 */
package runnables;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import fancy.lib.oblebex.ui.presenter.WebBrowserTabPresenter;

/** Saves the picture of a tab for the manage-tabs screen, as tab_thumbnails/<id>.jpg. */
public final class ThumbnailRunnable implements Runnable {
    public final WebBrowserTabPresenter presenter;
    public final long tabId;
    public final Bitmap bitmap;

    public ThumbnailRunnable(WebBrowserTabPresenter presenter, long tabId, Bitmap bitmap) {
        this.presenter = presenter;
        this.tabId = tabId;
        this.bitmap = bitmap;
    }

    public static File thumbnailFile(Context context, long tabId) {
        // Tab 7, for example, is stored as tab_thumbnails/7.jpg under the cache directory.
        return new File(new File(context.getCacheDir(), "tab_thumbnails"), tabId + ".jpg");
    }

    @Override
    public final void run() {
        File file = thumbnailFile(presenter.dataStore.context, tabId);
        // The folder must exist before the stream opens. If it cannot be created, opening fails
        // with an IOException that is logged below.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            // A failed write is only logged, so the tab simply has no saved thumbnail.
            WebBrowserTabPresenter.LOG.error("save thumbnail failed", e);
        }
    }
}
