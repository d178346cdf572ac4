/*
 * Span rule for the video grid. A FileGroup header takes 3 spans and every other row takes 1, so
 * in a 3-span grid a header fills a whole row.
 */
package fancy.lib.videocompress.ui.activity;

import androidx.recyclerview.widget.GridLayoutManager;

import videomodel.FileGroup;

public final class VideoSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final VideoCompressMainActivity activity;

    public VideoSpanSizeLookup(VideoCompressMainActivity videoCompressMainActivity) {
        this.activity = videoCompressMainActivity;
    }

    @Override
    public final int getSpanSize(int pos) {
        if (this.activity.videoAdapter.getCurrentList().get(pos) instanceof FileGroup) {
            return 3;
        }
        return 1;
    }
}
