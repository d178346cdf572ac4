/*
 * Runs the app manager screen: a four-tab pager of app lists, each tab with its own sort type,
 * plus a search title bar and uninstall and backup buttons driven by one shared set of selected
 * package names. The bound presenter loads apps, sizes and last-used times and reports back
 * through the view callbacks. Those callbacks store results in uiState and push refreshes to every
 * tab fragment. The fragments get the list, the loading flags and the click listener through the
 * AppListHost getters. Backups show a progress dialog found by a fixed tag, which a result dialog
 * replaces when the backup ends. Uninstall and storage-access returns arrive in onActivityResult,
 * and finish shows an interstitial before the screen closes.
 */
package fancy.lib.appmanager.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.velvotra.core.AdsManager;
import com.applovin.impl.k8_2;
import com.applovin.impl.l8_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.welvelix.common.ui.dialog.AppDialogFragment;
import com.welvelix.common.ui.dialog.ProgressDialogFragment;
import com.welvelix.common.ui.view.TitleBar;

import applist.AppListAdapter;
import adapter.AppManagerPagerAdapter;
import ads.AdType;
import app.permission.ui.BaseActivity;
import app.callback.MultiActionCallback;
import app.callback.TaggedCallback;
import contract.IAppManagerPresenter;
import contract.IAppManagerView;
import app.handlers.ClickDispatcher;
import app.handlers.SecurityQuestionBackListener;
import dispatch.TitleClickDispatcher;
import appmanager.AppListFragment;
import handler.CheckPermissionsClickListener;
import format.JunkSizeFormatter;
import host.AppListHost;
import ads.InterstitialAdHelper;
import app.manager.ActionClickListener;
import app.manager.BackupApkClickListener;
import app.manager.MultiActionClickListener;
import app.manager.PackageOpenClickListener;
import app.manager.PackageSelectClickListener;
import app.manager.SearchTextListener;
import app.manager.TabSortListener;
import logging.Logger2;
import model.AppInfo;
import mvp.PresenterBinding;
import permission.PermissionManager;
import delegate.PresenterProvider;
import sheet.BottomSheetFragments;
import size.AppSizeCache;
import app.listeners.DispatchingCallback;
import ui.ContextView;
import utils.FileSizeFormatter;
import utils.ScreenUtils;

import fancy.lib.appmanager.ui.presenter.AppManagerPresenter;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * selectedApps is the one selection shared by all four tabs and both action buttons; after any
 * change to it, updateButtons must run so the buttons match.
 */
@PresenterBinding(AppManagerPresenter.class)
public class AppManagerActivity extends BaseActivity<IAppManagerPresenter> implements IAppManagerView, AppListHost, ContextView {
    public static final Logger2 LOG = new Logger2("AppManagerActivity");

    public TitleBar titleBar;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;

    public Button uninstallButton, backupButton;
    public View buttonsLayout;

    /**
     * Package names chosen for uninstall or backup; onCreate replaces it and resetSelection clears
     * it, and its size decides the uninstall label and whether the buttons are enabled.
     */
    public HashSet<String> selectedApps = new HashSet<>();

    public AppManagerPagerAdapter pagerAdapter;

    public PermissionManager actionBarHelper;

