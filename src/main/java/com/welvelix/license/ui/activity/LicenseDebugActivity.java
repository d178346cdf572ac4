/*
 * Debug screen listing three license actions: open the demo purchase page, consume all in-app
 * purchases, and a toggle for checking downgrade on entering the main UI. The two action items
 * share one click callback and the toggle has its own, both created with the activity. setupItems
 * reads the toggle's initial state from the preference store, so the shown state matches the
 * stored value.
 */
package com.welvelix.license.ui.activity;

import android.os.Bundle;

import com.welvelix.common.ui.thinklist.TextToggleItemView;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.view.TitleBar;

import presenter.PresenterActivity;
import app.callback.MultiActionCallback;
import app.callback.TaggedCallback;
import prefs.PreferenceStore;
import app.handlers.ClickDispatcher;
import items.InfoItem;
import listitem.ThinkItem;
import listitems.ThinkListAdapter;
import mvp.BasePresenter;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import java.util.ArrayList;
import java.util.List;

public class LicenseDebugActivity extends PresenterActivity<BasePresenter> {
    public static final int NO_ITEM_ID;
    /**
     * Both callbacks are built once per activity and reused by every item that setupItems creates.
     */
    public final MultiActionCallback mSubscriptionCallback = new MultiActionCallback(this, 11);
    public final TaggedCallback mToggleCallback = new TaggedCallback(this, 18);

    static {
        NO_ITEM_ID = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_license_debug);

        final TitleBar titleBar = findViewById(com.ironsource.sdk.mediation.R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle("App License Debug");
        configure.setBackClickListener(new ClickDispatcher(this, 8));
        configure.apply();

        setupItems();
    }

    public void setupItems() {
        List thinkItemList = new ArrayList<>();

        ThinkItem thinkItem;

        // Each entry gets a different id (3, 1 and 2), even where the items share a callback.
        thinkItem = new InfoItem(this, 3, "Open demo purchase page");
        thinkItem.setThinkItemClickListener(mSubscriptionCallback);
        thinkItemList.add(thinkItem);

        thinkItem = new InfoItem(this, 1, "Consume all in app purchases");
        thinkItem.setThinkItemClickListener(mSubscriptionCallback);
        thinkItemList.add(thinkItem);

        TextToggleItemView toggleItem = new TextToggleItemView(this, 2, "Always Check Downgrade When Enter Main UI",
                PreferenceStore.configProxy
                        .getBoolean(this, "always_check_license_when_enter_main_ui ", false));
        toggleItem.setToggleButtonClickListener(mToggleCallback);
        thinkItemList.add(toggleItem);

        ThinkList mTlvData = findViewById(R.id.tlv_data);
        // Clears any existing child views before the new adapter is set, so that rows from earlier
        // content are removed.
        mTlvData.removeAllViews();
        mTlvData.setAdapter(new ThinkListAdapter(thinkItemList));
    }
}
