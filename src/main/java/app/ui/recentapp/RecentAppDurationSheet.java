/*
 * Bottom sheet for picking a recent-app statistics duration, whose choice goes to the presenter of
 * the host RecentAppMainActivity. The "sddf:duration_usage" argument, read in onCreateView, sets
 * durationType. In onDurationSelected, type 1 sets the tab index and type 2 the period index. Any
 * other value changes nothing, but the sheet is still dismissed whenever an activity is attached.
 */
package app.ui.recentapp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import delegate.PresenterProvider;
import recentapp.RecentAppLaunchViewModel;
import app.recentapp.util.DurationFormatter;
import app.handlers.ActionClickListener2;
import app.telsara.MultiPurposeClickListener;
import com.welvelix.common.ui.dialog.BaseDialogFragment;

import com.applovin.impl.mediation.debugger.ui.testmode.c_2;

import fancy.lib.recentapp.ui.activity.RecentAppMainActivity;

import fancyoptimizer.clean.security.battery.phonemaster.R;

public class RecentAppDurationSheet extends BaseDialogFragment.BottomSheet<RecentAppMainActivity> {

    public static final int DEFAULT_TYPE = 0;
    public int durationType;

    /**
     * Looks up the presenter through the activity's presenterHolder on each call instead of
     * caching it.
     */
    public final void onDurationSelected(int duration) {
        RecentAppMainActivity activity = (RecentAppMainActivity) getActivity();
        // Returns without dismissing if the sheet is no longer attached to an activity.
        if (activity == null) {
            return;
        }
        if (durationType == 1) {
            final PresenterProvider presenterHolder = activity.presenterHolder;
            final RecentAppLaunchViewModel presenter = (RecentAppLaunchViewModel) presenterHolder.getPresenter();
            presenter.setTabIndex(duration);
        } else if (durationType == 2) {
            final PresenterProvider presenterHolder = activity.presenterHolder;
            final RecentAppLaunchViewModel presenter = (RecentAppLaunchViewModel) presenterHolder.getPresenter();
            presenter.setPeriodIndex(duration);
        }
        dismissSafely(activity);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sheet_recent_app_statistics_duration, container, false);
        TextView tvLastOneHour = (TextView) view.findViewById(R.id.tv_last_one_hour);
        TextView tvToday = (TextView) view.findViewById(R.id.tv_today);
        TextView tvYesterday = (TextView) view.findViewById(R.id.tv_yesterday);
        TextView tvLastWeek = (TextView) view.findViewById(R.id.tv_last_week);

        // Only the today and yesterday labels are filled here, through DurationFormatter with
        // codes 2 and 3; the other two rows keep their layout text.
        tvToday.setText(DurationFormatter.getDurationLabel(2, view.getContext()));
        tvYesterday.setText(DurationFormatter.getDurationLabel(3, view.getContext()));

        // Each row gets its own listener class, built with this sheet and an integer code.
        tvLastOneHour.setOnClickListener(new MultiPurposeClickListener(this, 5));
        tvToday.setOnClickListener(new ActionClickListener2(this, 26));
        tvYesterday.setOnClickListener(new c_2(this, 29));
        tvLastWeek.setOnClickListener(new app.ui.ActionClickListener2(this, 9));
        // getArguments() must be non-null here. A missing key falls back to DEFAULT_TYPE + 1, that
        // is 1, so by default a selection sets the tab index.
        durationType = getArguments().getInt("sddf:duration_usage", DEFAULT_TYPE + 1);
        return view;
    }
}