    /**
     * Bottom sheet with one app's details and per-app actions; every value it shows comes from the
     * argument keys that adapterListener fills, plus the size cache and the icon load.
     */
    public static class AppInfoDialogFragment extends BottomSheetFragments.Base<AppManagerActivity> {
        public static final int DEFAULT_INT = 0;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {

            // Arguments are read without a null check, so the sheet must always be created with
            // the bundle that adapterListener builds.
            Bundle args = getArguments();

            FragmentActivity mActivity = requireActivity();
            AppManagerActivity activity = (AppManagerActivity) mActivity;
            final String apkPackageName = args.getString("APP_PKG_NAME");
            final long mAppDate = args.getLong("APP_DATE");
            final String mAppName = args.getString("APP_NAME");
            final String mAppVersion = args.getString("APP_VERSION");
            final String installerApp = args.getString("INSTALLER_APP");
            // Used only as the image source for the icon load and as the key for the size cache
            // lookup.
            final AppInfo appInfo = new AppInfo(apkPackageName);

            View view = View.inflate(getActivity(), R.layout.sheet_app_info, null);
            ImageView iconView = (ImageView) view.findViewById(com.ironsource.sdk.mediation.R.id.iv_app_icon);
            TextView nameView = (TextView) view.findViewById(com.ironsource.sdk.mediation.R.id.tv_app_name);
            TextView packageNameView = (TextView) view.findViewById(R.id.tv_package_name);
            TextView sizeView = (TextView) view.findViewById(R.id.tv_app_size);
            TextView installDateView = (TextView) view.findViewById(R.id.tv_install_time);
            TextView newApp_version = (TextView) view.findViewById(com.ironsource.sdk.mediation.R.id.tv_app_version);
            ViewGroup installerLineViews = (ViewGroup) view.findViewById(R.id.v_line_installer);
            TextView installerView = (TextView) view.findViewById(R.id.tv_installer);

            com.bumptech.glide.Glide.with(mActivity).load(appInfo).into(iconView);

            nameView.setText(mAppName);
            packageNameView.setText(apkPackageName);

            // Install times before 01-01-2000 are shown as pre-installed
            DateFormat mDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            Date startAppDate = null;
            try {
                startAppDate = mDateFormat.parse("01-01-2000");
            } catch (ParseException ignored) {
            }

            // Both values are milliseconds, and the cutoff is midnight on 1 Jan 2000 in the device
            // time zone; an APP_DATE of 0, for example, is earlier and shows the pre-installed
            // text.
            if (mAppDate > startAppDate.getTime()) {
                installDateView.setText(JunkSizeFormatter.formatDateTime(mActivity, mAppDate));
            } else {
                installDateView.setText(getString(R.string.pre_installed));
            }

            newApp_version.setText(mAppVersion);

            long appSizeBytes = AppSizeCache.getInstance().getSize(appInfo.packageName);
            // A size of -2 takes the fallback branch, whose text depends on uiState.sizeLoading:
            // the need-permission text when it is true, the calculating text otherwise; any other
            // value is formatted as a byte size.
            if (appSizeBytes != -2) {
                sizeView.setText(FileSizeFormatter.formatSize(1, appSizeBytes));
            } else {
                if (activity.uiState.sizeLoading) {
                    sizeView.setText(R.string.need_permission);
                } else {
                    sizeView.setText(R.string.calculating);
                }
            }

            // The installer name comes from getInstallerPackageName and may be null; then the
            // whole installer row is hidden. Otherwise its app label is shown, or the raw package
            // name when no label is found.
            if (!TextUtils.isEmpty(installerApp)) {
                String appName = ScreenUtils.getAppLabel(mActivity, installerApp);
                if (!TextUtils.isEmpty(appName)) {
                    installerView.setText(appName);
                } else {
                    installerView.setText(installerApp);
                }
            } else {
                installerLineViews.setVisibility(View.GONE);
            }

            // Each action row gets its own listener bound to this sheet, the host activity and the
            // package name shown here.
            view.findViewById(R.id.v_backup_apk_row).setOnClickListener(
                    new BackupApkClickListener(this, activity, apkPackageName, 1));
            view.findViewById(R.id.v_show_detail_row).setOnClickListener(
                    new ActionClickListener(this, activity, apkPackageName, 1));
            view.findViewById(R.id.v_share_app_row).setOnClickListener(
                    new PackageSelectClickListener(this, activity, apkPackageName));
            view.findViewById(R.id.v_antivirus_row).setOnClickListener(
                    new MultiActionClickListener(this, activity, apkPackageName, 0));
            view.findViewById(R.id.v_check_permissions).setOnClickListener(
                    new CheckPermissionsClickListener(this, activity, mAppName, apkPackageName, 1));
            view.findViewById(R.id.v_uninstall).setOnClickListener(
                    new PackageOpenClickListener(this, activity, apkPackageName));

            Context context = requireContext();

            // Built with this fragment's theme, so the sheet uses the fragment's styling.
            BottomSheetDialog dialog = new BottomSheetDialog(context, getTheme());
            dialog.setContentView(view);

            BottomSheetBehavior bottomSheetBehavior = dialog.getBehavior();
            // Skipping the collapsed state and peeking at four fifths of the screen height opens
            // the sheet near full height; a 2000 px tall screen, for example, gives 2000 * 4 / 5 =
            // 1600 px.
            bottomSheetBehavior.setSkipCollapsed(true);
            bottomSheetBehavior.setFitToContents(true);

            int screenHeight = ScreenUtils.getScreenSize(context).y;
            int maxHeight = screenHeight * 4 / 5;
            bottomSheetBehavior.setPeekHeight(maxHeight);
            bottomSheetBehavior.setHalfExpandedRatio(0.8f);

            return dialog;
        }

