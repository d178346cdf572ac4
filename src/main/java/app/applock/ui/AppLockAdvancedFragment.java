/*
 * Routes clicks on the fragment's two list rows to their screens. onCreateView gives the rows ids
 * 1 and 2, and one shared click listener switches on that id. Each branch reads a flag from the
 * "app_lock" shared preferences. If the flag is unset, it opens a guide screen first; if set, it
 * opens the feature screen. A PermissionManager is registered in onCreate and unregistered in
 * onDestroy, so it lives for the whole fragment lifetime.
 */
package app.applock.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.welvelix.common.ui.thinklist.ThinkList;

import fancy.lib.applock.ui.activity.BreakInAlertListActivity;
import fancy.lib.applock.ui.activity.BreakInAlertPermissionGuideActivity;
import fancy.lib.applock.ui.activity.DisguiseLockActivity;
import fancy.lib.applock.ui.activity.DisguiseLockGuideActivity;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import java.util.ArrayList;

import permission.PermissionManager;

import presenter.PresenterFragment;

import items.InfoItem;
import listitem.ThinkItem;
import listitems.ThinkListAdapter;

/**
 * Advanced app-lock settings list: the break-in alerts and disguise lock entries.
 */
public class AppLockAdvancedFragment extends PresenterFragment {
    /**
     * PermissionManager built with the break-in alerts title string. It is assigned and registered
     * in onCreate, so it is null before onCreate runs.
     */
    public PermissionManager titleBar;
    /**
     * Shared by both rows. The id argument, not the position, picks the action, so reordering the
     * rows in onCreateView does not change which screen opens. A null activity (fragment detached)
     * opens nothing.
     */
    public final ThinkItem.ThinkItemClickListener disguiseClickListener = new ThinkItem.ThinkItemClickListener() {
        @Override
        public final void onItemClick(int position, int id) {
            FragmentActivity activity = AppLockAdvancedFragment.this.getActivity();
            // 1 is break-in alerts: its permission guide until that has been shown, then the list.
            if (id == 1 && activity != null) {
                activity.startActivity(new Intent(activity, activity.getSharedPreferences("app_lock", Context.MODE_PRIVATE).getBoolean(
                        "has_shown_break_in_alert_permission_guide", false) ? BreakInAlertListActivity.class : BreakInAlertPermissionGuideActivity.class));
            }
            // Row 2: if shown_disguise_lock_guide is unset, the guide opens with
            // should_open_disguise_lock_after_done=true. If it is set, DisguiseLockActivity opens
            // directly.
            if (id == 2) {
                Intent intent = null;
                if (activity != null) {
                    SharedPreferences sharedPreferences = activity.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
                    if (sharedPreferences == null || !sharedPreferences.getBoolean("shown_disguise_lock_guide", false)) {
                        intent = new Intent(activity, DisguiseLockGuideActivity.class);
                        intent.putExtra("should_open_disguise_lock_after_done", true);
                    } else {
                        intent = new Intent(activity, DisguiseLockActivity.class);
                    }
                    activity.startActivity(intent);
                }
            }
        }
    };

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        PermissionManager permissionManager = new PermissionManager(getContext(), R.string.title_break_in_alerts);
        this.titleBar = permissionManager;
        permissionManager.register();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_applock_advanced, viewGroup, false);
        // The ids 1 and 2 given to the items here must match the ids the click listener tests.
        ArrayList arrayList = new ArrayList();
        InfoItem breakInItem = new InfoItem(getContext(), 1, getString(R.string.title_break_in_alerts));
        breakInItem.setThinkItemClickListener(this.disguiseClickListener);
        arrayList.add(breakInItem);
        InfoItem infoItem = new InfoItem(getContext(), 2, getString(R.string.item_text_applock_disguise));
        infoItem.setComment(getString(R.string.item_comment_applock_disguise));
        infoItem.setBigIcon(R.drawable.ic_vector_disguise);
        infoItem.setThinkItemClickListener(this.disguiseClickListener);
        arrayList.add(infoItem);
        ThinkListAdapter thinkListAdapter = new ThinkListAdapter(arrayList);
        ((ThinkList) inflate.findViewById(R.id.tl_advanced)).setAdapter(thinkListAdapter);
        return inflate;
    }

    @Override
    public final void onDestroy() {
        // Relies on onCreate having assigned titleBar. Unregistering before super.onDestroy
        // mirrors the register-after-super order in onCreate.
        this.titleBar.unregister();
        super.onDestroy();
    }
}
