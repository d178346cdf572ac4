/*
 * Shows the open browser tabs in a grid and mirrors the changes the bound presenter pushes through
 * updateTabs. Each update diffs the old tab list against the new one, switches the empty view and
 * the close-all menu item, and sets the title bar subtitle to the tab count. When the grid was
 * empty before an update, it stays hidden until a scroll to the selected tab has been posted.
 * Closing one tab or several is announced in the message bar with an undo action, and
 * ConfirmCloseAllTabsSheet asks before all tabs are closed. The number of grid columns follows the
 * screen width and is recomputed on configuration changes.
 */
package fancy.lib.securebrowser.ui.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.welvelix.common.ui.dialog.BaseDialogFragment;

import browseradapter.TabAdapter;

import browsercontract.ManageTabContract;
import browsercontract.ManageTabView;

import browser.model.TabItem;

import app.ui.callback.ActionDispatcher;
import app.ui.callback.BaseBrowserActivity;
import app.ui.callback.ClickDispatcher;
import app.ui.callback.WebBrowserManageTabHolder;

import app.callback.CallbackAdapter2;
import app.callback.DispatchCallback;

import app.telsara.MultiPurposeClickListener;

import com.applovin.impl.k9_2;
import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;

import compat.ColorUtils;

import fancy.lib.oblebex.ui.presenter.WebBrowserManageTabPresenter;
import fancy.lib.securebrowser.ui.view.BrowserMessageBar;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import callbacks.ActivityCallbacks;

import java.util.ArrayList;

import app.ui.listener2.CallbackAdapter;

import mvp.PresenterBinding;

import runnables.ScrollRunnable;

import utils.ScreenUtils;

@PresenterBinding(WebBrowserManageTabPresenter.class)
public class WebBrowserManageTabActivity extends BaseBrowserActivity<ManageTabContract> implements ManageTabView, ActivityCallbacks {

    public static final int NO_ANIM = 0;

    public TitleBar titleBar;

    public TabAdapter tabAdapter;
    public GridLayoutManager gridLayoutManager;
    public ThinkRecyclerView tabsRecyclerView;

    public View emptyTabsView;
    public BrowserMessageBar messageBar;

    public TitleBar.MenuItem2 closeAllItem;

    @Override
    public void updateTabs(long selectedId, ArrayList<TabItem> tabs) {
        // This must be read before adapter.tabs is cleared below.
        final boolean wasEmpty = tabAdapter.tabs.size() == 0;
        // On the first load the list stays hidden until it is scrolled to the selected tab
        if (wasEmpty) {
            tabsRecyclerView.setVisibility(View.INVISIBLE);
        }

        TabAdapter adapter = tabAdapter;
        // TabDiffCallback gets adapter.tabs itself, which is cleared and refilled right after. The
        // diff therefore has to be calculated first, or it would compare the new list with itself.
        // The old and new selected ids are passed too, so the selection can be taken into account.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(
                new TabAdapter.TabDiffCallback(adapter.tabs, tabs, adapter.selectedId, selectedId));
        adapter.tabs.clear();
        adapter.tabs.addAll(tabs);
        adapter.selectedId = selectedId;
        diffResult.dispatchUpdatesTo(new AdapterListUpdateCallback(adapter));

        final int newItemCount = tabs.size();
        // The empty view shows only when the new list has no tabs.
        emptyTabsView.setVisibility(newItemCount == 0 ? View.VISIBLE : View.GONE);

        // Close-all is offered only while at least one tab exists; this is set before the title
        // bar configuration is applied below.
        closeAllItem.visible = newItemCount != 0;

        TitleBar.Configure configure = titleBar.getConfigure();
        // The count is passed twice: once to choose the plural form and once as the format
        // argument. For example, 1 gives the singular text and 3 gives the plural text showing
        // "3".
        configure.setSubtitle(getResources().getQuantityString(R.plurals.tabs_count, newItemCount, newItemCount));
        configure.apply();

