/*
 * Screen for picking which locked apps get the disguise lock, with a switch that turns the feature
 * on or off. The bound presenter pushes app lists through onAppsLoaded and onAppsRefreshed and
 * flips single items through setItemChecked and setItemUnchecked. Each of these writes to the
 * adapter and the title bar, so onCreate must run first to create them. The disguise_enabled flag
 * in the app_lock preferences sets the switch, the label, the mask view and whether the select-all
 * and deselect-all menu items are shown.
 */
package fancy.lib.applock.ui.activity;

import app.util.CommonUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.welvelix.common.ui.thinklist.ThinkToggleButton;
import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.applock.ui.presenter.DisguiseLockPresenter;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import app.applock.listener.DisguiseLockGuideListener;
import app.applock.listener.DisguiseLockRightActionListener;
import app.applock.listener.DisguiseLockSettingsListener;
import app.applock.listener.DisguiseLockCloseListener;
import app.applock.listener.DisguiseLockToggleListener;
import app.applock.listener.DisguiseLockSwitchListener;
import app.applock.listener.DisguiseLockAdapterListener;

import java.util.ArrayList;
import java.util.List;

import app.applock.adapter.DisguiseAppAdapter;

import contract.DisguiseLockPresenter2;
import applockui.DisguiseLockView;

import mvp.PresenterBinding;

import model.LockedAppInfo;

@PresenterBinding(DisguiseLockPresenter.class)
public class DisguiseLockActivity extends AppLockBaseActivity<DisguiseLockPresenter2> implements DisguiseLockView {
    public static final int DEFAULT_VALUE = 0;

    public TitleBar titleBar;
    /**
     * Both selection menu items show only when disguise is enabled and the list is non-empty;
     * every load or refresh works this out again.
     */
    public TitleBar.MenuItem2 selectAllItem;
    public TitleBar.MenuItem2 deselectAllItem;
    public ThinkToggleButton toggleButton;
    public DisguiseAppAdapter adapter;

    @Override
    public final void setItemChecked(LockedAppInfo appInfo) {
        DisguiseAppAdapter disguiseAppAdapter = adapter;
        appInfo.selected = true;
        disguiseAppAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onAppsLoaded(List<LockedAppInfo> apps) {
        adapter.lockedApps = apps;
        adapter.notifyDataSetChanged();
        SharedPreferences sharedPreferences = getSharedPreferences("app_lock", MODE_PRIVATE);
        // Example: disguise_enabled true with a null or empty list gives false and hides both
        // items; missing preferences also give false.
        boolean b = sharedPreferences != null && sharedPreferences.getBoolean("disguise_enabled", false) && !CommonUtils.isNullOrEmptyCollection(apps);
        selectAllItem.visible = b;
        deselectAllItem.visible = b;
        // The title bar has to be refreshed before the changed visible flags take effect.
        titleBar.refresh();
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void setItemUnchecked(LockedAppInfo appInfo) {
        DisguiseAppAdapter disguiseAppAdapter = adapter;
        appInfo.selected = false;
        disguiseAppAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onAppsRefreshed(List<LockedAppInfo> list) {
        adapter.lockedApps = list;
        adapter.notifyDataSetChanged();
        SharedPreferences sharedPreferences = getSharedPreferences("app_lock", MODE_PRIVATE);
        boolean b = sharedPreferences != null && sharedPreferences.getBoolean("disguise_enabled", false) && !CommonUtils.isNullOrEmptyCollection(list);
        selectAllItem.visible = b;
        deselectAllItem.visible = b;
        titleBar.refresh();
        // The only difference from onAppsLoaded: the toggle is set back to its on state after the
        // list is replaced.
        toggleButton.setToggledOn(false);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before any findViewById call below.
        setContentView(R.layout.activity_disguise_lock);
        SharedPreferences sharedPreferences = getSharedPreferences("app_lock", MODE_PRIVATE);
        boolean enabled = false;
        if (sharedPreferences != null) {
            enabled = sharedPreferences.getBoolean("disguise_enabled", false);
        }
        ArrayList<TitleBar.MenuItem2> arrayList = new ArrayList<>();
        arrayList.add(new TitleBar.MenuItem2(new TitleBar.IconHolder(R.drawable.ic_vector_help), new TitleBar.TextHolder(R.string.help), new DisguiseLockGuideListener(this)));
        TitleBar.MenuItem2 item = new TitleBar.MenuItem2(new TitleBar.IconHolder(R.drawable.ic_vector_disguise_select_all), new TitleBar.TextHolder(R.string.select_all), new DisguiseLockRightActionListener(this));
        selectAllItem = item;
        // The starting visibility follows the stored flag; a later load can still hide the item
        // when the list is empty.
        item.visible = enabled;
        arrayList.add(item);
        TitleBar.MenuItem2 item2 = new TitleBar.MenuItem2(new TitleBar.IconHolder(R.drawable.ic_vector_disguise_unselect_all), new TitleBar.TextHolder(R.string.deselect_all), new DisguiseLockSettingsListener(this));
        deselectAllItem = item2;
        item2.visible = enabled;
        arrayList.add(item2);
        TitleBar _titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar = _titleBar;
        TitleBar.Configure configure = _titleBar.getConfigure();
        configure.setMode(2);
        _titleBar.menuItems = arrayList;
        configure.setTitle(R.string.title_disguise);
        configure.setBackClickListener(new DisguiseLockCloseListener(this));
        configure.apply();
        // Reads the same key and default as above, so both values agree unless the preference
        // changes in between.
        SharedPreferences sharedPreferences2 = getSharedPreferences("app_lock", MODE_PRIVATE);
        boolean enableState = false;
        if (sharedPreferences2 != null) {
            enableState = sharedPreferences2.getBoolean("disguise_enabled", false);
        }
        TextView tvSwitch = (TextView) findViewById(R.id.tv_switch);
        // The label and the v_mask visibility follow the stored flag: enabled shows the enabled
        // text and hides the mask, disabled shows the mask.
        tvSwitch.setText(enableState ? R.string.enabled : R.string.disabled);
        View vMask = findViewById(R.id.v_mask);
        vMask.setVisibility(enableState ? View.GONE : View.VISIBLE);
        ThinkToggleButton _toggleButton = (ThinkToggleButton) findViewById(R.id.sw_enable);
        toggleButton = _toggleButton;
        _toggleButton.setThinkToggleButtonListener(new DisguiseLockToggleListener(this, tvSwitch, vMask));
        toggleButton.setOnClickListener(new DisguiseLockSwitchListener(this));
        // The toggle's starting position matches the stored preference.
        if (enableState)
            toggleButton.setToggledOn(false);
        else
            toggleButton.setToggledOff(false);
        View emptyView = findViewById(R.id.rl_empty_view);
        ThinkRecyclerView thinkRv = (ThinkRecyclerView) findViewById(R.id.trv_disguise_lock);
        // The rl_empty_view layout is registered as the list's empty view.
        thinkRv.setEmptyView(emptyView);
        // Orientation 1 is vertical, and the layout is not reversed.
        thinkRv.setLayoutManager(new LinearLayoutManager(this, 1, false));
        DisguiseAppAdapter _adapter = new DisguiseAppAdapter();
        adapter = _adapter;
        _adapter.itemClickListener = new DisguiseLockAdapterListener(this);
        // The adapter starts with no data until the presenter calls onAppsLoaded.
        thinkRv.setAdapter(adapter);
    }
}
