/*
 * Main app-lock screen: a secured window, a title bar with a settings item, and a two-tab pager
 * for the app list and the advanced options. Each onStart picks one guide dialog in a fixed order.
 * If config 8 is off, it shows usage-access. Otherwise, if config 1 is on, it turns on the
 * toolbar. Otherwise it shows the float-window prompt on the first start and posts a delayed task
 * on later starts. The usage-access dialog records in the "app_lock" preferences that it was
 * shown, and that decides whether its next showing offers a "not now" button. The main-thread
 * handler's pending work is dropped in onDestroy.
 */
package fancy.lib.applock.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.callback.TaggedCallback;

import com.applovin.impl.l8_2;
import com.google.android.material.tabs.TabLayout;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.view.TitleBar;

import com.welvelix.common.ui.dialog.ThinkDialogFragment.ThinkDialogBuilder;

import compat.ColorUtils;

import app.core.FeatureGates;

import app.dialog.DialogClickListener;

import app.permissionguide.dispatch.BackgroundTaskRunner;

import fancy.lib.application.ApplicationDelegateManager;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import app.handlers.ClickListener;

import java.util.ArrayList;
import java.util.List;

import callbacks.ActivityCallbacks;

import app.applock.listener.AppLockMainDialogListener;

import logging.Logger2;

import model.AppInfo;

import mvp.BasePresenter;

import service.ServiceLauncher;

import toolbarconfig.ToolbarStatus;

import toolbar.ToolbarToggleHelper;

import app.applock.ui.AppLockAdvancedFragment;
import app.applock.ui.AppLockAppListFragment;

