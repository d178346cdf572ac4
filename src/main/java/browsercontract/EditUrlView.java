package browsercontract;

import android.content.Context;

import java.util.List;

import browsermodel.HistoryItem;
import presenter.BaseView;

/**
 * The browser's address screen: the url being edited and the history entries that match it.
 */
public interface EditUrlView extends BaseView {
    Context getContext();

    void setCurrentUrl(String url);

    void showHistory(List<HistoryItem> historyItems);

    /** Hands the confirmed address back to the tab. */
    void returnUrl(String url);

    default void setUrl(String url) {
        setCurrentUrl(url);
    }

    /** The history entries that match the typed text. */
    default void showSuggestions(List historyItems) {
        showHistory(historyItems);
    }
}
