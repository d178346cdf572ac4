/*
 * Hosts the permission manager's three tabs (apps, sensitive permissions, special access) in a
 * ViewPager2 linked to a TabLayout. The page-change callback swaps title-bar menus: page 0 gets a
 * search item with its search listeners, while the other pages get an empty menu and are forced
 * into view mode. Leaving search mode clears the search text and passes null to the apps tab
 * through applyFilter. Back first exits search mode, then finishes through an interstitial ad. On
 * a fresh launch onCreate records in preferences that the screen was entered and when.
 */
package fancy.lib.permissionmanager.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.collection.LongSparseArray;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.callback.CallbackAdapter;

import ads.InterstitialAdHelper;

import ads.AdType;

import app.permission.ui.BaseActivity;

import callbacks.ActivityCallbacks;

import com.velvotra.core.AdsManager;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.permissionmanager.ui.persenter.PermissionManagerAppPresenter;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import permissionmanager.ui.PermissionAppFragment;
import permissionmanager.ui.PermissionLabelFragment;
import permissionmanager.ui.PermissionSpecialAccessFragment;

import java.util.ArrayList;

import logging.Logger2;

import app.ui.ActionClickListener2;

import app.ui.listener.ClickDispatcher;
import app.ui.listener.PermissionSearchListener;

import tabs.TabTitleStrategy;

public class PermissionManagerMainActivity extends BaseActivity<PermissionManagerAppPresenter> implements ActivityCallbacks {
    public static final Logger2 LOG = new Logger2("PermissionManagerMainActivity");
    /**
     * Positions 0, 1 and 2 map to the apps, label and special-access fragments; any other position
     * falls back to the apps fragment, though getItemCount keeps positions within 0 to 2.
     */
    public static final class MainPagerAdapter extends FragmentStateAdapter {
        @Override
        public final Fragment createFragment(int i) {
            if (i == 0) {
                return new PermissionAppFragment();
            }
            if (i == 1) {
                return new PermissionLabelFragment();
            }
            if (i != 2) {
                return new PermissionAppFragment();
            }
            return new PermissionSpecialAccessFragment();
        }

        @Override
        public final int getItemCount() {
            return 3;
        }

