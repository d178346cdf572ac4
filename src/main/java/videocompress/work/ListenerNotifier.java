/*
 * A Consumer with two behaviours chosen by mode. Mode 0 hands each compress listener a copy of the
 * controller's results, like ListChangedNotifier, and is what CompressTask uses after a cancel.
 * Any other mode treats target as a group row holder and refreshes the adapter row that shows the
 * given item.
 */
package videocompress.work;

import fancy.lib.videocompress.ui.activity.VideoCompressMainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

import collection.CollectionUtils2;
import videomodel.CompressPreviewItem;
import videomodel.FileGroup;

public final class ListenerNotifier implements Consumer {
    public final int mode;
    public final Object target;

    public ListenerNotifier(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                // In mode 0, target must be the controller and each consumed object a
                // CompressListener; a wrong type fails the cast.
                VideoCompressController videoCompressController = (VideoCompressController) target;
                VideoCompressController.CompressListener compressListener = (VideoCompressController.CompressListener) obj;
                compressListener.onListChanged(new ArrayList(videoCompressController.completedResults));
                break;
            default:
                VideoCompressMainActivity.GroupViewHolder groupViewHolder = (VideoCompressMainActivity.GroupViewHolder) target;
                CompressPreviewItem compressPreviewItem = (CompressPreviewItem) obj;
                VideoCompressMainActivity videoCompressMainActivity = groupViewHolder.outer;
                List<Object> list = videoCompressMainActivity.videoAdapter.getCurrentList();
                // Linear search of the adapter's current rows for the first group member whose
                // item id equals the given item's id; other row types are skipped. Example: rows
                // [group, member A, member B] with B's id give position 2. No match leaves -1, and
                // nothing is refreshed.
                int position = -1;
                int i = 0;
                if (CollectionUtils2.isNotEmpty(list)) {
                    while (true) {
                        if (i >= list.size()) {
                            break;
                        }
                        Object row = list.get(i);
                        if (row instanceof FileGroup.GroupMember) {
                            FileGroup.GroupMember groupMember = (FileGroup.GroupMember) row;
                            if (Objects.equals(compressPreviewItem.id, groupMember.item.id)) {
                                position = i;
                                break;
                            }
                        }
                        i++;
                    }
                }
                if (position >= 0) {
                    videoCompressMainActivity.videoAdapter.notifyItemChanged(position);
                }
                break;
        }
    }
}
