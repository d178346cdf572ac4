/*
 * Declares what the presenter and tab pages call on the secure browser screen: tab list changes,
 * new tabs, download prompts and progress, dialogs, and handing a link to another app.
 */
package contract;

import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import java.io.File;
import java.util.List;

import browser.model.TabItem;
import presenter.BaseView;

/** The secure browser screen, as its presenter and its tab pages see it. */
public interface BrowserView extends BaseView {
    /**
     * activeTabId names which of the given tabs is current.
     */
    void onTabsUpdated(List<TabItem> tabItems, long activeTabId, Message msgFromParentWebView);

    void showNewTabOpenedToast(TabItem tabItem);

    void showDownloadingToast(String fileName);

    void onDownloadFailed();

    void onDownloadComplete(File downloadedFile);

    void openManageTabs();

    void openNewTabWithAnimation(long tabId, Message msgFromParentWebView, String url);

    void showExitConfirmDialog();

    void showWebElementOptionsDialog(long tabId, String url, String imgUrl, String text, String currentUrl);

    void openEditUrl(String url);

    void openBookmarks();

    void closeTab(long tabId);

    void loadUrlFromIntent();

    /**
     * Takes the same four values as the presenter's startDownload, so a confirmed download can be
     * passed straight on.
     */
    void showDownloadConfirmDialog(String url, String userAgent, String contentDisposition, String mimeType);

    /**
     * Following WebChromeClient's file chooser contract, returns whether the request is handled;
     * filePathCallback receives the chosen uris.
     */
    boolean onShowFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);

    /**
     * pkg names the app that would take the intent.
     */
    void openAppOrConfirm(Intent originalIntent, String pkg, boolean isDefaultHandler);
}
