package browser;

import presenter.BaseView;

/**
 * What a browser tab's presenter asks of the tab's screen.
 */
public interface TabView extends BaseView {
    void applyTextZoom(int textZoom);

    void setLoading(boolean loading);

    void onStateChanged(boolean on);

    void showTabState(boolean bookmarked, int tabCount);

    void showTabCount(int tabCount);
}
