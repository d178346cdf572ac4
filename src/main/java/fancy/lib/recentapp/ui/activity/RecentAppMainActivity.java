/*
 * Shows the recent-apps screen: a title bar, a grant prompt and a two-tab pager of launch counts
 * and screen time, with the bound presenter supplying the data. The FeatureGates.isConfig8On check
 * decides both which panel refreshPermissionView shows and whether finish routes through an
 * interstitial ad. onCreate builds the views, shows the right panel, and on a fresh start stores
 * the entry time in preferences. onActivityResult re-runs the panel choice when request 273
 * returns with the gate on.
 */
package fancy.lib.recentapp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import ads.AdType;

import ads.InterstitialAdHelper;

import app.permission.ui.BaseActivity;

import callbacks.ActivityCallbacks;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.welvelix.common.ui.view.TitleBar;

import contract.RecentAppLaunchView;
import recentapp.RecentAppLaunchViewModel;

import app.permissionguide.dispatch.SwitchingEntrySupplier;
import app.permissionguide.dispatch.SwitchingObjectSupplier;

import fancy.lib.recentapp.ui.presenter.RecentAppMainPresenter;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import app.core.FeatureGates;

import functions.SwitchingCallback;

import app.ui.ActionClickListener2;

import java.util.Arrays;
import java.util.List;

import mvp.PresenterBinding;

import app.pager.FragmentListAdapter;

import app.util.SizeTextPair;

@PresenterBinding(RecentAppMainPresenter.class)
public class RecentAppMainActivity extends BaseActivity<RecentAppLaunchViewModel> implements RecentAppLaunchView, ActivityCallbacks {
    public static final int defaultCode = 0;

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void finish() {
        // With the gate off the screen closes at once with no ad; with it on, finishActivity runs
        // on both ad outcomes, so the screen closes whether or not an ad shows.
        boolean isConfig8On = FeatureGates.isConfig8On(this);
        if (!isConfig8On) {
            finishActivity();
            return;
        }

        InterstitialAdHelper.showInterstitial(this, "I_TR_RecentApps", new InterstitialAdHelper.InterstitialAdCallback() {
            @Override
            public void onAdFailed(Activity activity, String str) {
                finishActivity();
            }

            @Override
            public void onAdClosed(Activity activity) {
                finishActivity();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent_app_main);
        // Preloading here gives the ad time to load before finish asks for it; the placement key
        // must match the one used in finish.
        com.velvotra.core.AdsManager.getInstance().preloadAd(AdType.Interstitial, "I_TR_RecentApps");

        // Title
        TitleBar titleBar = findViewById(R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_recent_apps);

        configure.setBackClickListener(view -> onBackPressed());

        configure.apply();

        View permissionGrant = findViewById(R.id.btn_grant);
        permissionGrant.setOnClickListener(new ActionClickListener2(this, 8));

        // Each pair couples a tab title with a page supplier, and list order sets both tab order
        // and page order; the adapter and the tab mediator share this one list so titles line up
        // with pages.
        List pairList = Arrays.asList(
                new SizeTextPair<>(R.string.title_launches, new SwitchingObjectSupplier(1)),
                new SizeTextPair<>(R.string.title_screen_time, new SwitchingEntrySupplier(1))
        );

        ViewPager2 contentPager = findViewById(R.id.vp_content);
        contentPager.setAdapter(new FragmentListAdapter(this, pairList));

        TabLayout tabLayout = findViewById(R.id.tl_tabs);
        // The true argument lets the mediator rebuild tabs when adapter data changes; attach needs
        // the pager to already have its adapter, which is why the adapter is set first.
        new TabLayoutMediator(tabLayout, contentPager, true, new SwitchingCallback(pairList, 23)).attach();

        // Called during creation so the correct panel is visible before any activity result
        // arrives.
        refreshPermissionView();

        // Only a fresh start records the time; a recreation such as a rotation passes a saved
        // state and leaves the stored value alone.
        if (savedInstanceState == null) {
            long currentTimeMillis = System.currentTimeMillis();
            SharedPreferences sharedPreferences = getSharedPreferences("recent_app", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = ((sharedPreferences == null) ? null : sharedPreferences.edit());
            if (editor != null) {
                editor.putLong("last_entered_time", currentTimeMillis);
                editor.apply();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from request 273 with the gate now on swaps panels; otherwise the grant
        // prompt stays as it was.
        if ((requestCode == 273) && FeatureGates.isConfig8On(this)) {
            refreshPermissionView();
        }
    }

    public void refreshPermissionView() {
        boolean isConfig8On = FeatureGates.isConfig8On(this);

        // The two views are exclusive: gate on shows the content and hides the prompt, gate off
        // does the reverse.
        findViewById(R.id.v_grant_usage).setVisibility(isConfig8On ? View.GONE : View.VISIBLE);
        findViewById(R.id.ll_content).setVisibility(isConfig8On ? View.VISIBLE : View.GONE);
    }
}
