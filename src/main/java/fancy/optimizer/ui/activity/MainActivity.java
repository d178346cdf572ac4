/*
 * Hosts the main screen: a two-tab pager for home and toolkit built from a tab descriptor, a side
 * navigation drawer, and routing of launch intents to a named feature. onCreate wires up the
 * drawer menu, back handling and presenter start-up, then opens any requested feature. onNewIntent
 * repeats that last step for intents delivered to the running activity. onStart tints the tab
 * icons by selection and shows a badge on the toolkit tab until a stored flag records that the
 * toolkit tab has been entered. The presenter reports license changes back through the two toast
 * methods.
 */
package fancy.optimizer.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.core.AppLicenseController;
import app.core.AppPreferences;

import presenter.PresenterActivity;
import sidemenu.NavigationClickCallback;

import app.ui2.IconTitleView;

import delegate.PresenterProvider;

import logging.Logger;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import tabs.TabActivityDelegate;

import fancy.lib.main.ui.activity.developer.DeveloperActivity;
import fancy.optimizer.ui.presenter.MainPresenter;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import java.util.ArrayList;
import java.util.List;

import callbacks.ActivityCallbacks;

import mvp.PresenterBinding;

import maincontract.MainPresenterContract;
import maincontract.MainView;

import home.HomeFragment;
import mainui.HomeMenuItem;
import mainui.ToolkitFragment;
import home.ToolkitMenuItem;

import compat.ColorUtils;

import intents.IntentHandler;
import speed.monitor.MonitorCallback;

