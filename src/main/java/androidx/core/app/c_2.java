package androidx.core.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.view.TitleBar;

import contract.LicenseUpgradeContract;

import dao.DatabaseAccessor;

import com.welvelix.license.ui.activity.DemoLicenseUpgradeActivity;

import fancy.lib.appdiary.ui.activity.AppDiarySettingsActivity;
import fancy.lib.emptyfolder.ui.activity.EmptyFolderSettingsActivity;
import fancy.lib.jalrivia.ui.view.CompressQualitySeekBar;
import fancy.lib.permissionmanager.ui.activity.AppPermissionsActivity;
import fancy.lib.toolbar.ui.activity.ToolbarSettingActivity;

import guide.GuideAppearance;

import app.permissionguide.dispatch.AntiKilledGuideBinder;

import listitem.ThinkItem;

/**
 * One listener shared by several screens: title bar menu items, list item clicks, a dialog title
 * binder and the photo quality seek bar. a picks the case; b is the target that case casts to.
 */
public final class c_2 implements TitleBar.MenuItemAction, ThinkItem.ThinkItemClickListener, CompressQualitySeekBar.QualityListener,
        ThinkDialogFragment.ThinkDialogBuilder.ViewBinder, task.GameAppsAsyncTask.Listener, adapter.AppListAdapter.Listener {
    public final int a;
    public final Object b;

    public c_2(Object target, int type) {
        this.b = target;
        this.a = type;
    }

    /** Title bar menu items. */
    @Override
    public final void onTitleButtonClick(View view) {
        switch (a) {
            case 15:
                // Restore purchases: the purchases are queried again and the result shown.
                ((LicenseUpgradeContract) ((DemoLicenseUpgradeActivity) b).presenterHolder.getPresenter()).reload(true);
                return;
            case 18:
                open((Activity) b, AppDiarySettingsActivity.class);
                return;
            case 21:
                open((Activity) b, EmptyFolderSettingsActivity.class);
                return;
            case 28:
                new AppPermissionsActivity.PermissionStatusDialog().showSafely((AppPermissionsActivity) b, "PermissionStatusDialog");
                return;
        }
    }

    /** List item clicks on the developer and settings screens. */
    @Override
    public final void onItemClick(int position, int id) {
        Activity activity = (Activity) b;
        switch (a) {
            case 16:
                // "Clean DB": empties the antivirus database's ignore list.
                new DatabaseAccessor(activity, 0).helper.getWritableDatabase().delete("antivirus_ignore_app", null, null);
                return;
            case 19:
                // "Reset": drops every app lock setting.
                activity.getSharedPreferences("app_lock", Context.MODE_PRIVATE).edit().clear().apply();
                return;
            case 25:
                open(activity, ToolbarSettingActivity.class);
                return;
        }
    }

    /** Case 13: the anti-killed guide's title shows the guide's panel, illustration and app icon. */
    @Override
    public final void bind(View view) {
        switch (a) {
            case 13:
                new AntiKilledGuideBinder((GuideAppearance) b, a).bind(view);
                return;
        }
    }

    private static void open(Activity activity, Class<?> screen) {
        activity.startActivity(new Intent(activity, screen));
    }

    /** A game that failed to launch was taken off the game list. */
    @Override
    public final void onGameAppsRemoved(java.util.List<fancy.lib.gameassistant.model.GameApp> gameApps) {
        switch (a) {
            case 22:
                org.greenrobot.eventbus.EventBus.getDefault().post(new gameboost.NewGameRemoveEvent());
                return;
        }
    }

    /** A row of an app list was tapped. */
    @Override
    public final void onAppClicked(adapter.AppListAdapter listAdapter, app.telsara.info.TelsaRaInfo info, int position) {
        switch (a) {
            case 27:
                // The notification cleaner cleans the app's notifications or stops cleaning them.
                ((app.ui.telsara.TelsaRaPresenter) ((fancy.lib.telsara.ui.activity.TelsaRaSettingsActivity) b).presenterHolder.getPresenter()).onCleanResult(info);
                listAdapter.notifyItemChanged(position);
                return;
        }
    }
}
