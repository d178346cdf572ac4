/*
 * Lists the ignored apps. onCreate binds the container and asks the presenter to load them. The
 * presenter later calls showIgnoredApps, which rebuilds every row from scratch. Each row's Remove
 * button goes back to the presenter with that app's package name, so the presenter owns the list
 * and the activity only draws it.
 */
package fancy.lib.antivirus.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import antivirus.data.IgnoredApp;

import app.permission.ui.BaseActivity;

import contract.IgnoreListPresenter;
import contract.IgnoreListView;

import fancy.lib.antivirus.ui.presenter.AntivirusIgnoreListMainPresenter;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import mvp.PresenterBinding;

import utils.ScreenUtils;

/** The apps the antivirus scan leaves out. */
@PresenterBinding(AntivirusIgnoreListMainPresenter.class)
public class AntivirusIgnoreListMainActivity extends BaseActivity<IgnoreListPresenter> implements IgnoreListView {
    public LinearLayout ignoredAppsList;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_antivirus_ignore_list);
        ignoredAppsList = findViewById(R.id.ll_ignored_apps);
        // This must come after ignoredAppsList is assigned, because the presenter may call
        // showIgnoredApps from inside this load.
        presenterHolder.getPresenter().loadIgnoredApps();
    }

    @Override
    public final Context getContext() {
        // The activity itself is handed out as the view's context.
        return this;
    }

    @Override
    public final void showIgnoredApps(List apps) {
        // One row an app: its name, and Remove to take it off the list.
        ignoredAppsList.removeAllViews();
        for (Object app : apps) {
            // Each element is cast to IgnoredApp, so the list must hold only IgnoredApp objects.
            String packageName = ((IgnoredApp) app).packageName;
            // A null name shows the package name instead. For example, an uninstalled package
            // whose name cannot be found appears under its package name.
            String name = ScreenUtils.getAppName(this, packageName);
            View row = getLayoutInflater().inflate(R.layout.view_ignored_app_item, ignoredAppsList, false);
            ((TextView) row.findViewById(R.id.tv_app_name)).setText(name != null ? name : packageName);
            // The handler captures this row's package name. The row stays on screen until
            // showIgnoredApps runs again and clears all views.
            row.findViewById(R.id.btn_remove).setOnClickListener(v -> presenterHolder.getPresenter().removeIgnoredApp(packageName));
            ignoredAppsList.addView(row);
        }
        // The empty view is shown only when the list has no apps, which also covers the state
        // after the last app is removed and the list is redrawn.
        findViewById(R.id.tv_empty_view).setVisibility(apps.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