@PresenterBinding(MainPresenter.class)
public class MainActivity extends PresenterActivity<MainPresenterContract> implements MainView, ActivityCallbacks {
    public static final Logger logger = new Logger("MainActivity");
    @Override
    public final TabActivityDelegate.TabDescriptor createTabDescriptor() {
        // The adapter gives the tab delegate everything it needs to build the pager: layout and
        // view ids, colors, tab count and entries. onStart reads the colors again through the
        // delegate's descriptor.
        return new TabActivityDelegate.TabsActivityAdapter() {
            @Override
            public final Context getContext() {
                return MainActivity.this;
            }
            @Override
            public final int getSelectedColor() {
                return ColorUtils.getColor(MainActivity.this, R.color.main_ui_tab_green);
            }
            @Override
            public final int getUnselectedColor() {
                return ColorUtils.getColor(MainActivity.this, R.color.main_ui_tab_grey);
            }
            @Override
            public final int getBackgroundColor() {
                return ColorUtils.getColor(MainActivity.this, com.ironsource.sdk.mediation.R.color.white);
            }
            @Override
            public final int getLayoutRes() {
                return R.layout.activity_main;
            }
            @Override
            public final int getViewPagerId() {
                return R.id.vp_content;
            }
            @Override
            public final int getTabLayoutId() {
                return R.id.tl_titles;
            }
            @Override
            public final int getTabCount() {
                // Matches the two entries built in getTabEntries. setToolkitTabBadgeVisible relies
                // on the toolkit tab sitting at index 1.
                return 2;
            }
            @Override
            public final int getStartTabIndex() {
                return 0;
            }
            @Override
            public final List<TabActivityDelegate.TabEntry> getTabEntries() {
                // The order of insertion sets the tab positions: home at 0, which is the start
                // tab, and toolkit at 1.
                final List<TabActivityDelegate.TabEntry> tabEntries = new ArrayList<>(2);
                final Logger homeFragmentLogger = HomeFragment.logger;
                tabEntries.add(new TabActivityDelegate.TabEntry(homeTabTitle,
                        new HomeMenuItem(MainActivity.this),
                        HomeFragment.class));
                final Logger toolkitFragmentLogger = ToolkitFragment.logger;
                tabEntries.add(new TabActivityDelegate.TabEntry(toolkitTabTitle,
                        new ToolkitMenuItem(MainActivity.this),
                        ToolkitFragment.class));
                return tabEntries;
            }
        };
    }
    /**
     * A missing tab, or a tab without a custom view, is silently ignored. A null delegate throws,
     * because it means the tabs were never set up.
     */
    public final void setToolkitTabBadgeVisible(boolean visible) {
        final TabActivityDelegate delegate = tabActivityDelegate;
        if (delegate == null) {
            throw new IllegalStateException("Call getTabActivityDelegate() only when getTabDescriptor returns valid value!");
        }
        final TabLayout.Tab tab = delegate.tabLayout.getTabAt(1);
        final IconTitleView tabView = tab != null ? (IconTitleView) tab.getCustomView() : null;
        if (null == tabView) {
            return;
        }
        if (visible) {
            tabView.badgeView.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden badge takes no layout space.
            tabView.badgeView.setVisibility(View.GONE);
        }
    }
    public static final String homeTabTitle;
    static {
        homeTabTitle = "Home";
    }
    public static final String toolkitTabTitle;
    static {
        toolkitTabTitle = "Toolkit";
    }
    @Override
    public final void showLicenseDowngradedToast() {
        Toast.makeText(this, R.string.license_downgraded, Toast.LENGTH_LONG).show();
    }
    @Override
    public final void showLicenseUpgradedToast() {
        // Uses the application context and a short duration, unlike the downgrade toast, which is
        // long and tied to the activity.
        Toast.makeText(getApplicationContext(), getString(R.string.dialog_message_license_upgraded),
                Toast.LENGTH_SHORT).show();
    }
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    // 为活动加载布局后初始化侧滑栏导航
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 侧滑栏导航菜单
        drawerLayout = (DrawerLayout) findViewById(R.id.dl_main);
        navigationView = findViewById(R.id.nav_view);
        // 侧滑栏导航菜单项图标设置
        navigationView.setItemIconTintList(null);
        // 侧滑栏文字颜色
        navigationView.setItemTextColor(ColorStateList.valueOf(-12497573));
        final android.view.Menu menu = navigationView.getMenu();
        final MenuItem item_like = menu.findItem(R.id.item_like);
        // The format string receives the app name as its argument.
        final String item_like_title = getString(R.string.item_text_i_like_the_app,
                getString(com.ironsource.sdk.mediation.R.string.app_name));
        item_like.setTitle(item_like_title);
        // 为测试版增加开发者中心项
        if (AppPreferences.isDebugEnabled(this)) {
            final MenuItem developerItem = menu.add("Developer");
            developerItem.setIcon(R.drawable.ic_vector_bug);
            final Intent devActIntent = new Intent(this, DeveloperActivity.class);
            developerItem.setIntent(devActIntent);
        }
        // During the trial period the remove-ads item is made visible and retitled as the premium
        // entry.
        if (AppLicenseController.isInTrialPeriod(this)) {
            final MenuItem removeAdsItem = menu.findItem(R.id.item_remove_ads);
            removeAdsItem.setTitle(getString(R.string.my_premium));
            removeAdsItem.setVisible(true);
        }
        // 设置点击响应
        navigationView.setNavigationItemSelectedListener(new NavigationClickCallback(this, 6));
        // 处理返回键按下事件：如果侧滑栏是打开的，则关闭之
        getOnBackPressedDispatcher().addCallback(this,
                new OnBackPressedCallback(true) {
            // While this callback is enabled it intercepts every back press. An open drawer
            // therefore consumes the press, and otherwise the normal back behaviour is passed on
            // through performBackPressed.
            @Override
            public final void handleOnBackPressed() {
                final Logger activityLogger = MainActivity.logger;
                // 关闭侧滑栏
                if (drawerLayout.isDrawerOpen(navigationView)) {
                    drawerLayout.closeDrawer(navigationView);
                } else {
                    performBackPressed();
                }
            }
        });
        final SharedPreferences gameBoosterPrefs = getSharedPreferences("game_booster", Context.MODE_PRIVATE);
        // The flag defaults to true, so when no value is stored, or the preferences are missing,
        // the presenter's check task is started.
        final boolean needInitApps = gameBoosterPrefs != null ? gameBoosterPrefs.getBoolean("should_init_games", true) : true;
        final PresenterProvider provider = this.presenterHolder;
        if (needInitApps) {
            ((MainPresenterContract) provider.getPresenter()).startCheckTask();
        }
        ((MainPresenterContract) provider.getPresenter()).onResume();
        // Handles a feature named in the launching intent. Intents that arrive later come through
        // onNewIntent.
        openFeature(getIntent());
    }
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // super.onNewIntent does not replace what getIntent() returns, so the new intent is passed
        // in directly.
        openFeature(intent);
    }
    /**
     * A launch that names a feature (widget, notification, shortcut, push) opens it over the home
     * screen; the extra is then consumed, so a recreated screen does not open it again.
     */
    public final void openFeature(Intent intent) {
        final String toFeature = intent.getStringExtra("to_feature");
        // A missing or empty extra means a plain launch, and nothing is opened.
        if (!TextUtils.isEmpty(toFeature)) {
            new MonitorCallback(this, 1).accept(toFeature);
            IntentHandler.handle(intent);
        }
    }
    @Override
    public final Context getContext() {
        return this;
    }
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        final FragmentManager fm = getSupportFragmentManager();
        final List<Fragment> fragments = fm.getFragments();
        Fragment homeFrag = null;
        if (null != fragments) {
            for (Fragment frag : fragments) {
                if (frag instanceof HomeFragment) {
                    homeFrag = frag; break;
                }
            }
        }
        if (homeFrag == null) {
            logger.error("no EntryFragment", null);
            return;
        }
        HomeFragment entryFrag = (HomeFragment) homeFrag;
        entryFrag.updateSideMessage();
    }
    @Override
    public final void onStart() {
        super.onStart();
        // ORs in the light-status-bar flag, which gives dark icons, and the
        // layout-behind-status-bar flag, while keeping any flags already set.
        final int mUIFlag = getWindow().getDecorView().getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        getWindow().getDecorView().setSystemUiVisibility(mUIFlag);
        final TabActivityDelegate delegate = tabActivityDelegate;
        if (delegate == null) {
            throw new IllegalStateException("Call getTabActivityDelegate() only when getTabDescriptor returns valid value!");
        }
        // Each tab icon is tinted with the selected color at the delegate's current position and
        // the unselected color elsewhere. The loop stops at the first missing tab.
        for (int i = 0; i < delegate.tabLayout.getTabCount(); i++) {
            final TabLayout.Tab tab = delegate.tabLayout.getTabAt(i);
            if (tab == null) {
                break;
            }
            final IconTitleView tabCustomView = (IconTitleView) tab.getCustomView();
            if (tabCustomView != null) {
                final TabActivityDelegate.TabsActivityAdapter config = delegate.tabDescriptor;
                final boolean selected = (i == delegate.selectedPosition);
                final int iconColor = selected ? config.getSelectedColor() : config.getUnselectedColor();
                tabCustomView.setIconColorFilter(iconColor);
            }
        }
        final SharedPreferences mainPrefs = getSharedPreferences("main", Context.MODE_PRIVATE);
        // The badge is shown until "has_entered_toolkit_fragment" is true. A missing preferences
        // object also counts as not entered.
        if (mainPrefs == null || !mainPrefs.getBoolean("has_entered_toolkit_fragment", false)) {
            setToolkitTabBadgeVisible(true);
        }
    }
}
