/*
 * Download listener for a tab's web view. Each download is logged first. When a download handler
 * is set and the URL passes the check, the file name is guessed from the URL and MIME type, and
 * the hosting BrowserActivity is asked to show a download confirmation. When the URL equals the
 * page's current URL, the tab is closed afterwards.
 */
package app.oblebex.listener;

import android.webkit.DownloadListener;

import androidx.fragment.app.FragmentActivity;

import logging.Logger;

import fancy.lib.securebrowser.ui.view.TabWebView;

import browser.BrowserFragment;
import browser.BrowserFragment.BrowserActivity;
import browser.BrowserFragment.BrowserFragmentDownloadHandler;

import browserutil.UrlUtils;

// 下载处理：对可下载的 URL 转发到 Activity 启动下载；
//   如果下载的 URL 就是当前页面的 URL，则关闭当前 Tab。
public final class TabDownloadListener implements DownloadListener {
    private final TabWebView tabWebView;

    public TabDownloadListener(TabWebView tabWebView) {
        this.tabWebView = tabWebView;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        Logger logger = TabWebView.logger;
        TabWebView tabWebView = this.tabWebView;
        {
            StringBuilder sb = new StringBuilder("==> onDownloadStart, url: ");
            sb.append(url);
            sb.append(", mimeType: ");
            sb.append(mimeType);
            sb.append(", contentLength: ");
            sb.append(contentLength);
            logger.debug(sb.toString());
            // Without a download handler, nothing happens beyond the log line.
            if (tabWebView.downloadHandler == null) {
                return;
            }

            // 只处理以 http 开头的有效 URL，或 UrlUtils 支持的其他 URL
            if ((UrlUtils.isValidUrl(url) && url.toLowerCase().startsWith("http")
                    || UrlUtils.isSupportedUrl(url))) {
                // && binds tighter than ||, so a URL that UrlUtils supports is accepted even if it
                // fails the valid-http test. The "http" prefix check also matches https.
                String filename = UrlUtils.guessFileName(url, mimeType);
                TabWebView.DownloadHandler downloadHandler = tabWebView.downloadHandler;
                // The comparison uses the tab's URL at this moment, before the dialog is shown.
                boolean initialUrl = url.equals(tabWebView.getUrl());
                BrowserFragmentDownloadHandler downloadHandler1 = (BrowserFragmentDownloadHandler) downloadHandler;
                // The finally block closes the tab even if showing the dialog throws. Closing uses
                // fragment.tabId and needs a BrowserActivity host, just as the dialog does.
                try {
                    FragmentActivity activity = downloadHandler1.fragment.getActivity();
                    if (activity instanceof BrowserActivity) {
                        ((BrowserActivity) activity).showDownloadConfirmDialog(url, mimeType, filename, tabWebView.getUrl());
                    }
                } finally {
                    // 如果下载的是当前页面的 url，即刻 close tab
                    if (initialUrl) {
                        FragmentActivity activity = downloadHandler1.fragment.getActivity();
                        if (activity instanceof BrowserFragment.BrowserActivity) {
                            BrowserFragment.logger.debug("Close initial url tab, tabId: " + downloadHandler1.fragment.tabId + ", url: " + url);
                            ((BrowserFragment.BrowserActivity) activity).closeTab(downloadHandler1.fragment.tabId);
                        }
                    }
                }
            }
        }
    }
}
