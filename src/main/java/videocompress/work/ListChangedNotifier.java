/*
 * Gives each CompressListener the whole result list when CompressTask reaches the end of its
 * queue.
 */
package videocompress.work;

import java.util.ArrayList;
import java.util.function.Consumer;

public final class ListChangedNotifier implements Consumer {
    public final VideoCompressController controller;

    public ListChangedNotifier(VideoCompressController videoCompressController) {
        this.controller = videoCompressController;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        VideoCompressController videoCompressController = this.controller;
        VideoCompressController.CompressListener compressListener =
                (VideoCompressController.CompressListener) obj;
        // Each listener gets its own ArrayList copy of the Vector, so results added later by
        // another run do not change the list it holds.
        compressListener.onListChanged(new ArrayList(videoCompressController.completedResults));
    }
}