        @Override
        public void onConfigurationChanged(Configuration newConfig) {
            // Repeats the height setup from onCreateDialog using the new screen height; without
            // it, the peek height would stay based on the screen size from before the rotation.
            super.onConfigurationChanged(newConfig);

            Context context = requireContext();

            int screenHeight = ScreenUtils.getScreenSize(context).y;
            BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
            BottomSheetBehavior bottomSheetBehavior = dialog.getBehavior();
            bottomSheetBehavior.setSkipCollapsed(true);
            bottomSheetBehavior.setFitToContents(true);
            int maxHeight = screenHeight * 4 / 5;
            bottomSheetBehavior.setPeekHeight(maxHeight);
            bottomSheetBehavior.setHalfExpandedRatio(0.8f);
        }
    }

    /**
     * Asks the user to confirm uninstalling the selected apps; the app count and the space that
     * would be freed both come from its arguments.
     */
    public static class UninstallConfirmDialogFragment extends AppDialogFragment.BaseDialog<AppManagerActivity> {
        public static final int DEFAULT_INT = 0;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {

            Bundle args = getArguments();
            if (getActivity() == null || args == null) {
                return createEmptyDialog();
            }

            int uninstallAppsCount = args.getInt("UNINSTALL_APPS_COUNT");
            long freeUpSpaceSize = args.getLong("FREE_UP_SPACE_SIZE");

            CharSequence message;
            // A size of 0 or less leaves out the freed-space sentence; when the sentence is
            // included, the joined text is parsed as HTML so any markup in those strings is
            // rendered.
            if (freeUpSpaceSize > 0) {
                String uninstallConfirmContent = getString(R.string.dialog_msg_uninstall_confirm, uninstallAppsCount);
                message = Html.fromHtml(uninstallConfirmContent + " " + getString(R.string.text_uninstall_will_free_up_space, FileSizeFormatter.formatSize(1, freeUpSpaceSize)));
            } else {
                message = getString(R.string.dialog_msg_uninstall_confirm, uninstallAppsCount);
            }

            AppDialogFragment.Builder builder = new AppDialogFragment.Builder(getActivity());
            builder.setTitle(R.string.uninstall);
            builder.message = message;
            // The positive button gets a listener built from this fragment and a selector value;
            // the cancel button has no listener.
            builder.setPositiveButton(R.string.uninstall, new k8_2(this, 5), true);
            builder.setNegativeButton(com.ironsource.sdk.mediation.R.string.cancel, null);

            AppManagerActivity activity = (AppManagerActivity) getActivity();
            // Draws the cancel button in the gray text color rather than the builder's default
            // negative color.
            int color = activity.getColor(R.color.th_text_gray);
            builder.useNegativeColor = true;
            builder.negativeColor = color;
            return builder.create();
        }
    }

    /**
     * Same layout as the uninstall confirmation, but for backing up the selected apps; it reads
     * only the count argument.
     */
    public static class BackupConfirmDialogFragment extends AppDialogFragment.BaseDialog<AppManagerActivity> {
        public static final int DEFAULT_INT = 0;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {

            Bundle args = getArguments();
            if (getActivity() == null || args == null) {
                return createEmptyDialog();
            }

            int backupAppsCount = args.getInt("BACKUP_APPS_COUNT");

            CharSequence message = getString(R.string.dialog_msg_backup_confirm, backupAppsCount);

            AppDialogFragment.Builder builder = new AppDialogFragment.Builder(getActivity());
            builder.setTitle(R.string.backup);
            builder.message = message;
            builder.setPositiveButton(R.string.backup, new k8_2(this, 4), true);
            builder.setNegativeButton(com.ironsource.sdk.mediation.R.string.cancel, null);

            AppManagerActivity activity = (AppManagerActivity) getActivity();
            int color = activity.getColor(R.color.th_text_gray);
            builder.useNegativeColor = true;
            builder.negativeColor = color;
            return builder.create();
        }
    }

