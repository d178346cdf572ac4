package contract;

import java.util.List;

import presenter.BaseView;
import wifimodel.WifiWhiteListItem;

/**
 * What the Wi-Fi white list presenter asks of its screen.
 */
public interface WifiWhiteListView extends BaseView {
    void showLoading();

    void showWhiteList(List<WifiWhiteListItem> whiteList);

    void onWhiteListItemRemoved(WifiWhiteListItem whiteListItem);

    // The network was added to the white list, so the add dialog no longer offers it
    void removeFromAddDialog(WifiWhiteListItem whiteListItem);

    void showAlternativeWifis(List<WifiWhiteListItem> whiteList);
}
