/*
 * Styles app-list tabs by selection and flips sorting on reselect. Selected tabs are fully opaque
 * and unselected ones half transparent. Tapping the current tab again reverses its fragment's sort
 * order, reloads its apps and swaps the sort icon to match.
 */
package app.manager;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.tabs.TabLayout;

import appmanager.AppListFragment;

import fancy.lib.appmanager.ui.activity.AppManagerActivity;

import fancyoptimizer.clean.security.battery.phonemaster.R;

public final class TabSortListener implements TabLayout.OnTabSelectedListener {
    public final AppManagerActivity activity;

    public TabSortListener(AppManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        if (view != null) {
            view.setAlpha(1.0f);
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        if (view != null) {
            view.setAlpha(0.5f);
        }
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        AppListFragment tabFragment = activity.pagerAdapter.getFragment(tab.getPosition());
        // XOR with true flips the flag, so each reselect alternates between ascending and
        // descending order.
        tabFragment.sortAscending ^= true;
        tabFragment.loadAppsFromActivity();
        View tabView = tab.getCustomView();
        // Tabs without a custom view are still re-sorted but get no icon change.
        if (tabView != null) {
            ((ImageView) tabView.findViewById(R.id.iv_sort)).setImageResource(tabFragment.sortAscending ? R.drawable.ic_vector_sort_asc : R.drawable.ic_vector_sort_desc);
        }
    }
}
