package contract;

import mvp.BasePresenter;
import wifimodel.WifiWhiteListItem;

/**
 * What the Wi-Fi white list screen asks of its presenter.
 */
public interface WifiWhiteListPresenter extends BasePresenter {
    void loadWhiteList();

    void addToWhiteList(WifiWhiteListItem wifiWhiteListItem);

    void removeFromWhiteList(WifiWhiteListItem wifiWhiteListItem);

    void loadAlternativeWifis();
}