public class AppLockMainActivity extends AppLockBaseActivity<BasePresenter>
        implements ActivityCallbacks {
    public static final Logger2 LOG = Logger2.create(AppLockMainActivity.class);
    public TitleBar titleBar;
    /**
     * True until the first onStart that reaches the final branch; it separates the first showing
     * of the float-window prompt from later returns to the screen.
     */
    public boolean firstStart = true;
    /**
     * Bound to the main looper so the delayed task from onStart runs on the UI thread; emptied in
     * onDestroy.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void onBackPressed() {
        // While searching, back returns the title bar to View mode instead of leaving the screen.
        if (titleBar.getTitleMode() == TitleBar.TitleMode.Search) {
            titleBar.setTitleMode(TitleBar.TitleMode.View);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE: keep the window content out of screenshots and recents
        getWindow().addFlags(8192);
        setContentView(R.layout.activity_applock_main);

        List<TitleBar.MenuItem2> menuItems = new ArrayList<>();
        menuItems.add(new TitleBar.MenuItem2(new TitleBar.IconHolder(R.drawable.ic_vector_setting),
                new TitleBar.TextHolder(com.ironsource.sdk.mediation.R.string.settings),
                new TaggedCallback(this, 14)));

        titleBar = findViewById(com.ironsource.sdk.mediation.R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_app_lock);
        titleBar.menuItems = menuItems;
        configure.setBackClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.c_2(this, 7));
        configure.apply();

        ViewPager vpContent = findViewById(R.id.vp_content);
        // A limit of 3 is more than the 2 pages, so both tab fragments stay alive while swiping.
        vpContent.setOffscreenPageLimit(3);
        AppPagerAdapter adapter = new AppPagerAdapter(getSupportFragmentManager());
        vpContent.setAdapter(adapter);

        TabLayout tab = findViewById(R.id.tl_tabs);
        // The tabs take their labels from getPageTitle and follow the pager's position.
        tab.setupWithViewPager(vpContent);
    }

    @Override
    public final void onDestroy() {
        // A null token removes every pending callback, including the one-second task posted in
        // onStart, so it cannot run after destroy.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Any usage-access dialog left from an earlier start is dismissed first, so the checks
        // below decide afresh, for example after the user returns from granting access.
        dismissDialogFragment("GrantUsageAccessDialogFragment");

        // The three branches are exclusive and checked in order, so the toolbar and float-window
        // paths run only when config 8 is on.
        if (!FeatureGates.isConfig8On(this)) {
            boolean hasShownDialog = false;
            SharedPreferences preferences =
                    getSharedPreferences("app_lock",
                            Context.MODE_PRIVATE);

            // With no preferences, hasShownDialog stays false and the dialog offers no negative
            // button.
            if (preferences != null) {
                hasShownDialog =
                        preferences
                                .getBoolean("has_shown_usage_access_guide", false);
            }

            GrantUsageAccessDialogFragment grantUsageDialog = new GrantUsageAccessDialogFragment();
            // Not cancelable, so back or an outside tap cannot dismiss it.
            grantUsageDialog.setCancelable(false);

            Bundle bundle = new Bundle();
            // The first time, the stored flag is false and only OK appears. The dialog's own
            // onStart then stores true, so on the next start it also offers "not now".
            bundle.putBoolean("show_negative_button", hasShownDialog);
            grantUsageDialog.setArguments(bundle);
            grantUsageDialog.showSafely(this, "GrantUsageAccessDialogFragment");
        } else if (FeatureGates.isConfig1On(this)) {
            // Runs only while the toolbar is off: it enables it, copies the launch target from the
            // application delegate onto the ServiceLauncher singleton, and then shows the
            // confirmation dialog.
            if (!ToolbarStatus.isEnabled(this)) {
                ToolbarToggleHelper toggleHelper = ToolbarToggleHelper.getInstance(this);
                toggleHelper.enable();

                ServiceLauncher.getInstance(this).launchTarget =
                        ApplicationDelegateManager.instance.delegate.launchTarget;

                ToolbarStartedDialogFragment dialogFragment1 =
                        new ToolbarStartedDialogFragment();
                dialogFragment1.setCancelable(false);
                dialogFragment1.showSafely(this, "ToolbarStartedDialogFragment");
            }
        } else {
            if (firstStart) {
                dismissDialogFragment("GrantFloatWindowDialogFragment");

                // The tag lookup keeps a second float-window prompt from stacking on one that is
                // still attached.
                if (!FeatureGates.isConfig1On(this) && getSupportFragmentManager().findFragmentByTag("GrantFloatWindowDialogFragment") == null) {
                    new GrantFloatWindowDialogFragment().showSafely(this, "GrantFloatWindowDialogFragment");
                }
                // Cleared after the first pass, so later starts take the delayed-task path below.
                firstStart = false;
            } else {
                // Later starts post the task with a 1000 ms delay on the main handler; onDestroy
                // cancels it if the activity goes first.
                handler.postDelayed(new BackgroundTaskRunner(this, 13), 1000);
            }
        }
    }

    /**
     * Fixed two-page adapter; page 0 is the app list and page 1 the advanced options.
     */
    public final class AppPagerAdapter extends FragmentPagerAdapter {
        public AppPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public final Fragment getItem(int position) {
            // Any position other than 0 gets the advanced fragment, which is right because
            // getCount is 2.
            return position == 0 ? new AppLockAppListFragment() : new AppLockAdvancedFragment();
        }

        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public final int getCount() {
            return 2;
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            Context context = AppLockMainActivity.this;
            if (position == 0) {
                return context.getString(R.string.app);
            } else if (position == 1) {
                return context.getString(R.string.advanced);
            }
            // Positions outside 0 and 1 get no title.
            return null;
        }

        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            // The base FragmentPagerAdapter reuses a fragment already in the FragmentManager under
            // that page's tag, so after a restore this can be an existing instance rather than one
            // from getItem.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);

            if (position == 0) {
                AppLockAppListFragment appListFragment = (AppLockAppListFragment) fragment;
            }
            return fragment;
        }
    }

    public static class GrantFloatWindowDialogFragment
            extends ThinkDialogFragment.ActivityDialogFragment<AppLockMainActivity> {

        public static final int DEFAULT_CODE = 0;

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            // Inflated with a null parent, so the dialog builder, not a view group, owns the
            // layout.
            View contentView =
                    View.inflate(
                            getContext(), R.layout.dialog_common_tip,
                            null);

            ImageView ivTip = (ImageView) contentView.findViewById(R.id.iv_tip);
            ivTip.setImageResource(R.drawable.img_vector_attention);

            ImageView appIcon = (ImageView) contentView.findViewById(com.ironsource.sdk.mediation.R.id.iv_app_icon);
            // The shared tip layout has an app icon slot that this prompt hides.
            appIcon.setVisibility(View.GONE);

            TextView tvDesc = (TextView) contentView.findViewById(R.id.tv_desc);
            tvDesc.setText(R.string.dialog_msg_applock_grant_permission);

            Button btnNegative = (Button) contentView.findViewById(R.id.btn_negative);
            btnNegative.setText(R.string.not_now);
            btnNegative.setOnClickListener(new ClickListener(this, 14));

            Button btnPositive = (Button) contentView.findViewById(R.id.btn_positive);
            btnPositive.setText(R.string.th_continue);
            btnPositive.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.b_2(this, 8));

            ThinkDialogBuilder builder = new ThinkDialogBuilder(getContext());
            builder.titleVisibility = 8;
            builder.customView = contentView;
            return builder.create();
        }
    }

    /**
     * Per-app action dialog: it needs a "packageName" argument and lists two actions, with the
     * app's icon and label as the header.
     */
    public static class AppItemDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<AppLockMainActivity> {

        public static final int DEFAULT_CODE = 0;

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            String[] choices =
                    new String[]{
                            getString(R.string.item_title_do_not_lock_app),
                            getString(R.string.launch)
                    };

            // getArguments must carry "packageName"; the dialog has no other way to learn the app.
            String packageName = getArguments().getString("packageName");
            AppInfo appInfo = new AppInfo(packageName);

            Drawable icon = null;
            try {
                icon = ((AppLockMainActivity) getActivity()).getPackageManager().getApplicationIcon(packageName);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            ThinkDialogBuilder builder = new ThinkDialogBuilder(getContext());
            builder.icon = icon;
            // The label is loaded before it is read into the title.
            appInfo.loadLabel(getActivity());
            builder.title = appInfo.label;
            // Choice index 0 means do-not-lock and 1 means launch; the listener also receives the
            // package name and AppInfo.
            builder.setItems(choices, new AppLockMainDialogListener(this, packageName, appInfo));
            return builder.create();
        }
    }

    public static class GrantUsageAccessDialogFragment
            extends ThinkDialogFragment.ActivityDialogFragment<AppLockMainActivity> {

        public static final int DEFAULT_CODE = 0;

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            // Defaults to true when the argument is absent, so a dialog created without arguments
            // shows both buttons.
            boolean showNegativeButton = getArguments().getBoolean("show_negative_button", true);

            ThinkDialogBuilder builder = new ThinkDialogBuilder(getContext());
            builder.setTitle(R.string.dialog_title_applock_grant_usage_access);
            builder.setMessage(R.string.dialog_msg_applock_grant_usage_access);
            builder.setPositiveButton(
                    com.ironsource.sdk.mediation.R.string.ok,
                    new l8_2(this, 4), true);
            // The negative button is added only when the activity passed true, which happens once
            // the guide has been shown before.
            if (showNegativeButton) {
                builder.setNegativeButton(R.string.not_now,
                        new com.facebook.login.e_2(this, 1));
            }

            return builder.create();
        }

        @Override
        public final void onStart() {
            super.onStart();

            Context context = this.getContext();
            if (context != null) {
                AlertDialog alertDialog = (AlertDialog) this.getDialog();
                // -2 is DialogInterface.BUTTON_NEGATIVE; its text is recolored gray so the option
                // looks secondary.
                Button button = alertDialog.getButton(-2);
                int colorGray = ColorUtils.getColor(context, R.color.th_text_gray);
                button.setTextColor(colorGray);
            }

            // Each time the dialog starts, it records that the guide was shown;
            // AppLockMainActivity reads this flag on its next onStart.
            SharedPreferences preferences = this.getContext()
                    .getSharedPreferences("app_lock",
                            Context.MODE_PRIVATE);

            SharedPreferences.Editor editor = null;
            if (preferences == null) {
                editor = null;
            } else {
                editor = preferences.edit();
            }

            if (editor != null) {
                editor.putBoolean("has_shown_usage_access_guide", true);
                editor.apply();
            }
        }
    }

    /**
     * Confirms that the toolbar was switched on; it has a single OK button and is shown
     * non-cancelable by the activity.
     */
    public static class ToolbarStartedDialogFragment
            extends ThinkDialogFragment.ActivityDialogFragment<AppLockMainActivity> {

        public static final int DEFAULT_CODE = 0;

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            ThinkDialogBuilder builder = new ThinkDialogBuilder(getContext());
            builder.setTitle(R.string.dialog_title_toolbar_started_in_applock);
            builder.setMessage(R.string.dialog_content_toolbar_started_in_applock);
            builder.setPositiveButton(
                    com.ironsource.sdk.mediation.R.string.ok,
                    new DialogClickListener(this, 4), true);

            return builder.create();
        }
    }
}
