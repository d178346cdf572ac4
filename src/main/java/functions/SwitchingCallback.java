package functions;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.welvelix.common.ui.view.TitleBar;

import java.util.List;

import app.util.SizeTextPair;
import fancy.lib.screencheck.ui.activity.ScreenCheckActivity;

/**
 * Shared callback; the type picks the case. 23 names the tabs from a list of (title, page) pairs,
 * 25 shows the screen check palette from the title bar.
 */
public final class SwitchingCallback implements TabLayoutMediator.TabConfigurationStrategy, TitleBar.MenuItemAction {
    public final Object target;
    public final int type;

    public SwitchingCallback(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // Case 23: the title resource is the first of the pair at the tab's position.
        SizeTextPair pair = (SizeTextPair) ((List) target).get(position);
        tab.setText((Integer) pair.first);
    }

    @Override
    public void onTitleButtonClick(View view) {
        // Case 25: the palette fades in over the screen being checked.
        ScreenCheckActivity activity = (ScreenCheckActivity) target;
        if (activity.animating || activity.paletteShown) {
            return;
        }
        activity.paletteShown = true;
        activity.paletteView.setVisibility(View.VISIBLE);
        activity.paletteView.animate().alpha(1f).setListener(null).start();
    }
}
