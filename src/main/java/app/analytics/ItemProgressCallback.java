/*
 * Forwards each progress report of one item's transcode to the compress controller by handing
 * every registered listener a ProgressNotifier built from the item and the progress value.
 */
package app.analytics;

import videocompress.transcode.Transcoder;
import videocompress.work.ProgressNotifier;
import videocompress.work.VideoCompressController;
import videomodel.CompressPreviewItem;

/**
 * Passes a transcode's progress for one item on to every listener of the controller.
 */
public final class ItemProgressCallback implements Transcoder.ProgressCallback {
    public final int type;
    public final VideoCompressController controller;
    public final CompressPreviewItem item;

    public ItemProgressCallback(int type, VideoCompressController controller, CompressPreviewItem item) {
        this.type = type;
        this.controller = controller;
        this.item = item;
    }

    @Override
    public final void onProgress(float progress) {
        // A new notifier is made per report, so listeners get exactly this call's value.
        this.controller.listeners.forEach(new ProgressNotifier(this.item, progress));
    }
}
