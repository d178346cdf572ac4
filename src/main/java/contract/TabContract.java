package contract;

import android.graphics.Bitmap;

import mvp.BasePresenter;

/**
 * What a browser tab asks of its presenter: its page, history, thumbnail, bookmarks and settings.
 */
public interface TabContract extends BasePresenter {
    void observeTab(String id);

    void stopObserving();

    void saveHistory(String title, String url);

    void updateTabTitle(String title, String url);

    void updateUrl(long tabId, String url);

    void saveThumbnail(String thumbId, Bitmap bitmap);

    void updateThumbnail(long tabId, Bitmap bitmap);

    void saveBookmark(String title, String url);

    void setTextZoom(int textZoom);

    void renameTab(long tabId, String title);

    void toggleDesktopMode(String url);

    boolean isDesktopMode(String url);

    void removeTab(long tabId);
}