        if (wasEmpty) {
            // A linear search finds the index of the selected tab. For example, ids 10, 20 and 30
            // with selectedId 20 give position 1, which is posted as a ScrollRunnable. If the id
            // isn't found, position stays -1 and the grid is made visible at once so it isn't left
            // hidden.
            int position = -1;
            int index = 0;
            for (TabItem tab : tabs) {
                if (tab.id == selectedId) {
                    position = index;
                    break;
                }
                index++;
            }
            if (position >= 0 && position < newItemCount) {
                // post delays the scroll until after the diff updates dispatched above have been
                // handled by the UI queue.
                tabsRecyclerView.post(new ScrollRunnable(this, position, 2));
            } else {
                tabsRecyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showTabClosed(TabItem originalItem) {
        // The message names the closed tab by its getTitle text, and undo goes to an
        // ActionDispatcher bound to this activity.
        messageBar.show(getString(R.string.msg_browser_tab_closed, originalItem.getTitle(this)), null, getString(R.string.undo), new ActionDispatcher(this, 0));
    }

    @Override
    public void showTabsClosed(int count) {
        // The count again picks both the plural form and the number shown, with undo offered
        // through a DispatchCallback.
        messageBar.show(getResources().getQuantityString(R.plurals.msg_browser_tabs_closed, count, count), null, getString(R.string.undo), new DispatchCallback(this, 29));
    }

    @Override
    public void finish() {
        super.finish();
        // Closing slides the screen down, with no animation for the screen underneath.
        overridePendingTransition(NO_ANIM, R.anim.slide_down_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the screen slides up as it opens.
        overridePendingTransition(R.anim.slide_up_in, NO_ANIM);
        super.onCreate(savedInstanceState);

        // If the base activity finished itself during super.onCreate, none of the views or the
        // adapter below are set up.
        if (isFinishing()) {
            return;
        }

        setContentView(R.layout.activity_web_browser_manage_tab);
        getWindow().setStatusBarColor(ColorUtils.getColor(this, R.color.bg_browser));
        titleBar = findViewById(R.id.title_bar);
        ArrayList<TitleBar.MenuItem2> menuItems = new ArrayList<>();
        TitleBar.MenuItem2 menuItemAddTab = new TitleBar.MenuItem2(new TitleBar.IconHolder(R.drawable.ic_vector_browser_add_tab), new TitleBar.TextHolder(R.string.add_new_tab), new CallbackAdapter2(this, 27));
        closeAllItem = new TitleBar.MenuItem2(new TitleBar.IconHolder(R.drawable.ic_vector_browser_close_all_tabs), new TitleBar.TextHolder(R.string.close_all_tabs), new CallbackAdapter(this, 4));
        // Hidden until updateTabs sees at least one tab.
        closeAllItem.visible = false;
        menuItems.add(menuItemAddTab);
        menuItems.add(closeAllItem);

        TitleBar.Configure configure = titleBar.getConfigure();
        titleBar.elevation = 0.0f;
        titleBar.titleTextColor = ColorUtils.getColor(this, R.color.browser_search_text);
        configure.setBackClickListener(new MultiPurposeClickListener(this, 8));
        titleBar.iconColor = ColorUtils.getColor(this, R.color.browser_search_text);
        titleBar.backgroundColor = ColorUtils.getColor(this, R.color.bg_browser);
        titleBar.menuItems = menuItems;
        titleBar.backgroundAlpha = 230;
        configure.apply();

        tabsRecyclerView = findViewById(R.id.rv_tabs);
        // One column per 200 units of the value from ScreenUtils.getScreenWidth, with a minimum of
        // 2. For example, 1080 gives 5 columns, while 360 gives 1, which is raised to 2.
        int spanCount = Math.max(2, (int) ScreenUtils.getScreenWidth(this) / 200);
        gridLayoutManager = new GridLayoutManager(this, spanCount);
        tabsRecyclerView.setLayoutManager(gridLayoutManager);
        tabAdapter = new TabAdapter(this);
        tabAdapter.listener = new WebBrowserManageTabHolder(this);
        tabsRecyclerView.setAdapter(tabAdapter);

        emptyTabsView = findViewById(R.id.ll_empty_tabs);
        messageBar = findViewById(R.id.message_bar);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        GridLayoutManager layoutManager = gridLayoutManager;
        if (layoutManager != null) {
            // Re-applies the same width rule, so a rotation or resize changes the column count
            // without recreating the grid.
            int spanCount = Math.max(2, (int) ScreenUtils.getScreenWidth(this) / 200);
            layoutManager.setSpanCount(spanCount);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
    /**
     * Bottom sheet that asks for confirmation before all tabs are closed. Its cancel and close
     * buttons are bound to click dispatchers created with this sheet.
     */
    public static class ConfirmCloseAllTabsSheet extends BaseDialogFragment.BottomSheet<WebBrowserManageTabActivity> {
        public static final int DEFAULT_VALUE = 0;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.sheet_browser_confirm, container, false);
            TextView titleView = view.findViewById(R.id.tv_title);
            titleView.setText(R.string.close_all_tabs);
            TextView contentView = view.findViewById(R.id.tv_content);
            contentView.setText(R.string.msg_browser_confirm_close_all_tabs);
            TextView cancelTextView = view.findViewById(R.id.btn_negative);
            cancelTextView.setText(R.string.cancel);
            cancelTextView.setOnClickListener(new ClickDispatcher(this, 1));
            TextView actionTextView = view.findViewById(R.id.btn_positive);
            actionTextView.setText(R.string.close);
            actionTextView.setOnClickListener(new k9_2(this, 26));
            return view;
        }
    }
}
