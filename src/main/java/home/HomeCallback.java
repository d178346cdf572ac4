package home;

import fancy.lib.main.ui.view.SideMessageView;

/**
 * Lets the home side message reach the home fragment.
 */
public final class HomeCallback implements SideMessageView.HomeMessageCallback {
    public final HomeFragment fragment;

    public HomeCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
