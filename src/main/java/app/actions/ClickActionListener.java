/*
 * Click handler that dispatches on kind, with a target and an extra argument whose types depend on
 * the kind; onClick casts both. Kind 1 forwards a menu item to the menu's listener and closes its
 * popups. Kind 2 opens a delete confirmation for a backup APK, kind 3 opens a help URL, and kind 4
 * shows a notification item and closes its sheet. Any other kind opens the permissions screen for
 * an app. Several branches stop early when a listener, activity or callback is missing, and the
 * click then does nothing.
 */
package app.actions;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import menu.MenuHelper;

import com.inmobi.media.L7;
import com.inmobi.media.l7_2;

import fancy.lib.appmanager.model.BackupApk;
import fancy.lib.appmanager.ui.activity.AppBackupManagerActivity;
import fancy.lib.appmanager.ui.activity.AppBackupManagerCallback;
import fancy.lib.emptyfolder.ui.activity.sd.RequireDocumentApiForSDCardActivity;
import fancy.lib.telsara.model.JunkNotificationInfo;
import fancy.lib.telsara.ui.activity.TelsaRaMainActivity;
import fancy.lib.permissionmanager.ui.activity.AppPermissionsActivity;

import app.callback.DispatchCallback;
import app.model.permission.BasePackageItem;
import permissionadapter.PermissionAppAdapter;
import app.ui.telsara.TelsaRaView;
import permissionmanager.ui.PermissionAppFragment;

import adapter.BackupApkAdapter;

public final class ClickActionListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    /**
     * The second per-kind value: an l7_2, menu item, backup APK, URL string, notification info or
     * package item, depending on kind.
     */
    public final Object argument;

    public ClickActionListener(final int kind, final Object target, final Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(final View clickView) {
        switch (kind) {
            case 0:
                // Kind 0 passes target, argument and the clicked view to a static helper.
                L7.a((L7) target, (l7_2) argument, clickView);
                break;
            case 1:
                MenuHelper menuHelper = (MenuHelper) target;
                MenuHelper.Item item = (MenuHelper.Item) argument;
                // The item listener is optional; with none set, the click still closes the menu.
                MenuHelper.OnItemClickListener listener = menuHelper.onItemClickListener;
                if (listener != null) {
                    listener.onItemClick(item);
                }
                final PopupWindow popupWindow = menuHelper.popupWindow;
                // A popup window and a popup menu may both be open, and each one present is
                // dismissed. The window field is also cleared after its dismiss.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    menuHelper.popupWindow = null;
                }
                final PopupMenu popupMenu = menuHelper.popupMenu;
                if (popupMenu != null) {
                    popupMenu.dismiss();
                    break;
                }
                break;
            case 2:
                BackupApkAdapter adapter = (BackupApkAdapter) target;
                BackupApk backupApk = (BackupApk) argument;
                BackupApkAdapter.Callback adapterListener = adapter.callback;
                // With no adapter callback there is no host activity to show the dialog on, so the
                // click is ignored.
                if (adapterListener == null) {
                    break;
                }
                // The callback must be an AppBackupManagerCallback; any other implementation
                // throws ClassCastException here.
                AppBackupManagerCallback callback = (AppBackupManagerCallback) adapterListener;
                AppBackupManagerActivity.DeleteConfirmDialogFragment deleteConfirmDialogFragment = AppBackupManagerActivity.DeleteConfirmDialogFragment
                  .newInstance(backupApk);
                // Nothing is deleted in this branch. It only opens the confirmation dialog for the
                // chosen APK on the backup activity, under the tag delete_confirm_dialog.
                deleteConfirmDialogFragment.showSafely(
                  callback.backupActivity, "delete_confirm_dialog");
                break;
            case 3:
                RequireDocumentApiForSDCardActivity.HelpFragment fragment = (RequireDocumentApiForSDCardActivity.HelpFragment) target;
                String url = (String) argument;
                int mode = RequireDocumentApiForSDCardActivity.HelpFragment.MODE;
                // The URL string becomes an ACTION_VIEW intent, so the platform chooses which app
                // handles it.
                Uri uri = Uri.parse(url);
                fragment.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
            case 4:
                TelsaRaMainActivity.NotificationDetailSheet notificationDetailSheet = (TelsaRaMainActivity.NotificationDetailSheet) target;
                JunkNotificationInfo notificationInfo = (JunkNotificationInfo) argument;
                int itemType = TelsaRaMainActivity.NotificationDetailSheet.INVALID_ID;
                // getActivity returns null when the sheet is not attached, and then the click does
                // nothing.
                TelsaRaMainActivity noC = (TelsaRaMainActivity) notificationDetailSheet.getActivity();
                if (noC == null) {
                    break;
                }
                // The presenter is cast to TelsaRaView and shows the chosen notification, and only
                // then is the sheet dismissed against the activity.
                TelsaRaView ncv = (TelsaRaView) noC.presenterHolder.getPresenter();
                ncv.showNotificationItem(notificationInfo);
                notificationDetailSheet.dismissSafely(noC);
                break;
            default:
                PermissionAppAdapter appsAdapter = (PermissionAppAdapter) target;
                BasePackageItem item1 = (BasePackageItem) argument;
                // Default kind: the adapter's dispatch callback must exist, and its target must be
                // a PermissionAppFragment attached to an activity. Only then is the app's
                // permission screen started with the item's title and package name.
                DispatchCallback appsListener = appsAdapter.dispatchCallback;
                if (appsListener == null) {
                    break;
                }
                PermissionAppFragment permissionAppFragment = (PermissionAppFragment) ((DispatchCallback) appsListener).target;
                int pageIndex = PermissionAppFragment.DEFAULT_INDEX;
                FragmentActivity activity = permissionAppFragment.getActivity();
                if (activity == null) {
                    break;
                }
                AppPermissionsActivity.start(activity, item1.title, item1.packageName);
                break;
        }
    }
}
