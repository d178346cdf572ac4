/*
 * Handles a click for one of three lists, chosen by type: a junk-notification detail sheet passes
 * the item to its TelsaRaMainActivity and dismisses itself, a permission label row opens
 * AppPermissionsActivity for the item's app, and a browser tab row hands the tab to the manage-tab
 * presenter. target and data are cast per type only when clicked, so a pair that does not match
 * the type throws ClassCastException then.
 */
package app.telsara;

import android.view.View;

import fancy.lib.telsara.model.JunkNotificationInfo;
import fancy.lib.telsara.ui.activity.TelsaRaMainActivity;
import fancy.lib.permissionmanager.ui.activity.AppPermissionsActivity;

import app.ui.callback.WebBrowserManageTabHolder;
import app.permission.ui2.LabelAdapter;
import app.model.permission.BasePackageItem;
import browseradapter.TabAdapter;
import browsercontract.ManageTabContract;
import browser.model.TabItem;

/**
 * type 0 expects a detail sheet and a JunkNotificationInfo, type 1 a LabelAdapter and a
 * BasePackageItem. Any other type expects a TabAdapter and a TabItem.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final Object target;
	public final Object data; 
    public final int type;
     
    public ActionClickListener(int type, Object target, Object data) {
    this.type = type;
    this.target = target;
    this.data = data;
}

    @Override
    public void onClick(View v) {
        int type = this.type;
        Object target = this.target;
        Object extra = this.data;
        switch(type){
            case 0:
                TelsaRaMainActivity.NotificationDetailSheet sheet = (TelsaRaMainActivity.NotificationDetailSheet) target;
                JunkNotificationInfo info = (JunkNotificationInfo) extra;
                int invalidId = TelsaRaMainActivity.NotificationDetailSheet.INVALID_ID;
                TelsaRaMainActivity activity = (TelsaRaMainActivity) sheet.getActivity();
                // A sheet no longer attached has no activity, and the click then does nothing.
                if (activity != null) {
                    activity.onJunkNotificationClicked(info);
                    sheet.dismissSafely(activity);
                }

                return;
            case 1:
                LabelAdapter labelAdapter = (LabelAdapter) target;
                BasePackageItem item = (BasePackageItem) extra;
                // The label adapter supplies the context, and the item's title and package name
                // are passed on to the permissions screen.
                AppPermissionsActivity.start(labelAdapter.context, item.title, item.packageName);
                break;
            default:
                // The adapter's listener must be a WebBrowserManageTabHolder, and its activity's
                // presenter must be a ManageTabContract.
                TabAdapter tabAdapter = (TabAdapter) target;
                TabItem tabItem = (TabItem) extra;
                ((ManageTabContract) ((WebBrowserManageTabHolder) tabAdapter.listener).activity.presenterHolder.getPresenter()).onTabItemClicked(tabItem);
        }

    }
}
