/*
 * Handles a tap on a video tile. If the tile is flagged for confirmation and not already
 * compressed, the first such tap in the activity opens a dialog with the video_compress_again_hint
 * message, and its yes button reaches toggleSelection through RetryCompressClickListener. Every
 * other tap calls toggleSelection at once.
 */
package fancy.lib.videocompress.ui.activity;

import android.view.View;

import videomodel.FileGroup;

import fancyoptimizer.clean.security.battery.phonemaster.R;

public final class ConfirmCompressClickListener implements View.OnClickListener {
    public final boolean alreadyCompressed;
    public final VideoCompressMainActivity.VideoViewHolder holder;
    public final FileGroup.GroupMember item;
    /**
     * The adapter position, passed unchanged to toggleSelection either directly or through the
     * dialog.
     */
    public final int position;
    public final boolean showConfirm;

    public ConfirmCompressClickListener(VideoCompressMainActivity.VideoViewHolder videoViewHolder, boolean showConfirm, boolean alreadyCompressed, FileGroup.GroupMember groupMember, int position) {
        this.holder = videoViewHolder;
        this.showConfirm = showConfirm;
        this.alreadyCompressed = alreadyCompressed;
        this.item = groupMember;
        this.position = position;
    }

    @Override 
    public void onClick(View view) {
        VideoCompressMainActivity.VideoViewHolder videoViewHolder = this.holder;
        boolean confirm = this.showConfirm;
        FileGroup.GroupMember groupMember = this.item;
        int i = this.position;
        if (confirm && !this.alreadyCompressed) {
            VideoCompressMainActivity videoCompressMainActivity = videoViewHolder.outer;
            // unusedFlag is set before the dialog shows. While it stays true, later taps skip the
            // dialog and toggle straight away, even if the first dialog was cancelled.
            if (!videoCompressMainActivity.unusedFlag) {
                videoCompressMainActivity.unusedFlag = true;
                com.welvelix.common.ui.dialog.ThinkDialogFragment.ThinkDialogBuilder thinkDialogBuilder = new com.welvelix.common.ui.dialog.ThinkDialogFragment.ThinkDialogBuilder(videoCompressMainActivity);
                thinkDialogBuilder.setMessage(R.string.video_compress_again_hint);
                // Cancel leaves the selection as it was.
                thinkDialogBuilder.setNegativeButton(R.string.cancel, new EmptyDialogClickListener());
                thinkDialogBuilder.setPositiveButton(R.string.yes, new RetryCompressClickListener(videoViewHolder, groupMember, i), true);
                thinkDialogBuilder.create().show();
                return;
            }
        }
        videoViewHolder.toggleSelection(groupMember, i);
    }
}
