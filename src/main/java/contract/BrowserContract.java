package contract;

import android.os.Message;

import browser.model.TabItem;
import mvp.BasePresenter;

/** The secure browser screen's presenter. */
public interface BrowserContract extends BasePresenter {
    void startUpdates();

    void stopUpdates();

    /** Shows the tabs; a url opens in a new tab. */
    void showTabs(String currentUrl);

    /** Steps the current tab back; false when it has no history. */
    boolean goBack();

    void goToHistory(long tabId);

    void updateTitle(long tabId, String url);

    void postMessage(long tabId, Message message, String currentUrl);

    void openTab(TabItem tab);

    void removeTab(long tabId);

    void startDownload(String url, String userAgent, String contentDisposition, String mimeType);
}
