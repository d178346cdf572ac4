package contract;

import android.content.Context;

import java.util.List;

import presenter.BaseView;

import videomodel.CompressPreviewItem;

/**
 * The compress preview screen: shows the loaded videos, or that they are loading.
 */
public interface CompressPreviewView extends BaseView {
    void showLoading();

    void showData(List<CompressPreviewItem> videos);

    Context getHostContext();
}
