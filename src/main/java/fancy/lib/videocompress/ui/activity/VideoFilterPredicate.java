/*
 * Stream filters bound to an owner. Kind 0 keeps videos whose file still exists and also removes
 * missing ones from the activity's selectedVideos. Any other kind keeps group members whose video
 * is selected.
 */
package fancy.lib.videocompress.ui.activity;

import java.io.File;
import java.util.function.Predicate;

import videomodel.CompressPreviewItem;
import videomodel.FileGroup;

public final class VideoFilterPredicate implements Predicate {
    public final int kind;
    public final Object owner;

    public VideoFilterPredicate(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                VideoCompressMainActivity videoCompressMainActivity = (VideoCompressMainActivity) this.owner;
                CompressPreviewItem compressPreviewItem = (CompressPreviewItem) obj;
                if (new File(compressPreviewItem.path).exists()) {
                    return true;
                }
                // Because this writes to selectedVideos, the stream being filtered must not come
                // from selectedVideos itself.
                videoCompressMainActivity.selectedVideos.remove(compressPreviewItem);
                return false;
            default:
                return ((VideoCompressMainActivity.GroupViewHolder) this.owner).outer.selectedVideos.contains(((FileGroup.GroupMember) obj).video);
        }
    }
}
