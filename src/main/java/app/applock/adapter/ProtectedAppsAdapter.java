/*
 * Shows apps in a grid, with an optional header row at position 0 when hasHeader is set, which
 * shifts every app position by one. View type 0 is the header and type 1 is an app row; ids,
 * binding and holder creation all branch on getItemViewType. The header button sends headerInfo to
 * the fragment's AppLockPresenter. A tap or long press on an app opens an AppItemDialogFragment
 * for its package in AppLockMainActivity. isEmpty reports an empty list only when nothing is
 * loading and there are no rows at all.
 */
package app.applock.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import model.AppInfo;
import app.applock.presenter.AppLockPresenter;
import app.applock.ui.AppLockAppListFragment;

import com.welvelix.common.ui.view.ThinkRecyclerView;

import common.image.ImageLoader;
import viewutil.ViewInflater;

import fancy.lib.applock.ui.activity.AppLockMainActivity;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import java.util.List;

public final class ProtectedAppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ThinkRecyclerView.EmptyChecker {
    public Activity activity;
    /**
     * May be null; with a header the count is then 1, so isEmpty stays false.
     */
    public List<AppInfo> apps;
    /**
     * Adds a leading header row and shifts each app index by one.
     */
    public boolean hasHeader;
    /**
     * Must be set whenever hasHeader is true, because the header bind reads it without a null
     * check.
     */
    public HeaderItem headerInfo;
    /**
     * While true, isEmpty reports false even when there are no rows.
     */
    public boolean loading;
    public AppMenuListener listener;

    public interface AppMenuListener {
    }

    /**
     * The header button passes headerInfo to the presenter. The listener must be a
     * AppLockAppListFragment.MenuListener for the cast to hold.
     */
    public final class ProtectedHeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final Button actionButton;
        public final ImageView icon;
        public final TextView title;

        public ProtectedHeaderViewHolder(View view) {
            super(view);
            this.icon = view.findViewById(R.id.iv_icon);
            this.title = view.findViewById(R.id.tv_title);
            Button button = view.findViewById(R.id.btn_action);
            this.actionButton = button;
            button.setOnClickListener(this);
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            AppMenuListener listener = ProtectedAppsAdapter.this.listener;
            if (listener != null) {
                HeaderItem headerInfo = ProtectedAppsAdapter.this.headerInfo;
                ((AppLockPresenter) ((AppLockAppListFragment.MenuListener) listener).fragment.presenterHolder.getPresenter()).handleHeaderAction(headerInfo);
            }
        }
    }

    public final class ProtectedAppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public final ImageView icon;
        public final TextView name;

        public ProtectedAppViewHolder(View view) {
            super(view);
            this.icon = view.findViewById(R.id.iv_app_icon_inGrid);
            this.name = view.findViewById(R.id.tv_app_name_inGrid);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            // Tap and long press open the same menu; the long-press handler returns true to
            // consume the event.
            ProtectedAppsAdapter.showAppMenu(ProtectedAppsAdapter.this, getAdapterPosition());
        }

        @Override
        public final boolean onLongClick(View view) {
            ProtectedAppsAdapter.showAppMenu(ProtectedAppsAdapter.this, getAdapterPosition());
            return true;
        }
    }

    /**
     * Turns an adapter position into an app index and has the fragment's activity show the menu
     * dialog for that app's package. Negative positions and positions at or past getItemCount are
     * ignored. For example, with a header, position 3 opens apps[2].
     */
    public static void showAppMenu(ProtectedAppsAdapter protectedAppsAdapter, int position) {
        if (position >= 0) {
            if (position < protectedAppsAdapter.getItemCount()) {
                AppInfo appInfo = protectedAppsAdapter.apps.get(protectedAppsAdapter.hasHeader ? position - 1 : position);
                AppMenuListener listener = protectedAppsAdapter.listener;
                if (listener != null) {
                    // getActivity returns null once the fragment is detached, and then no dialog
                    // is shown.
                    FragmentActivity activity = ((AppLockAppListFragment.MenuListener) listener).fragment.getActivity();
                    if (activity != null) {
                        // The host activity must be an AppLockMainActivity for this cast to
                        // succeed.
                        AppLockMainActivity appLockMainActivity = (AppLockMainActivity) activity;
                        String packageName = appInfo.packageName;
                        AppLockMainActivity.AppItemDialogFragment appMenuDialogFragment = new AppLockMainActivity.AppItemDialogFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("packageName", packageName);
                        appMenuDialogFragment.setArguments(bundle);
                        appMenuDialogFragment.showSafely(appLockMainActivity, "AppMenuDialogFragment");
                    }
                }
            }
        } else {
            protectedAppsAdapter.getClass();
        }
    }

    @Override
    public final int getItemCount() {
        // For example, 4 apps with a header give 5 rows, and a null list gives 1 row with a header
        // or 0 without one.
        if (this.hasHeader) {
            List<AppInfo> list = this.apps;
            if (list != null) {
                return list.size() + 1;
            }
            return 1;
        }
        List<AppInfo> list2 = this.apps;
        if (list2 == null) {
            return 0;
        }
        return list2.size();
    }

    @Override
    public final long getItemId(int position) {
        // The header gets a constant id and each app gets its package name's hash after the header
        // shift. Ids stay distinct only while those hashes differ from each other and from the
        // constant.
        if (getItemViewType(position) == 0) {
            return -2137403731;
        }
        if (this.hasHeader) {
            position--;
        }
        return this.apps.get(position).packageName.hashCode();
    }

    @Override
    public final int getItemViewType(int position) {
        // Only position 0 can be the header, and only when hasHeader is true.
        if (this.hasHeader && position == 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public final boolean isEmpty() {
        // For example, while loading with no apps this returns false, and after loading with 0
        // apps and no header it returns true.
        if (!this.loading && getItemCount() <= 0) {
            return true;
        }
        return false;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // App rows map back to the list by undoing the header shift.
        if (getItemViewType(position) == 1) {
            AppInfo item = this.apps.get(this.hasHeader ? position - 1 : position);
            ProtectedAppViewHolder protectedAppViewHolder = (ProtectedAppViewHolder) holder;
            // Asks ImageLoader for the app's icon, with the platform's default app icon as the
            // placeholder.
            ImageLoader.with(this.activity).load(item).placeholder(android.R.drawable.sym_def_app_icon).into(protectedAppViewHolder.icon);
            // The label must be loaded before it is read on the next line.
            item.loadLabel(this.activity);
            protectedAppViewHolder.name.setText(item.label);
            return;
        }
        // Every type other than 1 is bound as the header and reads headerInfo.
        ProtectedHeaderViewHolder protectedHeaderViewHolder = (ProtectedHeaderViewHolder) holder;
        protectedHeaderViewHolder.icon.setImageResource(this.headerInfo.iconRes);
        protectedHeaderViewHolder.title.setText(this.headerInfo.title);
        protectedHeaderViewHolder.actionButton.setText(this.headerInfo.actionText);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Type 1 gets the app grid cell, and every other type gets the shared header layout.
        if (viewType == 1) {
            return new ProtectedAppViewHolder(ViewInflater.inflate(viewGroup, R.layout.grid_item_applock_protected_app, viewGroup, false));
        }
        return new ProtectedHeaderViewHolder(ViewInflater.inflate(viewGroup, R.layout.view_applock_items_header, viewGroup, false));
    }
}
