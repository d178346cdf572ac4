package app.callback;

import contract.PreviewPresenter;
import fancy.lib.jalrivia.ui.view.scrollerview.ScrollerLayoutManager;
import jalrivia.ui.JalriViaPreviewFragment;
import wu.PhotoItem;
import adapter.SkuAdapter;
import billing.Sku;
import com.welvelix.license.ui.activity.DemoLicenseUpgradeActivity;

import android.content.Context;

import app.permission.ui.StoragePermissionActivity;

import browsercontract.ManageTabContract;

import com.welvelix.common.ui.thinklist.TextToggleItemView;

import fancy.lib.batteryinfo.ui.activity.BatteryDeveloperActivity;
import fancy.lib.securebrowser.ui.activity.WebBrowserManageTabActivity;
import fancy.lib.securebrowser.ui.view.BrowserMessageBar;
import fancy.lib.telsara.ui.view.GraffitiView;

import permission.PermissionManager;

/**
 * One callback object for several screens. The type picks the case; the target must be the class
 * that case casts it to. Views that only hand the callback back (the graffiti view) read target.
 */
public final class DispatchCallback implements PermissionManager.PermissionResultCallback, GraffitiView.GraffitiListener,
        TextToggleItemView.ToggleClickListener, BrowserMessageBar.Listener, SkuAdapter.OnSkuClickListener,
        ScrollerLayoutManager.OnItemSelectedListener {
    public final Object target;
    public final int type;

    public DispatchCallback(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    /** Case 28: a photo of the compress preview strip is centred, so its preview is made. */
    @Override
    public final void onItemSelected(int position) {
        JalriViaPreviewFragment fragment = (JalriViaPreviewFragment) target;
        if (position >= 0 && position < fragment.photoList.size()) {
            ((PreviewPresenter) fragment.presenterHolder.getPresenter())
                    .showPreview((PhotoItem) fragment.photoList.get(position), fragment.compressQuality);
        }
    }

    /** Case 24: the storage permission request has been answered. */
    @Override
    public final void onPermissionResult(boolean granted) {
        ((StoragePermissionActivity) target).onStoragePermissionChecked(granted);
    }

    /** Case 22: a toggle on the battery developer screen; the list is rebuilt to show the change. */
    @Override
    public final void onToggleChanged(int id, boolean on) {
        BatteryDeveloperActivity activity = (BatteryDeveloperActivity) target;
        if (id == 0) {
            activity.getSharedPreferences("battery_info", Context.MODE_PRIVATE).edit().putBoolean("log_monitor_info", on).apply();
        } else if (id == 1) {
            activity.getSharedPreferences("battery", Context.MODE_PRIVATE).edit().putBoolean("is_debugging_battery", on).apply();
        } else if (id == 2) {
            activity.getSharedPreferences("battery", Context.MODE_PRIVATE).edit().putBoolean("debug_is_charging", on).apply();
        }
        activity.populateList();
    }

    /** Case 29: undo after closing all tabs reloads them. */
    @Override
    public final void onActionClicked() {
        WebBrowserManageTabActivity activity = (WebBrowserManageTabActivity) target;
        ((ManageTabContract) activity.presenterHolder.getPresenter()).reloadTabs();
    }

    /** Case 18: a product picked on the demo upgrade screen; its texts follow the choice. */
    @Override
    public final void onSkuClick(SkuAdapter adapter, int position, Sku sku) {
        DemoLicenseUpgradeActivity activity = (DemoLicenseUpgradeActivity) target;
        activity.selectedSku = sku;
        activity.updateSkuTexts(sku);
    }
}