        public MainPagerAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }
    }
    public MainPagerAdapter pagerAdapter;
    // Only the apps tab offers search in the title bar
    public final ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public final void onPageSelected(int i) {
            // The search item and its listeners are rebuilt each time page 0 is selected, because
            // selecting another page replaces the menu list.
            if (i == 0) {
                PermissionManagerMainActivity permissionManagerMainActivity = PermissionManagerMainActivity.this;
                ArrayList<TitleBar.MenuItem2> arrayList = new ArrayList<>();
                arrayList.add(new TitleBar.MenuItem2(new TitleBar.IconHolder(R.drawable.th_ic_vector_search), new TitleBar.TextHolder(R.string.search), new CallbackAdapter(permissionManagerMainActivity, 28)));
                TitleBar.Configure configure = permissionManagerMainActivity.titleBar.getConfigure();
                TitleBar bar = permissionManagerMainActivity.titleBar;
                bar.menuItems = arrayList;
                bar.searchListener = new PermissionSearchListener(permissionManagerMainActivity);
                bar.searchActionListener = new ClickDispatcher(permissionManagerMainActivity, 0);
                // titleListener is declared after this field, but it is read only when a page is
                // selected, by which time construction has finished and it is set.
                bar.titleModeListener = permissionManagerMainActivity.titleListener;
                configure.apply();
                return;
            }
            PermissionManagerMainActivity activity = PermissionManagerMainActivity.this;
            // Other tabs get an empty menu and are forced back to view mode, so a search opened on
            // the apps tab does not stay open.
            ArrayList<TitleBar.MenuItem2> menuItems = new ArrayList<>();
            TitleBar.Configure configure = activity.titleBar.getConfigure();
            activity.titleBar.menuItems = menuItems;
            configure.apply();
            activity.titleBar.setTitleMode(TitleBar.TitleMode.View);
        }
    };
    public TitleBar titleBar;
    public final TitleBar.TitleModeListener titleListener = new TitleBar.TitleModeListener() {
        @Override
        public final void onTitleModeChanged(TitleBar.TitleMode titleMode) {
            if (titleMode == TitleBar.TitleMode.View) {
                // View mode clears the shown search text and passes null as the filter text to the
                // apps tab.
                PermissionManagerMainActivity.this.titleBar.setSearchText(null);
                PermissionManagerMainActivity.applyFilter(PermissionManagerMainActivity.this, null);
            } else if (titleMode == TitleBar.TitleMode.Search) {
                LOG.info("onTitle Mode changed to search");
            } else {
                // Any mode other than View or Search closes the screen.
                PermissionManagerMainActivity.this.finish();
            }
        }
    };
    public ViewPager2 viewPager;

    // Passes the search text to the first created apps tab, if any
    public static void applyFilter(PermissionManagerMainActivity permissionManagerMainActivity, String str) {
        PermissionAppFragment permissionAppFragment;
        // This map holds only fragments the adapter has already created. Until the apps tab
        // exists, the text is dropped.
        LongSparseArray<Fragment> fragmentArray = new LongSparseArray<>();
        for (Fragment created : permissionManagerMainActivity.getSupportFragmentManager().getFragments()) {
            // Keys are insertion positions 0, 1, 2 and so on, so valueAt walks the fragments in
            // fragment-manager order and the first apps fragment found is used.
            fragmentArray.put(fragmentArray.size(), created);
        }
        int size = fragmentArray.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                permissionAppFragment = null;
                break;
            }
            Fragment fragment = fragmentArray.valueAt(i);
            if (fragment instanceof PermissionAppFragment) {
                permissionAppFragment = (PermissionAppFragment) fragment;
                break;
            }
            i++;
        }
        if (permissionAppFragment != null) {
            permissionAppFragment.adapter.filterHelper.filter(str);
        }
    }

    @Override
    public final void finish() {
        // In both callbacks finishActivity does the real finish, so the screen closes even when no
        // ad can be shown.
        InterstitialAdHelper.showInterstitialAd(this, "I_PermissionManager", new InterstitialAdHelper.InterstitialAdCallback() {
            @Override
            public final void onAdClosed(Activity activity) {
                PermissionManagerMainActivity.this.finishActivity();
            }

            @Override
            public final void onAdFailedToShow(Activity activity, String str) {
                PermissionManagerMainActivity.this.finishActivity();
            }
        });
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_permission_manager_main);
        // Uses the same interstitial slot name as the exit ad in finish.
        AdsManager.getInstance().notifyAdShowed(AdType.Interstitial, "I_PermissionManager");
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        this.titleBar = titleBar;
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(getString(R.string.title_permission_manager));
        configure.setBackClickListener(new ActionClickListener2(this, 5));
        configure.apply();
        ViewPager2 viewPager = (ViewPager2) findViewById(R.id.vp_content);
        this.viewPager = viewPager;
        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(this);
        this.pagerAdapter = mainPagerAdapter;
        viewPager.setAdapter(mainPagerAdapter);
        // Paired with the unregister in onDestroy, where the same listener instance is removed.
        this.viewPager.registerOnPageChangeCallback(this.pageChangeListener);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tl_tabs);
        ArrayList arrayList = new ArrayList();
        arrayList.add(getString(R.string.apps));
        arrayList.add(getString(R.string.title_sensitive_permissions));
        arrayList.add(getString(R.string.text_permission_manager_special_access));
        // Tab titles follow the adapter's page order, so entry n labels page n.
        new TabLayoutMediator(tabLayout, this.viewPager, true, new TabTitleStrategy(arrayList)).attach();
        // With this activity as lifecycle owner, the callback is active only while the activity is
        // started.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                // Back first leaves search mode before closing the screen
                if (PermissionManagerMainActivity.this.titleBar.getTitleMode() == TitleBar.TitleMode.Search) {
                    PermissionManagerMainActivity.this.titleBar.setTitleMode(TitleBar.TitleMode.View);
                } else {
                    PermissionManagerMainActivity.this.finish();
                }
            }
        });
        // Only a fresh creation stores the entry flag and time; a restore after recreation, with a
        // saved bundle, does not.
        if (bundle == null) {
            SharedPreferences sharedPreferences = getSharedPreferences("permission_manager", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = null;
            SharedPreferences.Editor enteredEditor;
            // Each write fetches the same preferences file and skips the write if it or its editor
            // is null; apply saves in the background without blocking.
            if (sharedPreferences == null) {
                enteredEditor = null;
            } else {
                enteredEditor = sharedPreferences.edit();
            }
            if (enteredEditor != null) {
                enteredEditor.putBoolean("has_entered_permission_manager", true);
                enteredEditor.apply();
            }
            // Entry time is wall-clock milliseconds since the epoch, taken once just before it is
            // stored.
            long currentTimeMillis = System.currentTimeMillis();
            SharedPreferences sharedPreferences2 = getSharedPreferences("permission_manager", Context.MODE_PRIVATE);
            if (sharedPreferences2 != null) {
                editor = sharedPreferences2.edit();
            }
            if (editor != null) {
                editor.putLong("permission_manager_last_entry_time", currentTimeMillis);
                editor.apply();
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Unregistered before super.onDestroy so the pager no longer calls back into this activity
        // while it is torn down.
        this.viewPager.unregisterOnPageChangeCallback(this.pageChangeListener);
        super.onDestroy();
    }
}
