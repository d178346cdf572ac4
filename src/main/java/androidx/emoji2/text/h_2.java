/*
 * Runs one of three jobs picked by type on whatever thread executes it: case 15 builds one
 * package's permission list for the permissions screen and posts it to the presenter's handler,
 * case 16 writes a page title into the browser history table, and case 17 saves a page icon as a
 * PNG file. Each case casts target, first and second to its own classes, so a wrong pairing of
 * type and arguments fails with a ClassCastException. Any type other than these three does
 * nothing.
 */
package androidx.emoji2.text;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;

import java.util.ArrayList;
import java.util.List;

import app.model.permission.AppPermission;
import expandable.ExpandableGroup;
import fancy.lib.permissionmanager.model.AppPermissionViewModel;
import fancy.lib.permissionmanager.model.EmptyAppPermissionViewModel;
import fancy.lib.permissionmanager.ui.persenter.AppPermissionsPresenter;
import fancyoptimizer.clean.security.battery.phonemaster.R;
import ou.AppPermissionsView;
import permissiongroups.PermissionGroupList;

/**
 * One task over a target and two values, shared by several screens; the type picks the case, and
 * the target and values must be the classes that case casts them to.
 */
public final class h_2 implements Runnable {
    public final Object target;
    public final Object first;
    public final Object second;
    public final int type;

    public h_2(Object target, Object first, Object second, int type) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.type = type;
    }

    @Override
    public final void run() {
        switch (type) {
            case 15: {
                // Reads the permissions one package asks for, split into a sensitive and a normal
                // group, and shows them on the main thread.
                AppPermissionsPresenter presenter = (AppPermissionsPresenter) target;
                Context context = (Context) second;
                PackageManager pm = context.getPackageManager();
                ArrayList<AppPermissionViewModel> sensitive = new ArrayList<>();
                ArrayList<AppPermissionViewModel> normal = new ArrayList<>();
                try {
                    // GET_PERMISSIONS fills requestedPermissions and requestedPermissionsFlags;
                    // requestedPermissions is null for a package that asks for none, and the loop
                    // condition then runs zero times.
                    PackageInfo info = pm.getPackageInfo((String) first, PackageManager.GET_PERMISSIONS);
                    String[] requested = info.requestedPermissions;
                    for (int i = 0; requested != null && i < requested.length; i++) {
                        String code = requested[i];
                        // The flags array runs parallel to requestedPermissions, so index i gives
                        // this permission's grant state; a null flags array counts every
                        // permission as not granted.
                        boolean granted = info.requestedPermissionsFlags != null
                                && (info.requestedPermissionsFlags[i] & PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0;
                        // A non-negative group from PermissionGroupList.groupOf puts the
                        // permission in the sensitive list; a negative one puts it in the normal
                        // list.
                        boolean isSensitive = PermissionGroupList.groupOf(code) >= 0;
                        // Name and comment start as the raw code, so a failed lookup below leaves
                        // a usable row with no extra branch.
                        String name = code;
                        String comment = code;
                        try {
                            PermissionInfo permissionInfo = pm.getPermissionInfo(code, 0);
                            name = String.valueOf(permissionInfo.loadLabel(pm));
                            // A permission with a label but no description keeps its code as the
                            // comment.
                            CharSequence description = permissionInfo.loadDescription(pm);
                            if (description != null) {
                                comment = description.toString();
                            }
                        } catch (PackageManager.NameNotFoundException ignored) {
                            // A permission the system does not know keeps its code as name.
                        }
                        (isSensitive ? sensitive : normal).add(new AppPermissionViewModel(name, comment, new AppPermission(code, granted, isSensitive)));
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // An uninstalled package shows two empty groups.
                }
                // The count is taken before the placeholders are added, so it counts real
                // permissions only: 3 sensitive and 0 normal gives 3, though the normal group then
                // holds one placeholder row.
                int count = sensitive.size() + normal.size();
                // An empty group gets one placeholder row, so each group always holds at least one
                // row; the boolean marks which group the placeholder belongs to.
                if (sensitive.isEmpty()) {
                    sensitive.add(new EmptyAppPermissionViewModel(context.getString(R.string.comment_permission_empty_sensitive), true));
                }
                if (normal.isEmpty()) {
                    normal.add(new EmptyAppPermissionViewModel(context.getString(R.string.comment_permission_empty_normal), false));
                }
                // Sensitive comes first, then normal, each under its string key.
                List<ExpandableGroup<AppPermissionViewModel>> groups = new ArrayList<>();
                groups.add(new ExpandableGroup<>("sensitive_permission", sensitive));
                groups.add(new ExpandableGroup<>("normal_permission", normal));
                // The view is read inside the posted block, on the handler's thread, and a null
                // view there skips the update.
                presenter.handler.post(() -> {
                    AppPermissionsView view = (AppPermissionsView) presenter.view;
                    if (view != null) {
                        view.showPermissions(count, groups);
                    }
                });
                return;
            }
            case 16: {
                // A page got its title: first is its address, second the title, kept in its
                // history entry.
                android.content.ContentValues values = new android.content.ContentValues();
                // Only rows whose url equals first exactly are updated; no matching row means
                // nothing changes.
                values.put("title", (String) second);
                ((fancy.lib.oblebex.ui.presenter.WebBrowserTabPresenter) target).dataStore.dbHelper.getWritableDatabase()
                        .update("browser_history", values, "url=?", new String[]{(String) first});
                return;
            }
            case 17: {
                // A page's icon arrived: first is its address, second the icon, kept in the icon
                // cache.
                java.io.File file = browser.data.FaviconCache.getFaviconFile((Context) target, (String) first);
                // When getFaviconFile gives null, nothing is written.
                if (file == null) {
                    return;
                }
                // The result of mkdirs is not checked; a folder that could not be made surfaces as
                // the IOException below.
                file.getParentFile().mkdirs();
                // try-with-resources closes the stream even when compress or the write fails; PNG
                // is lossless, so the quality of 100 has no effect.
                try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
                    ((android.graphics.Bitmap) second).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
                } catch (java.io.IOException e) {
                    // The failure is logged and not rethrown, so the task ends quietly.
                    fancy.lib.oblebex.ui.presenter.WebBrowserTabPresenter.LOG.error("save fav icon failed", e);
                }
                return;
            }
        }
    }
}
