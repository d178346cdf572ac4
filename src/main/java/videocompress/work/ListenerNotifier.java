package videocompress.work;

import fancy.lib.videocompress.ui.activity.VideoCompressMainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

import collection.CollectionUtils2;
import videomodel.CompressPreviewItem;
import videomodel.FileGroup;

/**
 * Mode 0 sends a listener a copy of the controller's results. Any other mode refreshes the adapter
 * row that shows the given item.
 */
public final class ListenerNotifier implements Consumer {
    public final int mode;
    public final Object target;

    public ListenerNotifier(Object obj, int i10) {
        this.mode = i10;
        this.target = obj;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        int i10 = this.mode;
        Object obj2 = this.target;
        switch (i10) {
            case 0:
                VideoCompressController videoCompressController = (VideoCompressController) obj2;
                VideoCompressController.CompressListener compressListener = (VideoCompressController.CompressListener) obj;
                // A copy, so the listener gets a stable list while the Vector keeps growing.
                compressListener.onListChanged(new ArrayList(videoCompressController.completedResults));
                break;
            default:
                VideoCompressMainActivity.GroupViewHolder groupViewHolder = (VideoCompressMainActivity.GroupViewHolder) obj2;
                CompressPreviewItem compressPreviewItem = (CompressPreviewItem) obj;
                VideoCompressMainActivity videoCompressMainActivity = groupViewHolder.outer;
                List<Object> list = videoCompressMainActivity.videoAdapter.getCurrentList();
                // Stays -1 when the list is empty or no group member holds an item with the same
                // id.
                int i11 = -1;
                int i12 = 0;
                if (CollectionUtils2.isNotEmpty(list)) {
                    while (true) {
                        if (i12 >= list.size()) {
                            break;
                        }
                        Object obj3 = list.get(i12);
                        if (obj3 instanceof FileGroup.GroupMember) {
                            FileGroup.GroupMember groupMember = (FileGroup.GroupMember) obj3;
                            // The first match wins; later rows with the same id are not refreshed.
                            if (Objects.equals(compressPreviewItem.id, groupMember.item.id)) {
                                i11 = i12;
                                break;
                            }
                        }
                        i12++;
                    }
                }
                if (i11 >= 0) {
                    videoCompressMainActivity.videoAdapter.notifyItemChanged(i11);
                }
                break;
        }
    }
}
