/*
 * Shows the permission manager's apps grouped into sections under sticky headers. onCreateView
 * builds one adapter, sets it on the list and attaches a sticky-header helper to the same adapter.
 * onViewCreated asks the bound presenter to load labels, and the result comes back through
 * showLabels, which either fills the adapter or shows the empty view. Unlike the per-app screen,
 * the adapter is created once and reused for every result.
 */
package permissionmanager.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import mvp.PresenterBinding;

import com.welvelix.common.ui.view.ThinkRecyclerView;

import fancy.lib.permissionmanager.ui.persenter.PermissionManagerLabelPresenter;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import java.util.List;

import app.permission.ui2.LabelAdapter;
import ou.PermissionManagerLabelContract;
import ou.PermissionManagerLabelView;
import app.model.permission.AppPackageSection;
import presenter.PresenterFragment;
import stickyheader.StickyHeaderHelper;

@PresenterBinding(PermissionManagerLabelPresenter.class)
public class PermissionLabelFragment extends PresenterFragment<PermissionManagerLabelContract> implements PermissionManagerLabelView {

    public LabelAdapter adapter;
    public View loadingView;
    public View emptyView;

    @Override
    public final void showLabels(List<AppPackageSection> labels) {
        // The loading view is hidden for both outcomes, whether labels arrived or not.
        loadingView.setVisibility(View.GONE);

        if (!labels.isEmpty()) {
            emptyView.setVisibility(View.GONE);

            // The existing adapter is refilled rather than replaced, so the sticky-header helper
            // attached in onCreateView keeps working with it.
            adapter.setGroups(labels, false);
            adapter.notifyDataSetChanged();
        } else{
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_permission_manager_label, container, false);

        Context context = getContext();
        // The adapter has to exist before both setAdapter and the StickyHeaderHelper constructor,
        // which receive the same instance.
        adapter = new LabelAdapter(context);

        loadingView = v.findViewById(R.id.v_loading);
        ThinkRecyclerView thinkRecyclerView = v.findViewById(R.id.listview);
        emptyView = v.findViewById(R.id.v_empty);

        thinkRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        thinkRecyclerView.setHasFixedSize(true);
        thinkRecyclerView.setAdapter(adapter);

        ViewGroup stickyHeaderContainer = v.findViewById(R.id.v_sticky_header_container);
        // The helper is given the header container, the list and the adapter the list already
        // uses, after setAdapter, and is attached right away.
        new StickyHeaderHelper<>(stickyHeaderContainer, thinkRecyclerView, adapter).attach();
        return v;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((PermissionManagerLabelContract) presenterHolder.getPresenter()).loadLabels();
    }
}
