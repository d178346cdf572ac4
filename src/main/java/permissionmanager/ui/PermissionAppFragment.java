/*
 * Shows the per-app list of the permission manager. onCreateView inflates the layout and prepares
 * the RecyclerView, then onViewCreated asks the presenter bound by the annotation to load data.
 * The presenter answers through showApps, which hides the loading view and installs a new adapter.
 * showApps relies on the views assigned in onCreateView, so it must not run before the view
 * exists.
 */
package permissionmanager.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import mvp.PresenterBinding;

import app.callback.DispatchCallback;
import app.callback.MultiActionCallback;

import fancy.lib.permissionmanager.ui.persenter.PermissionManagerAppPresenter;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import java.util.List;

import permissionadapter.PermissionAppAdapter;
import ou.PermissionManagerAppContract;
import ou.PermissionManagerAppView;
import app.model.permission.BasePackageItem;
import presenter.PresenterFragment;
import format.JunkSizeFormatter;

@PresenterBinding(PermissionManagerAppPresenter.class)
public class PermissionAppFragment extends PresenterFragment<PermissionManagerAppContract> implements PermissionManagerAppView {

    public static final int DEFAULT_INDEX = 0;

    public PermissionAppAdapter adapter;
    public RecyclerView appList;
    public View loadingView;
    public View emptyView;

    /**
     * Each call replaces the previous adapter and its two callbacks; an empty list produces an
     * adapter with no rows, since emptyView is not touched here.
     */
    @Override
    public final void showApps(List<BasePackageItem> appPackageItems) {
        loadingView.setVisibility(View.GONE);

        adapter = new PermissionAppAdapter(appPackageItems);
        adapter.actionCallback = new MultiActionCallback(this, 28);
        adapter.dispatchCallback = new DispatchCallback(this, 27);

        appList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_permission_manager_app, container, false);

        appList = v.findViewById(R.id.rv_apps);
        loadingView = v.findViewById(R.id.v_loading);
        emptyView = v.findViewById(R.id.v_empty);

        appList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Tells RecyclerView that adapter changes do not alter the list's own size, so it can skip
        // a full relayout on updates.
        appList.setHasFixedSize(true);
        JunkSizeFormatter.apply(appList, true, null);
        return v;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Loading starts only after super.onViewCreated and after onCreateView has assigned the
        // views that showApps uses.
        super.onViewCreated(view, savedInstanceState);
        ((PermissionManagerAppContract) presenterHolder.getPresenter()).loadData();
    }
}
