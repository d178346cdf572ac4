/*
 * Displays the locked apps in a four-column grid. A bound presenter drives it through the
 * AppLockListView callbacks. onCreateView creates the adapter in a loading state with no header,
 * plus an indeterminate spinner and a floating add button that hides on downward scrolls.
 * showAppList swaps in the app list and hides the spinner. showAppLockInfo inserts, redraws or
 * removes a header row at position 0. Both callbacks use adapter and loadingProgressBar, which
 * exist only after onCreateView has run.
 */
package app.applock.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welvelix.common.ui.view.ThinkRecyclerView;

import fancy.lib.applock.ui.presenter.AppLockAppListPresenter;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import java.util.List;

import logging.Logger2;

import model.AppInfo;

import app.applock.adapter.HeaderItem;
import app.applock.adapter.ProtectedAppsAdapter;

import contract.AppLockListView;
import app.applock.presenter.AppLockPresenter;

import mvp.PresenterBinding;

import presenter.PresenterFragment;

@PresenterBinding(AppLockAppListPresenter.class)
public class AppLockAppListFragment extends PresenterFragment<AppLockPresenter> implements AppLockListView {
    public static final Logger2 LOG = Logger2.getLogger(AppLockAppListFragment.class);
    public ProtectedAppsAdapter adapter;
    /**
     * Given to the adapter as its menu listener in onCreateView.
     */
    public final ProtectedAppsAdapter.AppMenuListener adapterListener = new MenuListener();

    public final class MenuListener implements ProtectedAppsAdapter.AppMenuListener {
        public final AppLockAppListFragment fragment = AppLockAppListFragment.this;
    }
    public FloatingActionButton addButton;
    public ProgressBar loadingProgressBar;

    @Override
    public final void showAppList(List<AppInfo> list) {
        this.loadingProgressBar.setVisibility(View.GONE);
        ProtectedAppsAdapter protectedAppsAdapter = this.adapter;
        // Replaces the whole list and clears the loading flag. A full refresh follows, since any
        // position may have changed.
        protectedAppsAdapter.apps = list;
        protectedAppsAdapter.loading = false;
        protectedAppsAdapter.notifyDataSetChanged();
    }

    @Override
    public final void showAppLockInfo(HeaderItem headerItem) {
        // The header lives at adapter position 0. Its first arrival is announced as an insert;
        // later ones only redraw that row.
        if (headerItem != null) {
            ProtectedAppsAdapter protectedAppsAdapter = this.adapter;
            protectedAppsAdapter.headerInfo = headerItem;
            if (!protectedAppsAdapter.hasHeader) {
                protectedAppsAdapter.hasHeader = true;
                protectedAppsAdapter.notifyItemInserted(0);
                return;
            }
            protectedAppsAdapter.notifyItemChanged(0);
            return;
        }
        // A null header clears the row. The removal is announced only if a header was present, so
        // repeated nulls change nothing.
        ProtectedAppsAdapter protectedAppsAdapter2 = this.adapter;
        protectedAppsAdapter2.headerInfo = null;
        if (protectedAppsAdapter2.hasHeader) {
            protectedAppsAdapter2.notifyItemRemoved(0);
        }
        protectedAppsAdapter2.hasHeader = false;
    }

    @Override
    public final void showLockEnabled(boolean enabled) {
        Logger2 logger2 = LOG;
        logger2.debug("==> showLockEnabled " + enabled);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_applock_app_list, viewGroup, false);
        ThinkRecyclerView thinkRecyclerView = (ThinkRecyclerView) inflate.findViewById(R.id.rv_apps);
        thinkRecyclerView.setHasFixedSize(true);
        // Four spans per row. AppLockGridSpanSizeLookup gives view type 1 items one cell and
        // stretches every other view type across all 4 spans.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        gridLayoutManager.setSpanSizeLookup(new AppLockGridSpanSizeLookup(this, gridLayoutManager));
        thinkRecyclerView.setLayoutManager(gridLayoutManager);
        FragmentActivity activity = getActivity();
        ProtectedAppsAdapter protectedAppsAdapter = new ProtectedAppsAdapter();
        // Stays in the loading state until showAppList delivers the first list.
        protectedAppsAdapter.loading = true;
        protectedAppsAdapter.hasHeader = false;
        protectedAppsAdapter.activity = activity;
        this.adapter = protectedAppsAdapter;
        // Must come before setAdapter below: RecyclerView rejects changing stable ids once the
        // adapter has observers.
        protectedAppsAdapter.setHasStableIds(true);
        this.adapter.listener = this.adapterListener;
        thinkRecyclerView.setEmptyView(inflate.findViewById(R.id.v_empty_view));
        thinkRecyclerView.setAdapter(this.adapter);
        ProgressBar progressBar = (ProgressBar) inflate.findViewById(R.id.cpb_loading);
        this.loadingProgressBar = progressBar;
        // Spins until showAppList hides it.
        progressBar.setIndeterminate(true);
        this.addButton = (FloatingActionButton) inflate.findViewById(R.id.fab_add);
        this.addButton.setOnClickListener(new AddAppLockClickListener(this));
        // Hides or shows addButton according to scroll direction.
        thinkRecyclerView.addOnScrollListener(new AppLockScrollListener(this));
        return inflate;
    }
}
