/*
 * Yes-button handler for the compress-again dialog of ConfirmCompressClickListener. It repeats the
 * tap that opened the dialog by calling toggleSelection with the saved item and position.
 */
package fancy.lib.videocompress.ui.activity;

import android.content.DialogInterface;

import videomodel.FileGroup;

public final class RetryCompressClickListener implements DialogInterface.OnClickListener {
    public final VideoCompressMainActivity.VideoViewHolder holder;
    public final FileGroup.GroupMember item;
    public final int position;

    public RetryCompressClickListener(VideoCompressMainActivity.VideoViewHolder videoViewHolder, FileGroup.GroupMember groupMember, int i) {
        this.holder = videoViewHolder;
        this.item = groupMember;
        this.position = i;
    }

    @Override 
    public void onClick(DialogInterface dialogInterface, int i) {
        this.holder.toggleSelection(this.item, this.position);
    }
}
