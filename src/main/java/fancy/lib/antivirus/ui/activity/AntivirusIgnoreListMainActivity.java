package fancy.lib.antivirus.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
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
    public TextView ignoredAppsText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_antivirus_ignore_list);
        ignoredAppsText = findViewById(R.id.tv_ignored_apps);
        presenterHolder.getPresenter().loadIgnoredApps();
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void showIgnoredApps(List apps) {
        StringBuilder text = new StringBuilder();
        for (Object app : apps) {
            String packageName = ((IgnoredApp) app).packageName;
            String name = ScreenUtils.getAppName(this, packageName);
            text.append(name != null ? name : packageName).append('\n');
        }
        ignoredAppsText.setText(apps.isEmpty() ? getString(R.string.text_no_ignored_apps) : text.toString().trim());
        findViewById(R.id.tv_empty_view).setVisibility(apps.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
