/*
 * Shows a yearly total in hours and one text row, with name and hours, for each of the first
 * TOP_COUNT apps in the data's order. Rows are rebuilt on every call, and the views exist only
 * after onCreateView.
 */
package usagefragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import appdiary.YearlyAppUsageView;
import fancy.lib.appdiary.ui.presenter.YearlyAppUsagePresenter;
import fancyoptimizer.clean.security.battery.phonemaster.R;
import mvp.BasePresenter;
import mvp.PresenterBinding;
import presenter.PresenterFragment;
import signature.PackageSignature;
import usagestats.YearlyUsageData;
import usageview.AppUsageView;

/**
 * The app diary's yearly page: the year's total and the apps used most, in hours.
 */
@PresenterBinding(YearlyAppUsagePresenter.class)
public class YearlyAppUsageFragment extends PresenterFragment<BasePresenter> implements YearlyAppUsageView, AppUsageView {
    /** How many of the most used apps are listed. */
    public static final int TOP_COUNT = 10;
    public TextView totalView;
    public LinearLayout appsLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_yearly_app_usage, container, false);
        totalView = view.findViewById(R.id.tv_total_time);
        appsLayout = view.findViewById(R.id.ll_apps);
        return view;
    }

    @Override
    public void showYearlyUsage(YearlyUsageData data) {
        // count is in milliseconds, and integer division drops the remainder: 5,400,000 ms shows
        // as 1 hour.
        totalView.setText(getString(R.string.text_yearly_usage_total, data.usage.count / 3600000));
        // Clearing first keeps repeated calls from stacking rows.
        appsLayout.removeAllViews();
        // With fewer than TOP_COUNT items there is one row per item, and with zero items there are
        // none.
        for (int i = 0; i < Math.min(TOP_COUNT, data.usage.items.size()); i++) {
            PackageSignature app = (PackageSignature) data.usage.items.get(i);
            TextView row = (TextView) getLayoutInflater().inflate(R.layout.list_item_yearly_app_usage, appsLayout, false);
            // versionName and lastUpdateTime carry the app's name and its foreground milliseconds
            // here, as UsageRecordManager's read fills them.
            row.setText(getString(R.string.text_yearly_app_usage, app.versionName, app.lastUpdateTime / 3600000));
            appsLayout.addView(row);
        }
    }
}
