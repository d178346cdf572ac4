/*
 * Maps a CompressPreviewItem to its id; MultiActionClickListener uses it to send only ids to the
 * preview screen.
 */
package fancy.lib.videocompress.ui.activity;

import java.util.function.Function;

import videomodel.CompressPreviewItem;

public final class VideoKeyFunction implements Function {
    @Override
    public final Object apply(Object obj) {
        CompressPreviewItem compressPreviewItem = (CompressPreviewItem) obj;
        return compressPreviewItem.id;
    }
}
