/*
 * Shows the video at the centered index once the preview list stops scrolling (state 0 is
 * SCROLL_STATE_IDLE). The video is switched once per settle, not on every scrolled frame.
 */
package fancy.lib.videocompress.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

public final class PreviewScrollListener extends RecyclerView.OnScrollListener {
    public final VideoCompressPreviewActivity activity;

    public PreviewScrollListener(VideoCompressPreviewActivity videoCompressPreviewActivity) {
        this.activity = videoCompressPreviewActivity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == 0) {
            this.activity.showVideo(this.activity.layoutManager.getCenterItemIndex());
        }
    }
}
