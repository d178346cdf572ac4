/*
 * Lists six fixed special-access entries, such as overlay, do-not-disturb and usage access,
 * without loading anything through a presenter. Clicks go to an ActionHandler of kind 0, whose
 * handleClick turns the clicked id into a system-settings intent and launches it from this
 * fragment's activity. The whole list is built once in onCreateView.
 */
package permissionmanager.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import java.util.ArrayList;
import java.util.List;

import mvp.BasePresenter;
import permissionadapter.SpecialAccessAdapter;
import permissionmodel.SpecialAccessItem;
import presenter.PresenterFragment;

public class PermissionSpecialAccessFragment extends PresenterFragment<BasePresenter> {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Kind 0 routes clicks to handleClick's special-access branch, which casts the target back to
     * this fragment; one handler is shared by every row.
     */
    public final ActionHandler actionHandler = new ActionHandler(this, 0);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_permission_manager_special_access, container, false);

        List<SpecialAccessItem> specialAccessList = new ArrayList<>();

        Context context = getContext();
        // Without a context no items are built and no adapter is set, so the inflated layout is
        // returned with an empty list.
        if (context != null) {
            // The first argument uses the same 0–5 values that handleClick switches on, but the
            // display order differs: the top row carries 2, which opens MANAGE_WRITE_SETTINGS.
            specialAccessList.add(new SpecialAccessItem(2, getString(R.string.text_permission_manager_system_settings), R.drawable.ic_vector_permission_manager_system_setting));
            specialAccessList.add(new SpecialAccessItem(0, getString(R.string.text_permission_manager_display_in_top), R.drawable.ic_vector_permission_manager_display_in_top));
            specialAccessList.add(new SpecialAccessItem(1, getString(R.string.text_permission_manager_disturb), R.drawable.ic_vector_permission_manager_no_disturb));
            specialAccessList.add(new SpecialAccessItem(3, getString(R.string.text_permission_manager_notification), R.drawable.ic_vector_permission_manager_notification_access));
            specialAccessList.add(new SpecialAccessItem(4, getString(R.string.text_permission_manager_battery), R.drawable.ic_vector_permission_manager_optimize_battery));
            specialAccessList.add(new SpecialAccessItem(5, getString(R.string.text_permission_manager_usage), R.drawable.ic_vector_permission_manager_usage_data));

            RecyclerView rvList = v.findViewById(R.id.rv_list);
            // The shared actionHandler is passed in as the adapter's click listener.
            RecyclerView.Adapter<SpecialAccessAdapter.ViewHolder> adapter = new SpecialAccessAdapter(getContext(), specialAccessList, actionHandler);
            rvList.setLayoutManager(new LinearLayoutManager(getContext()));
            rvList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

        return v;
    }
}
