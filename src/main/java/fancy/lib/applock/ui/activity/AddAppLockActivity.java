/*
 * Lists installed apps in sections so the user can pick which ones to lock, with search in the
 * title bar. onCreate builds the title bar, the recycler with its AppSelectAdapter, a spinner and
 * a disabled save button, then asks the presenter to load apps. The presenter calls back
 * showLoading and showApps, which hand the sections to the adapter. A save click passes the
 * adapter's selectedApps to the presenter, and the screen closes once the presenter calls
 * onLockedAppsSaved.
 */
package fancy.lib.applock.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.applock.adapter.AppSelectAdapter;
import app.applock.adapter.Section;

import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;

import contract.AddAppLockView;
import contract.IAddAppLockPresenter;

import fancy.lib.applock.ui.presenter.AddAppLockPresenter;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import format.JunkSizeFormatter;

import java.util.ArrayList;
import java.util.List;

import app.applock.listener.AddAppLockCloseListener;
import app.applock.listener.AddAppLockSearchListener;
import app.applock.listener.AddAppLockSearchTextListener;
import app.applock.listener.AddAppLockViewModeListener;

import logging.Logger2;

import mvp.PresenterBinding;

/**
 * The presenter is bound through this annotation and reached at runtime through presenterHolder,
 * so this activity only renders what the presenter sends back.
 */
@PresenterBinding(AddAppLockPresenter.class)
public class AddAppLockActivity extends AppLockBaseActivity<IAddAppLockPresenter>
        implements AddAppLockView, View.OnClickListener {
    public static final Logger2 LOG = Logger2.create(AddAppLockActivity.class);
    public TitleBar titleBar;
    public ProgressBar loadingBar;
    public Button saveButton;
    public AppSelectAdapter appAdapter;
    /**
     * Reacts to title bar mode changes: returning to View mode clears the search text and reruns
     * the adapter filter with a null query, Search mode only logs, and any other mode finishes the
     * activity.
     */
    public final TitleBar.TitleModeListener titleListener = new TitleBar.TitleModeListener() {
        @Override
        public final void onTitleModeChanged(TitleBar.TitleMode mode) {
            if (mode == TitleBar.TitleMode.View) {
                titleBar.setSearchText(null);
                appAdapter.filter.filter(null);
            } else if (mode == TitleBar.TitleMode.Search) {
                LOG.debug("onTitle Mode changed to search");
            } else {
                AddAppLockActivity.this.finish();
            }
        }
    };
    /**
     * Created as a field initializer, so it already exists when onCreate attaches it to the
     * adapter.
     */
    public final AppSelectAdapter.SelectionListener adapterListener = new AdapterItemListener();

    public final class AdapterItemListener implements AppSelectAdapter.SelectionListener {
        /**
         * Keeps a reference to the enclosing activity so selection callbacks can reach it.
         */
        public final AddAppLockActivity activity = AddAppLockActivity.this;
    }

    @Override
    public final void showLoading() {
        loadingBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showApps(List<Section> apps) {
        // The spinner is hidden before the list is filled, so it never covers the loaded rows.
        loadingBar.setVisibility(View.GONE);
        // The sections are stored in items and also passed to setSections, and
        // notifyDataSetChanged then rebinds every row, since no finer change notice is sent.
        appAdapter.items = apps;
        appAdapter.setSections(apps);
        appAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Only the save button is handled here. Closing is not done on click but waits for the
        // presenter's onLockedAppsSaved callback.
        if (v.getId() == R.id.btn_save) {
            ((IAddAppLockPresenter) presenterHolder.getPresenter()).saveLockedApps(appAdapter.selectedApps);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_applock);

        List<TitleBar.MenuItem2> menuItems = new ArrayList<TitleBar.MenuItem2>();
        // The search menu item's listener gets the activity, presumably to switch the title bar
        // into Search mode.
        menuItems.add(new TitleBar.MenuItem2(new TitleBar.IconHolder(R.drawable.th_ic_vector_search),
                new TitleBar.TextHolder(R.string.search), new AddAppLockSearchListener(this)));

        titleBar = (TitleBar) findViewById(com.ironsource.sdk.mediation.R.id.title_bar);
        TitleBar.Configure configure = this.titleBar.getConfigure();
        configure.setTitle(R.string.title_add_applock);
        // Menu items and the search, search-action and mode listeners are set on the title bar
        // before configure.apply() runs last.
        titleBar.menuItems = menuItems;
        titleBar.searchListener = new AddAppLockSearchTextListener(this);
        titleBar.searchActionListener = new AddAppLockViewModeListener(this);
        configure.setBackClickListener(new AddAppLockCloseListener(this));
        titleBar.titleModeListener = titleListener;
        configure.apply();
        ThinkRecyclerView rvApps = findViewById(R.id.rv_apps);
        // Fixed size lets the recycler skip relayout of itself when adapter contents change.
        rvApps.setHasFixedSize(true);
        rvApps.setLayoutManager(new LinearLayoutManager(this));
        AppSelectAdapter adapter = new AppSelectAdapter(this);
        appAdapter = adapter;
        // The selection listener is attached before the adapter goes to the recycler, so no bound
        // row lacks it.
        adapter.listener = adapterListener;
        rvApps.setAdapter(adapter);
        JunkSizeFormatter.setupRecyclerView(rvApps, true, null);
        loadingBar = findViewById(R.id.cpb_loading);
        // Indeterminate because loading gives no progress count.
        loadingBar.setIndeterminate(true);
        Button button = findViewById(R.id.btn_save);
        saveButton = button;
        // Save starts disabled; it cannot be pressed before any app has been loaded.
        button.setEnabled(false);
        saveButton.setOnClickListener(this);
        ((IAddAppLockPresenter) presenterHolder.getPresenter()).loadApps();
    }

    @Override
    public final void onLockedAppsSaved() {
        finish();
    }

    @Override
    public final Context getContext() {
        // Gives the presenter the activity itself as its Context.
        return this;
    }
}
