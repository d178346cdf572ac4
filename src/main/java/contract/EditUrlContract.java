package contract;

import mvp.BasePresenter;

/**
 * The presenter of the browser's address screen.
 */
public interface EditUrlContract extends BasePresenter {
    void publishUrl(String url);

    void searchUrl(String query);

    void stopSearch();

    void clearClipboard();

    void pasteClipboard();

    void setTabTitle(long tabId, String title);

    /** The url or search the user confirmed. */
    default void submitUrl(String url) {
        searchUrl(url);
    }
}