    /**
     * Reports a finished backup with OK and Check buttons; onBackupFinished creates it with its
     * three arguments.
     */
    public static class BackupResultDialogFragment extends AppDialogFragment.BaseDialog<AppManagerActivity> {
        public static final int DEFAULT_INT = 0;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {

            Bundle args = getArguments();
            FragmentActivity activity = getActivity();
            if (args == null) {
                return createEmptyDialog();
            }

            boolean result = args.getBoolean("RESULT");
            int successCount = args.getInt("SUCCESS_COUNT");
            int totalCount = args.getInt("TOTAL_COUNT");

            View view = View.inflate(activity, R.layout.dialog_app_backup_result, null);
            TextView textView = view.findViewById(R.id.tv_backup_result);

            // A successful run shows how many apps were saved; a failed one shows the shortfall,
            // e.g. total 5 and success 3 shows 2 failed.
            if (result) {
                textView.setText(getString(R.string.backup_success_result, successCount));
            } else {
                textView.setText(getString(R.string.backup_failed_result, (totalCount - successCount)));
            }

            AppDialogFragment.Builder builder = new AppDialogFragment.Builder(getActivity());
            builder.setTitle(R.string.backup);
            builder.contentView = view;
            builder.setNegativeButton(com.ironsource.sdk.mediation.R.string.ok, null);

            AppManagerActivity act = (AppManagerActivity) getActivity();
            int color = act.getColor(R.color.th_text_gray);
            builder.useNegativeColor = true;
            builder.negativeColor = color;
            builder.setPositiveButton(R.string.check, new l8_2(this, 5), true);
            return builder.create();
        }
    }


    /**
     * A backup request held while storage access is being asked for: either a set of package names
     * for a batch or a single path; onActivityResult checks the set first.
     */
    public static final class PendingAction {
        public final Set<String> packageNames;
        public final String path;

        public PendingAction(String path, HashSet<String> packageNames) {
            this.packageNames = packageNames;
            this.path = path;
        }
    }

    /**
     * Read when the storage-manager screen returns with request code 1647; while it is null, that
     * return starts no backup.
     */
    public PendingAction pendingAction;

    /**
     * Stores the query on every tab fragment and re-runs each adapter's filter, so all four tabs
     * show the same search; titleBarListener passes null when search mode ends.
     */
    public static void applySearchFilter(AppManagerActivity ctx, String query) {
        for (AppListFragment f : ctx.pagerAdapter.getFragments()) {
            f.searchQuery = query;

            AppListAdapter ad = f.adapter;

            ad.new SearchFilter().filter(f.searchQuery);
        }
    }

    @Override
    public void uninstallApp(String pkgName) {
        // Opens the system uninstall screen for this package; request code 1 routes the return to
        // onActivityResult, which calls the presenter's onUninstallResult whatever the result
        // code.
        Uri packageUri = Uri.parse("package:" + pkgName);
        Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageUri);

