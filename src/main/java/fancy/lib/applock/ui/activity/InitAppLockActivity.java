/*
 * First-run screen that shows lockable apps in a three-column grid, lets the user pick which to
 * lock, and leads to the next step. The bound presenter calls onAppsLoading, which disables the
 * bottom button, and then onLockableAppsLoaded. That call fills the adapter, replaces the
 * preselected set and enables the button again. selectionListener rewrites the button label with
 * the selected count whenever the selection changes. The button's click handler takes the user
 * onward.
 */
package fancy.lib.applock.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;

import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.applock.ui.presenter.InitAppLockPresenter;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import app.applock.listener.InitAppLockCloseListener;
import app.applock.listener.InitAppLockNextListener;

import java.util.ArrayList;
import java.util.HashSet;

import app.applock.adapter.AppGridAdapter;

import contract.InitAppLockView;

import callbacks.ActivityCallbacks;

import app.permission.ui.BaseActivity;

import common.selection.SelectableAdapter;

import logging.Logger2;

import mvp.PresenterBinding;

@PresenterBinding(InitAppLockPresenter.class)
public class InitAppLockActivity extends BaseActivity<InitAppLockPresenter> implements InitAppLockView, ActivityCallbacks {
    public AppGridAdapter adapter;
    public ProgressBar loadingProgressBar;
    public Button bottomButton;
    /**
     * Passed to the grid adapter as its item listener.
     */
    public final NoopAppSelectionListener itemListener = new NoopAppSelectionListener();

    static {
        Logger2.create(InitAppLockActivity.class);
    }

    @Override
    public final void onAppsLoading() {
        // The button stays disabled until onLockableAppsLoaded enables it, so the user cannot go
        // on before the list arrives.
        bottomButton.setEnabled(false);
    }

    @Override
    public final void onLockableAppsLoaded(ArrayList arrayList, HashSet set) {
        loadingProgressBar.setVisibility(View.GONE);
        adapter.apps = arrayList;
        adapter.selectedApps.clear();
        AppGridAdapter AppGridAdapter = adapter;
        // The preselection is replaced completely: the selected set is emptied and then refilled
        // from the given set.
        AppGridAdapter.selectedApps.clear();
        AppGridAdapter.selectedApps.addAll(set);
        SelectableAdapter.SelectionListener listener = AppGridAdapter.selectionListener;
        // Changing the set directly notifies no one, so the listener is called here to update the
        // button label; example: a set of 5 apps gives a label formatted with 5.
        if (listener != null) {
            listener.onSelectionChanged();
        }
        // Redraws all cells so the new apps and check states appear.
        adapter.notifyDataSetChanged();
        bottomButton.setEnabled(true);
    }

    @Override
    public final Context getContext() {
        return this;
    }

    /**
     * Set when the object is constructed, so it already exists when onCreate passes it to the
     * adapter; each change formats btn_enable_applock with the selected count, for example 3 for
     * three apps.
     */
    public final SelectableAdapter.SelectionListener selectionListener = new SelectableAdapter.SelectionListener() {
        @Override
        public final void onSelectionChanged() {
            InitAppLockActivity activity = InitAppLockActivity.this;
            activity.bottomButton.setText(activity.getString(R.string.btn_enable_applock, new Object[]{Integer.valueOf(activity.adapter.selectedApps.size())}));
        }
    };

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_init_app_lock);

        TitleBar.Configure configure2 = ((TitleBar) findViewById(R.id.title_bar)).getConfigure();
        configure2.setTitle(R.string.title_app_lock);
        configure2.setBackClickListener(new InitAppLockCloseListener(this));
        configure2.apply();
        ThinkRecyclerView appRecyclerView = (ThinkRecyclerView) findViewById(R.id.rv_apps);
        appRecyclerView.setHasFixedSize(true);
        // Three cells per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        appRecyclerView.setLayoutManager(gridLayoutManager);
        AppGridAdapter AppGridAdapter = new AppGridAdapter();
        AppGridAdapter.activity = this;
        // Starts as an empty set; onLockableAppsLoaded later replaces its contents.
        AppGridAdapter.selectedApps = new HashSet<>();
        AppGridAdapter.setHasStableIds(true);
        adapter = AppGridAdapter;
        // Turns on selection mode, so the grid is for picking apps.
        AppGridAdapter.selectionMode = true;
        AppGridAdapter.listener = itemListener;
        AppGridAdapter.selectionListener = selectionListener;
        appRecyclerView.setAdapter(AppGridAdapter);
        loadingProgressBar = findViewById(R.id.cpb_loading);
        loadingProgressBar.setIndeterminate(true);
        bottomButton = (Button) findViewById(R.id.btn_enable);
        // The label shows a count of 0 until apps load.
        bottomButton.setText(getString(R.string.btn_enable_applock, 0));
        bottomButton.setOnClickListener(new InitAppLockNextListener(this));
    }
}
