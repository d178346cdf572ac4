package contract;

import mvp.BasePresenter;

/**
 * The video list screen's presenter: (re)loads the device's videos.
 */
public interface VideoListPresenterApi extends BasePresenter {
    void reloadVideos();
}
