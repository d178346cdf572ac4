/*
 * One Consumer whose accept does one of three jobs, chosen by kind; unlike the click listeners,
 * its constructor takes target before kind. Kind 0 answers the WebView's parked PermissionRequest
 * with the camera permission result. Kind 1 refreshes the row of a video whose compression preview
 * changed, and any other kind records a finished compression result on the compressing screen.
 */
package app.ui2;

import com.welvelix.common.ui.view.ThWebView;

import collection.CollectionUtils2;
import fancy.lib.videocompress.ui.activity.VideoCompressMainActivity;
import fancy.lib.videocompress.ui.activity.VideoCompressingActivity;
import videomodel.CompressPreviewItem;
import videocompress.model.CompressResult;
import videomodel.FileGroup;

import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

public final class MultiTypeConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public MultiTypeConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object object) {
        switch(this.kind) {
            case 0: {
                ThWebView.WebViewHolder holder = (ThWebView.WebViewHolder) this.target;
                Boolean granted = (Boolean) object;
                if (holder.pendingPermissionRequest != null) {
                    if (granted) {
                        // Only the video capture resource is granted, whatever else the request
                        // listed.
                        holder.pendingPermissionRequest.grant(new String[]{"android.webkit.resource.VIDEO_CAPTURE"});
                    } else {
                        holder.pendingPermissionRequest.deny();
                    }
                    // The slot is cleared so each request is answered once.
                    holder.pendingPermissionRequest = null;
                }
                return;
            }
            case 1: {
                VideoCompressMainActivity.VideoViewHolder viewHolder = (VideoCompressMainActivity.VideoViewHolder) this.target;
                CompressPreviewItem previewItem = (CompressPreviewItem) object;
                VideoCompressMainActivity activity = viewHolder.outer;
                List<?> items = activity.videoAdapter.getCurrentList();
                // Position of the list entry showing the same video, or -1
                int position = -1;
                if (CollectionUtils2.isNotEmpty(items)) {
                    for (int i = 0; i < items.size(); i++) {
                        Object item = items.get(i);
                        // Only group member rows are compared, so rows of other types are skipped;
                        // the first row whose video id matches wins.
                        if (item instanceof FileGroup.GroupMember && Objects.equals(previewItem.id, ((FileGroup.GroupMember) item).video.id)) {
                            position = i;
                            break;
                        }
                    }
                }
                // With no match, for example on an empty list, nothing is refreshed; otherwise
                // only that one row is rebound instead of the whole list.
                if (position >= 0) {
                    activity.videoAdapter.notifyItemChanged(position);
                }
                return;
            }
            default: {
                VideoCompressingActivity activity = (VideoCompressingActivity) this.target;
                CompressResult result = (CompressResult) object;
                // Results are stored under the video's path.
                activity.resultsByPath.put(result.item.path, result);
            }
        }
    }
}
