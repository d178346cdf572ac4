package contract;

import java.util.ArrayList;

import mvp.BasePresenter;

/**
 * The compress preview screen's presenter: loads the chosen videos by their ids.
 */
public interface CompressPreviewPresenterApi extends BasePresenter {
    void loadPreviews(ArrayList videoIds);
}
