package action;

import browser.data.DataStore;
import browser.model.TabItem;
import fancy.lib.securebrowser.ui.activity.WebBrowserActivity;
import fancy.lib.securebrowser.ui.view.BrowserMessageBar;

/** The action of a message bar; the type picks the case. */
public final class MultiActionListener implements BrowserMessageBar.Listener {
    public final int type;
    public final Object target;
    public final Object argument;

    public MultiActionListener(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void onActionClicked() {
        switch (type) {
            case 12: {
                // "Switch" on the new-tab message: the new tab becomes the current one and is shown.
                TabItem tab = (TabItem) argument;
                DataStore.getInstance((WebBrowserActivity) target).setCurrentTab(tab);
                ((WebBrowserActivity) target).navigateToTab(tab.id, null, tab.url);
                return;
            }
        }
    }
}
