/*
 * Builds a vertical list backed by an app usage adapter, plus an empty view. Each showUsage call
 * hands the adapter a new batch and shows the empty view only when that batch has no items.
 */
package usagefragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.usage.AppUsageAdapter;
import appdiary.TodayAppUsageView;
import fancy.lib.appdiary.ui.presenter.TodayAppUsagePresenter;
import fancyoptimizer.clean.security.battery.phonemaster.R;
import mvp.BasePresenter;
import mvp.PresenterBinding;
import presenter.PresenterFragment;
import signature.SignatureBatch;
import usageview.AppUsageView;

/**
 * The app diary's today page: today's total and each app's use, longest first.
 */
@PresenterBinding(TodayAppUsagePresenter.class)
public class TodayAppUsageFragment extends PresenterFragment<BasePresenter> implements TodayAppUsageView, AppUsageView {
    public AppUsageAdapter adapter;
    public View emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_today_app_usage, container, false);
        RecyclerView list = view.findViewById(R.id.rv_apps);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AppUsageAdapter(requireActivity());
        list.setAdapter(adapter);
        emptyView = view.findViewById(R.id.v_empty);
        return view;
    }

    /**
     * onCreateView must run first, since the adapter and the empty view are only set there.
     */
    @Override
    public void showUsage(SignatureBatch usage) {
        adapter.summary = usage;
        // A whole-list refresh, since any row can change with a new batch.
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(usage.items.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