        startActivityForResult(uninstallIntent, 1);
    }

    @Override
    public void shareText(String text) {
        // Sends the text through a plain send intent, with no chooser wrapped around it.
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(sendIntent);
    }

    /**
     * Loading flags and the loaded app list, given to the fragments through the AppListHost
     * getters below; within this class the flags change only in the start/stop last-used methods
     * and setSizeLoading.
     */
    public static final class UiState {
        public boolean lastUsedLoading;
        public boolean sizeLoading;

        public List<AppInfo> appList;
    }

    public final UiState uiState = new UiState();

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public List<AppInfo> getAppList() {
        return uiState.appList;
    }

    @Override
    public boolean isLastUsedLoading() {
        return uiState.lastUsedLoading;
    }

    @Override
    public boolean isSizeLoading() {
        return uiState.sizeLoading;
    }

    @Override
    public void refreshCurrentTab() {
        // Acts only when the selected tab already has a fragment; then it updates the buttons and
        // redraws the list in every other tab, leaving the current tab's adapter untouched.
        int pos = tabLayout.getSelectedTabPosition();
        AppListFragment frag = pagerAdapter.getFragment(pos);
        if (frag != null) {
            updateButtons();
            for (AppListFragment f : pagerAdapter.getFragments()) {
                if (f != frag) {
                    f.adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Shows or hides the action buttons for the newly selected tab: while uiState.sizeLoading is
     * true, the tabs sorted by type 2 and type 3 hide them, and otherwise they are always shown;
     * positions of 4 or more, and tabs with no fragment yet, are ignored.
     */
    public final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(final int position) {
            AppManagerPagerAdapter pa = pagerAdapter;

            if (position < 4 && pa.getFragment(position) != null) {
                if (uiState.sizeLoading) {
                    // Find the tabs with sort types 2 and 3; the first tab is used if none matches
                    int li = 0;
                    for (int i = 0; i < 4; ++i) {
                        if (AppManagerPagerAdapter.sortTypes[i] == 2) {
                            li = i;
                            break;
                        }
                    }

                    // If sortTypes were {0, 1, 2, 3}, for example, position 2 hides the buttons in
                    // this branch and position 3 in the next one; if no entry is 2, li stays 0 and
                    // the first tab hides them instead.
                    if (position == li) {
                        buttonsLayout.setVisibility(View.GONE);
                    } else {
                        li = 0;
                        for (int i = 0; i < 4; ++i) {
                            if (AppManagerPagerAdapter.sortTypes[i] == 3) {
                                li = i;
                                break;
                            }
                        }

                        if (position != li) {
                            buttonsLayout.setVisibility(View.VISIBLE);
                        } else {
                            buttonsLayout.setVisibility(View.GONE);
                        }
                    }
                } else {
                    buttonsLayout.setVisibility(View.VISIBLE);
                }

                // Runs on every page change that passes the check above, so the uninstall count
                // label and the enabled state stay current.
                updateButtons();
            }
        }
    };

    public final AppListAdapter.Listener adapterListener = new AppListAdapter.Listener() {
        @Override
        public void onAppClicked(AppListAdapter adapter, int position, AppInfo app) {
            // If the package can no longer be found, the error is logged and the sheet gets a null
            // version.
            String version = null;
            try {
                version = getPackageManager().getPackageInfo(app.packageName, 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                LOG.error(null, e);
            }
            AppInfoDialogFragment dialogFragment = new AppInfoDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("APP_PKG_NAME", app.packageName);
            // The sheet treats app.value as an install time in milliseconds and compares it
            // against its year-2000 cutoff.
            bundle.putLong("APP_DATE", app.value);
            bundle.putString("APP_NAME", app.label);
            bundle.putString("APP_VERSION", version);
            // May be null, which makes the sheet hide its installer row.
            bundle.putString("INSTALLER_APP", getPackageManager().getInstallerPackageName(app.packageName));
            dialogFragment.setArguments(bundle);
            dialogFragment.showSafely(AppManagerActivity.this, "AppInfoDialogFragment");
        }
    };

    @Override
    public AppListAdapter.Listener getAdapterListener() {
        return adapterListener;
    }

    public final String[] storagePermissions = { "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE" };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PresenterProvider<IAppManagerPresenter> pp = presenterHolder;

        // Request code 1 is the uninstall screen started by uninstallApp.
        if (requestCode == 1) {
            pp.getPresenter().onUninstallResult();
        } else if (requestCode == 1647) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    if (pendingAction != null) {
                        // A non-null package set starts a batch backup of selectedApps; the single
                        // path is used only when no set is stored and the path is not empty.
                        if (pendingAction.packageNames != null) {
                            pp.getPresenter().backupApks(selectedApps);
                        } else if (!TextUtils.isEmpty(pendingAction.path)) {
                            pp.getPresenter().backupApk(pendingAction.path);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        TitleBar tb = titleBar;
        TitleBar.TitleMode om = tb.getTitleMode();

        // In search mode, back only returns the title bar to view mode instead of leaving the
        // screen.
        if (om == TitleBar.TitleMode.Search) {
            tb.setTitleMode(TitleBar.TitleMode.View);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_manager);

        // Uses the same placement key that finish later passes when showing the interstitial.
        AdsManager.getInstance().notifyAdShowed(AdType.Interstitial, "I_AppManager");

        long current = System.currentTimeMillis();
        // Records the time of entering this screen in the private app_manager preferences; the
        // null checks only skip the write.
        SharedPreferences preferences = this.getSharedPreferences("app_manager", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences == null ? null : preferences.edit();
        if (editor != null) {
            editor.putLong("last_enter_app_manager_time", current);
            editor.apply();
        }

        actionBarHelper = new PermissionManager(this, R.string.title_app_manager);
        // Started here and stopped in onDestroy.
        actionBarHelper.start();

        selectedApps = new HashSet<>();

        List<TitleBar.MenuItem2> titleMenuItems1 = new ArrayList<>();

        // Two title bar items, one with the manage-backup icon and one for search; each callback
        // gets this activity and a selector value.
        TitleBar.MenuItem2 btm4 = new TitleBar.MenuItem2(new TitleBar.IconHolder(R.drawable.ic_vector_manage_backup), new TitleBar.TextHolder(com.ironsource.sdk.mediation.R.string.settings), new MultiActionCallback(this, 0x17));
        TitleBar.MenuItem2 btm2 = new TitleBar.MenuItem2(new TitleBar.IconHolder(R.drawable.th_ic_vector_search), new TitleBar.TextHolder(R.string.search), new TaggedCallback(this, 15));

        titleMenuItems1.add(btm4);
        titleMenuItems1.add(btm2);


        TitleBar titleBar = findViewById(com.ironsource.sdk.mediation.R.id.title_bar);
        this.titleBar = titleBar;
        TitleBar.Configure conf = titleBar.getConfigure();

        conf.setTitle(R.string.title_app_manager);

        TitleBar tb = conf.titleBar;
        tb.menuItems = titleMenuItems1;
        // Search text changes, search actions and back clicks each go to their own listener;
        // titleBarListener reacts to switches between title modes.
        tb.searchListener = new SearchTextListener(this);
        tb.searchActionListener = new ClickDispatcher(this, 0x11);
        conf.setBackClickListener(new TitleClickDispatcher(this, 11));
        tb.titleModeListener = titleBarListener;
        conf.apply();

        ViewPager2 vp = findViewById(R.id.vp_content);
        viewPager = vp;
        // A limit of 4 covers all four tabs, so the pages next to the current one are created and
        // kept rather than destroyed on swipe.
        vp.setOffscreenPageLimit(4);

        AppManagerPagerAdapter adapter = new AppManagerPagerAdapter(this);
        pagerAdapter = adapter;
        vp.setAdapter(adapter);

        TabLayout tl = findViewById(R.id.tl_tabs);
        this.tabLayout = tl;
        tl.addOnTabSelectedListener(new TabSortListener(this));

        // The mediator creates the tabs from the adapter, so it must be attached before the loop
        // below fetches them with getTabAt.
        TabLayoutMediator tma = new TabLayoutMediator(tl, vp, true, new DispatchingCallback(21));
        tma.attach();

        // Each of the four tabs gets a custom view with its title and a sort arrow, ascending for
        // sort type 0 and descending otherwise; only the first tab starts fully opaque, and the
        // rest are dimmed to half alpha.
        for (int i = 0; i < 4; ++i) {
            TabLayout.Tab stab = tl.getTabAt(i);
            if (stab != null) {
                View customView = LayoutInflater.from(stab.view.getContext()).inflate(R.layout.tab_layout_item_app_manager, stab.view, false);
                stab.setCustomView(customView);

                String name;

                if (i == 0) {
                    name = getString(R.string.name);
                } else if (i == 1) {
                    name = getString(R.string.installation);
                } else if (i == 2) {
                    name = getString(R.string.size);
                } else {
                    name = getString(R.string.last_used);
                }

                ((TextView) customView.findViewById(R.id.tv_title)).setText(name);

                int or = AppManagerPagerAdapter.sortTypes[i] == 0 ? R.drawable.ic_vector_sort_asc : R.drawable.ic_vector_sort_desc;
                ((ImageView) customView.findViewById(R.id.iv_sort)).setImageResource(or);
                if (i == 0) {
                    customView.setAlpha(1.0f);
                } else {
                    customView.setAlpha(0.5f);
                }
            }
        }

        // Registered once the tabs exist, and unregistered in onDestroy.
        vp.registerOnPageChangeCallback(pageChangeCallback);

        buttonsLayout = findViewById(R.id.ll_buttons);

        uninstallButton = findViewById(R.id.btn_uninstall);
        uninstallButton.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.b_2(this, 12));
        // Both buttons start disabled; updateButtons enables them once something is selected.
        uninstallButton.setEnabled(false);

        backupButton = findViewById(R.id.btn_backup);
        backupButton.setOnClickListener(new SecurityQuestionBackListener(this, 16));
        backupButton.setEnabled(false);

        // Clears the selection and has each tab reload before the presenter starts loading apps;
        // onAppListLoaded runs resetSelection again once the loaded list arrives.
        resetSelection();
        IAppManagerPresenter presenter = presenterHolder.getPresenter();
        presenter.loadApps();
    }

    /**
     * Sets both buttons from selectedApps: with 3 selected, for example, the uninstall label shows
     * the count 3 and both buttons are enabled; with none, or a null set, the plain label shows
     * and both are disabled.
     */
    public void updateButtons() {
        HashSet<String> selected = selectedApps;
        if (selected != null && selected.size() > 0) {
            uninstallButton.setText(getString(R.string.uninstall_with_count, selectedApps.size()));
            uninstallButton.setEnabled(true);
            backupButton.setEnabled(true);
        } else {
            uninstallButton.setText(getString(R.string.uninstall));
            uninstallButton.setEnabled(false);
            backupButton.setEnabled(false);
        }
    }

    @Override
    public void onDestroy() {
        // Stops the helper and removes the page callback before the base class teardown runs.
        actionBarHelper.stop();
        viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        super.onDestroy();
    }

    /**
     * Drops every selection, refreshes the buttons, then asks each tab fragment to reload its data
     * from this activity.
     */
    public void resetSelection() {
        selectedApps.clear();
        updateButtons();
        for (AppListFragment frag : pagerAdapter.getFragments()) {
            frag.loadAppsFromActivity();
        }
    }

    @Override
    public void onAppListLoaded(List<AppInfo> appList) {
        // Stored before resetSelection so that getAppList already returns the new list when the
        // tabs reload.
        uiState.appList = appList;
        resetSelection();
    }

    @Override
    public void onSizeLoadCompleted() {
        // Tabs whose orderType is 2 get updateAppList with a new copy of their list, or an empty
        // list when theirs is null; every other tab only redraws its rows.
        for (AppListFragment f : pagerAdapter.getFragments()) {
            AppListFragment.LOG.debug("==> notifyLoadAppSizeCompleted");

            if (f.orderType == 2) {
                f.updateAppList(f.appList == null ? new ArrayList<>() : new ArrayList<>(f.appList));
            } else {
                f.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onLastUsedTimeLoaded() {
        // Same pattern as onSizeLoadCompleted, applied to tabs whose orderType is 3.
        for (AppListFragment f : pagerAdapter.getFragments()) {
            AppListFragment.LOG.debug("==> showLoadAppLastUsedTimeCompleted");

            if (f.orderType == 3) {
                f.updateAppList(f.appList == null ? new ArrayList<>() : new ArrayList<>(f.appList));
            } else {
                f.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void startLastUsedLoading() {
        // The flag is set before refreshFragments so the refreshed tabs already see the new state;
        // stopLastUsedLoading follows the same order.
        uiState.lastUsedLoading = true;
        AppManagerPagerAdapter fma = pagerAdapter;
        fma.refreshFragments();
    }

    @Override
    public void stopLastUsedLoading() {
        uiState.lastUsedLoading = false;
        AppManagerPagerAdapter fma = pagerAdapter;
        fma.refreshFragments();
    }

    @Override
    public void stopSizeLoading() {
        setSizeLoading(false);
    }

    @Override
    public void onShowAllSizes() {
        setSizeLoading(true);
    }

    /**
     * onShowAllSizes sets the flag and stopSizeLoading clears it. Each change is followed by
     * refreshGrantState on every tab, and the flag also decides button visibility on page change
     * and the sheet's size fallback text.
     */
    public void setSizeLoading(boolean loading) {
        uiState.sizeLoading = loading;

        for (AppListFragment f : pagerAdapter.getFragments()) {
            f.refreshGrantState();
        }
    }

    @Override
    public void onBackupFinished(int successCount, int totalCount, boolean isSuccess) {
        // The progress dialog is found by the tag that showBackupProgress set. An
        // AppDialogFragment is closed with dismissSafely and any other dialog fragment with a
        // plain dismiss, with exceptions ignored; the result dialog is shown even when no progress
        // dialog is found.
        DialogFragment fragment = (DialogFragment) getSupportFragmentManager().findFragmentByTag("backup_apk_progress_dialog");

        if (fragment != null) {
            boolean dism = true;
            if (fragment instanceof AppDialogFragment) {
                dism = false;
                AppDialogFragment df = (AppDialogFragment) fragment;
                df.dismissSafely(this);
            }

            if (dism) {
                try {
                    fragment.dismiss();
                } catch (Exception e) {
                }
            }
        }

        BackupResultDialogFragment dialogFragment = new BackupResultDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("RESULT", isSuccess);
        bundle.putInt("SUCCESS_COUNT", successCount);
        bundle.putInt("TOTAL_COUNT", totalCount);
        String tag = "backup_apk_result_dialog";
        dialogFragment.setArguments(bundle);
        dialogFragment.showSafely(this, tag);
    }

    @Override
    public void showBackupProgress(int totalCount, String packageName) {
        // For a batch the message starts at item 1, e.g. 1 of 4; a single app gets the one-app
        // message instead.
        String message = totalCount > 1 ? getString(R.string.backing_up_apps_progress, 1, totalCount) : getString(R.string.backing_up_one_app);
        getApplicationContext();

        ProgressDialogFragment.Parameter parameter = new ProgressDialogFragment.Parameter();
        parameter.message = message;
        // The dialog cannot be cancelled and carries the package name as its id;
        // updateBackupProgress and onBackupFinished look it up by this tag, so this call must come
        // first.
        parameter.cancelable = false;
        parameter.id = packageName;
        ProgressDialogFragment fragment = new ProgressDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("parameter", parameter);
        fragment.setArguments(bundle);
        fragment.callback = null;
        fragment.showSafely(this, "backup_apk_progress_dialog");
    }

    @Override
    public void updateBackupProgress(int currentCount, int totalCount) {
        DialogFragment f = (DialogFragment) getSupportFragmentManager().findFragmentByTag("backup_apk_progress_dialog");
        // Returns quietly when no progress dialog with that tag is showing.
        if (!(f instanceof ProgressDialogFragment)) {
            return;
        }

        ProgressDialogFragment pdf = (ProgressDialogFragment) f;
        // Both the dialog's stored parameter message and its visible text are updated, e.g.
        // current 2 of total 4; for a single app the message stays the one-app text.
        String msg = totalCount > 1 ? getString(R.string.backing_up_apps_progress, currentCount, totalCount) : getString(R.string.backing_up_one_app);

        pdf.parameter.message = msg;
        pdf.messageTextView.setText(msg);
    }

    @Override
    public void finish() {
        // The screen closes only through finishActivity, which is called after the interstitial
        // closes or fails to show; this method never closes the screen directly.
        InterstitialAdHelper.show(this, "I_AppManager", new InterstitialAdHelper.InterstitialAdCallback() {

            @Override
            public void onAdClosed(Activity activity) {
                finishActivity();
            }

            @Override
            public void onAdShowFailed(Activity activity, String p2) {
                finishActivity();
            }
        });
    }

    /**
     * View mode clears the search text and removes the filter from every tab; Search mode only
     * logs; any other mode closes the screen through finish.
     */
    public final TitleBar.TitleModeListener titleBarListener = new TitleBar.TitleModeListener() {

        @Override
        public void onTitleModeChanged(TitleBar.TitleMode newMode) {
            TitleBar.TitleMode target = TitleBar.TitleMode.View;
            if (newMode == target) {
                TitleBar tb = titleBar;
                tb.setSearchText(null);
                applySearchFilter(AppManagerActivity.this, null);

            } else if (newMode == TitleBar.TitleMode.Search) {
                LOG.debug("onTitle Mode changed to search");
            } else {
                finish();
            }
        }
    };
}
