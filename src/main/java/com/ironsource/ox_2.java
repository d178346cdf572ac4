package com.ironsource;

import android.content.ContentValues;

import app.brinelia.RecentAppScreenFragment;

import browser.data.DesktopModeManager;

import browsercontract.EditUrlView;

import browserutil.UrlUtils;

import common.AppExecutors;

import contract.WifiWhiteListView;

import database.DatabaseOpenHelper;

import fancy.lib.oblebex.model.BookmarkInfo;
import fancy.lib.oblebex.ui.presenter.WebBrowserBookmarkPresenter;
import fancy.lib.oblebex.ui.presenter.WebBrowserEditUrlPresenter;
import fancy.lib.wifisecurity.ui.activity.WifiSecurityMainActivity;
import fancy.lib.wifisecurity.ui.presenter.WifiSecurityWhiteListPresenter;

import java.util.List;

import wifi.WifiRiskItem;

/**
 * One task with a target and an argument, shared by several screens and stores; the type picks
 * the case, and target and argument must be the classes that case casts them to.
 */
public final class ox_2 implements Runnable {
    public final int type;
    public final Object target;
    public final Object argument;

    public ox_2(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (type) {
            case 2:
                // Huawei's usage access: the standard settings screen.
                permission.PermissionHelper.requestUsageAccess((android.app.Activity) argument, 0, true);
                return;
            case 3:
                // MIUI's accessibility toggle for this app, with its guide.
                permission.vendor.MiuiPermissionUtil.openAccessibilitySettings((android.app.Activity) argument);
                return;
            case 4: {
                // OnePlus's anti-killed guide.
                android.app.Activity activity = (android.app.Activity) argument;
                activity.startActivity(new android.content.Intent(activity, com.welvelix.common.permissionguide.activity.OnePlusAntiKilledGuideDialogActivity.class));
                return;
            }
            case 11: {
                // Reads the screen times of the period chosen for the screen time tab.
                fancy.lib.recentapp.ui.presenter.RecentAppMainPresenter presenter = (fancy.lib.recentapp.ui.presenter.RecentAppMainPresenter) target;
                android.util.Pair<Long, Long> range = (android.util.Pair<Long, Long>) argument;
                new tasks.ScreenTimesRunnable(presenter, range.first, range.second).run();
                return;
            }
            case 5:
                // A verified purchase reaches the callback that started it.
                ((billing.PurchaseTracking.PurchaseCallback) target).onPurchased(argument);
                return;
            case 10:
                // The sorted screen times reach the list after the emptied one has been drawn.
                ((RecentAppScreenFragment) target).adapter.submitList((List) argument);
                return;
            case 12: {
                // The host now opens in desktop mode.
                DesktopModeManager manager = (DesktopModeManager) target;
                ContentValues values = new ContentValues();
                values.put("host", (String) argument);
                ((DatabaseOpenHelper) manager.dataStore.openHelper).getWritableDatabase().insert("desktop_mode", null, values);
                return;
            }
            case 13: {
                // The bookmark goes softly, so it can still be brought back, the list reloads and
                // the screen offers the undo.
                WebBrowserBookmarkPresenter presenter = (WebBrowserBookmarkPresenter) target;
                presenter.bookmarkCache.removeUrl(((BookmarkInfo) argument).rowId, true);
                AppExecutors.executor.execute(new com.vungle.ads.b_2(presenter, 20));
                presenter.handler.post(new app.actions.TaskRunnable(18, presenter, argument));
                return;
            }
            case 15: {
                // The confirmed address was saved: the address screen hands it back; an empty one
                // is refused.
                EditUrlView view = (EditUrlView) ((WebBrowserEditUrlPresenter) target).view;
                if (view != null && !UrlUtils.isBlankUrl((String) argument)) {
                    view.returnUrl((String) argument);
                }
                return;
            }
            case 16: {
                WifiSecurityMainActivity activity = (WifiSecurityMainActivity) target;
                WifiSecurityMainActivity.setSecurityState(activity.sslStripIcon, false, ((WifiRiskItem) argument).riskLevel == 0);
                return;
            }
            case 17: {
                WifiSecurityWhiteListPresenter presenter = (WifiSecurityWhiteListPresenter) target;
                WifiWhiteListView view = (WifiWhiteListView) presenter.view;
                if (view != null) {
                    view.showWhiteList((List) argument);
                }
                return;
            }
        }
    }
}
