/*
 * Handles the select-all control on a group header. It walks the adapter's current list, adds or
 * removes each member video of that group in the activity's selectedVideos, then refreshes the
 * header row and the next button.
 */
package fancy.lib.videocompress.ui.activity;

import android.view.View;

import java.util.List;
import java.util.Objects;

import videocompress.work.ListenerNotifier;
import videomodel.CompressPreviewItem;
import videomodel.FileGroup;

public final class SelectGroupClickListener implements View.OnClickListener {
    public final VideoCompressMainActivity.GroupViewHolder holder;
    public final FileGroup item;
    /**
     * Holds the state at bind time: false adds the group's videos, true removes them.
     */
    public final boolean select;

    public SelectGroupClickListener(VideoCompressMainActivity.GroupViewHolder groupViewHolder, FileGroup fileGroup, boolean z) {
        this.holder = groupViewHolder;
        this.item = fileGroup;
        this.select = z;
    }

    @Override
    public void onClick(View view) {
        VideoCompressMainActivity activity = this.holder.outer;
        List<Object> list = activity.videoAdapter.getCurrentList();
        for (int i = 0; i < list.size(); i++) {
            Object obj = list.get(i);
            if (obj instanceof FileGroup.GroupMember) {
                FileGroup.GroupMember groupMember = (FileGroup.GroupMember) obj;
                if (Objects.equals(groupMember.groupKey, this.item.key)) {
                    boolean selected = this.select;
                    CompressPreviewItem item = groupMember.video;
                    // Adding checks contains first, so a video that is already selected is not
                    // added twice. A removed member's row is redrawn here, an added one is not.
                    if (!selected && !activity.selectedVideos.contains(item)) {
                        activity.selectedVideos.add(item);
                    }
                    if (selected) {
                        activity.selectedVideos.remove(item);
                        activity.videoAdapter.notifyItemChanged(i);
                    }
                }
            }
        }
        // Runs ListenerNotifier with this holder and 1 for every selected video after the loop,
        // including videos of other groups.
        activity.selectedVideos.forEach(new ListenerNotifier(this.holder, 1));
        if (this.holder.getBindingAdapterPosition() >= 0) {
            activity.videoAdapter.notifyItemChanged(this.holder.getBindingAdapterPosition());
        }
        activity.updateNextButton();
    }
}
