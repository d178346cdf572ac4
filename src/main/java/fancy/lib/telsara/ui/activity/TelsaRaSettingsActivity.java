/*
 * Settings screen for notification cleaning, with a master toggle, a mask over the app list while
 * cleaning is off, and a searchable app list. onCreate builds the views and then asks the
 * presenter to load. showResult swaps the list for a loading layout, and showResultItems fills the
 * adapter and sets the mask. The search term is kept in searchText and applied again to each new
 * list. A back press in search mode returns to View mode rather than closing.
 */
package fancy.lib.telsara.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.AppListAdapter;

import app.telsara.info.TelsaRaInfo;

import app.permission.ui.BaseActivity;

import app.callback.CallbackAdapter;
import app.callback.MultiActionCallback;

import app.telsara.NotificationSearchTextListener;

import app.ui.ActionClickListener2;

import com.welvelix.common.ui.thinklist.ThinkToggleButton;
import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;

import config.NotificationAccessHelper;
import cleanconfig.NotificationCleanConfigManager;

import app.ui.telsara.TelsaRaPresenter;
import app.ui.telsara.NotificationResultView;

import fancy.lib.telsara.ui.presenter.TelsaRaSettingsPresenter;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import app.handlers.ClickListener;
import app.handlers.ActionClickListener;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

import mvp.PresenterBinding;

@PresenterBinding(TelsaRaSettingsPresenter.class)
public class TelsaRaSettingsActivity extends BaseActivity<TelsaRaPresenter> implements NotificationResultView {

    public static final Logger LOG = new Logger("TelsaRaSettingsActivity");

    public TitleBar titleBar;
    public TitleBar.MenuItem2 searchItem;
    public AppListAdapter appAdapter;
    public ThinkRecyclerView appRecyclerView;
    public LinearLayout loadingLayout;
    public ViewGroup switchLayout;
    public View maskView;
    public NotificationCleanConfigManager telsaRaManager;

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Current search term; null or empty means no filter. It is cleared when the title returns to
     * View mode and applied again by showResultItems after a reload.
     */
    public String searchText = null;


    /**
     * Returning to View mode clears the bar's text, searchText and the adapter filter
     * (filter(null)), so the full list comes back. Search mode only logs, and any other mode is
     * logged as an error.
     */
    public final TitleBar.TitleModeListener titleBarListener = new TitleBar.TitleModeListener() {
        @Override
        public void onTitleModeChanged(TitleBar.TitleMode titleMode) {
            if (titleMode == TitleBar.TitleMode.View) {
                titleBar.setSearchText(null);
                searchText = null;
                appAdapter.filter.filter(null);
            } else if (titleMode == TitleBar.TitleMode.Search) {
                LOG.info("onTitle Mode changed to search");
            } else {
                LOG.error("Should not changed to this mode: " + titleMode, null);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_notification_clean_setting);
        telsaRaManager = NotificationCleanConfigManager.getInstance(this);

        List<TitleBar.MenuItem2> menuItems = new ArrayList<>();
        searchItem = new TitleBar.MenuItem2(new TitleBar.IconHolder(R.drawable.ic_vector_search), new TitleBar.TextHolder(R.string.search), new MultiActionCallback(this, 27));
        boolean granted = NotificationAccessHelper.isAccessGranted(telsaRaManager.context);
        // Search is offered only if notification access was already granted when onCreate ran;
        // this class does not check it again later.
        searchItem.visible = granted;
        menuItems.add(searchItem);

        titleBar = findViewById(R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(getString(R.string.settings));
        TitleBar titleBar1 = configure.titleBar;
        titleBar1.menuItems = menuItems;

        configure.setBackClickListener(new ActionClickListener2(this, 4));
        titleBar1.searchListener = new NotificationSearchTextListener(this);
        titleBar1.backClickListener = new ActionClickListener(this, 26);
        titleBar1.titleModeListener = titleBarListener;
        configure.apply();

        appRecyclerView = findViewById(R.id.rv_notification_apps);
        appRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        appRecyclerView.setLayoutManager(layoutManager);

        appAdapter = new AppListAdapter(this);
        appAdapter.listener = itemClickListener;
        appRecyclerView.setAdapter(appAdapter);

        loadingLayout = findViewById(R.id.ll_loading);
        switchLayout = findViewById(R.id.v_switch);
        maskView = findViewById(R.id.v_mask);
        ThinkToggleButton tbSwitch = findViewById(R.id.sw_enable);
        // The toggle and the mask start from the current access state together with the stored
        // "notification_clean_enabled" preference, the same state showResultItems uses.
        boolean enabled = NotificationAccessHelper.isAccessGranted(telsaRaManager.context)
                && getSharedPreferences("notification_clean", MODE_PRIVATE).getBoolean("notification_clean_enabled", false);
        if (enabled) {
            tbSwitch.setToggledOn(true);
            appAdapter.enabled = true;
            appAdapter.notifyDataSetChanged();
            maskView.setVisibility(View.GONE);
        } else {
            tbSwitch.setToggledOff(true);
            appAdapter.enabled = false;
            appAdapter.notifyDataSetChanged();
            maskView.setVisibility(View.VISIBLE);
        }

        tbSwitch.setThinkToggleButtonListener(new CallbackAdapter(this, 27));
        tbSwitch.setOnClickListener(new ClickListener(tbSwitch, 29));

        // Back first leaves search mode; only a back press in View mode closes the activity.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (titleBar.getTitleMode() == TitleBar.TitleMode.Search) {
                    titleBar.setTitleMode(TitleBar.TitleMode.View);
                } else {
                    finish();
                }
            }
        });

        ((TelsaRaPresenter) presenterHolder.getPresenter()).cleanNotifications();

    }

    public final androidx.core.app.c_2 itemClickListener = new androidx.core.app.c_2(this, 27);


    /**
     * Loading state: hides the list and shows the loading layout. showResultItems reverses this.
     */
    @Override
    public void showResult() {
        appRecyclerView.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showResultItems(List<TelsaRaInfo> apps) {
        LOG.info("==> showAppList");

        // The mask is hidden only when the stored notification_clean_enabled flag is true and
        // access is granted. For example, a true flag with access revoked keeps the mask visible
        // over the list.
        loadingLayout.setVisibility(View.GONE);
        switchLayout.setVisibility(View.VISIBLE);
        appRecyclerView.setVisibility(View.VISIBLE);

        SharedPreferences sharedPreferences = getSharedPreferences("notification_clean", MODE_PRIVATE);
        boolean boolValue = sharedPreferences == null ? false : sharedPreferences.getBoolean("notification_clean_enabled", false);
        boolean enabled = boolValue && NotificationAccessHelper.isAccessGranted(telsaRaManager.context);
        if (!enabled) {
            maskView.setVisibility(View.VISIBLE);
        } else {
            maskView.setVisibility(View.GONE);
        }
        // The same list is set as both the full and the filtered list, so every app shows until a
        // filter runs.
        appAdapter.apps = apps;
        appAdapter.filteredApps = apps;
        appAdapter.notifyDataSetChanged();

        // A search typed before the reload is applied to the new list; an empty or null term
        // leaves it unfiltered.
        if (!TextUtils.isEmpty(searchText)) {
            appAdapter.filter.filter(searchText);
        }
    }


}
