package compressview;

import java.util.ArrayList;
import java.util.List;

import presenter.BaseView;

import videocompress.model.CompressResult;
import videomodel.CompressPreviewItem;

/**
 * The compressing screen as its presenter sees it: the videos queued, the one being compressed and
 * its progress, each result, and the results so far.
 */
public interface VideoCompressingView extends BaseView {
    void update(List<CompressPreviewItem> items);

    void onItemChanged(CompressPreviewItem item);

    void onItemProgress(CompressPreviewItem item, int progress);

    void onCompressResult(CompressResult result);

    void onCompressedVideos2(ArrayList<CompressResult> results);
}
