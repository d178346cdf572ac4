package contract;

import java.util.List;

import presenter.BaseView;

import videomodel.CompressPreviewItem;

/**
 * The video list screen: shows the device's videos, or that they are loading.
 */
public interface VideoListView extends BaseView {
    void showLoading();

    void showVideos(List<CompressPreviewItem> videos);
}
