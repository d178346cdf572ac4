/*
 * Lists junk notifications and lets the user open or inspect them, switching between an
 * enable-access view, an empty view and a data list. Lists arrive through showNotifications and
 * the loading animation through showLoadingState. Once showLoadingState sets graffitiShown, later
 * lists are dropped and back presses stop closing the screen. Shared preferences under
 * "notification_clean" keep the guide flag, the open-success row flag and the has-entered flag
 * between launches. Leaving goes through finish(), which shows an interstitial only after a
 * non-empty list has been shown; onActivityResult starts a rescan behind a progress dialog for
 * request code 101.
 */
package fancy.lib.telsara.ui.activity;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotra.core.AdsManager;
import com.bumptech.glide.Glide;
import com.ironsource.gx_2;
import com.ironsource.qx_2;
import com.welvelix.common.ui.dialog.ProgressDialogFragment;
import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;

import app.actions.ActionRunnable;
import app.actions.ClickActionListener;

import adapter.JunkNotificationAdapter;
import adapter.SwipeCallback;

import callbacks.ActivityCallbacks;

import ads.AdType;

import app.permission.ui.BaseInterstitialActivity;

import app.callback.CallbackAdapter;
import app.callback.DispatchCallback;

import app.telsara.ActionClickListener;
import app.telsara.MultiPurposeClickListener;
import app.telsara.TelsaRaProviderSupplier;

import config.NotificationAccessHelper;
import cleanconfig.NotificationCleanConfigManager;

import app.ui.telsara.JunkNotificationListView;
import app.ui.telsara.TelsaRaView;

import app.core.FeatureGates;

import app.handlers.ActionClickListener2;
import app.handlers.ClickListener;

import android.util.Pair;

import ads.InterstitialAdHelper;

import logging.Logger2;

import nativead.NativeAdHolder;

import mvp.PresenterBinding;

import format.JunkSizeFormatter;

import sheet.OpenNotificationListener;
import com.welvelix.common.ui.dialog.BaseDialogFragment;

import app.core2.TaskDispatcher;


import util.JunkNotificationScanTask;
import utils.ScreenUtils;

import fancy.lib.telsara.model.JunkNotificationInfo;
import fancy.lib.telsara.ui.presenter.TelsaRaMainPresenter;
import fancy.lib.telsara.ui.view.GraffitiView;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

@PresenterBinding(TelsaRaMainPresenter.class)
public class TelsaRaMainActivity extends BaseInterstitialActivity<TelsaRaView> implements JunkNotificationListView, ActivityCallbacks {

    public static final Logger2 LOG6 = new Logger2("TelsaRaMainActivity");

    public RelativeLayout successLayout;
    public TextView successText;
    public ImageView okIcon;
    public final Handler mainHandler2 = new Handler(Looper.getMainLooper());
    /**
     * Native ad holder for placement "N_TR_TelsaRa", passed to showFragmentWithDelay in
     * onDelayedResume.
     */
    public final NativeAdHolder nativeAdHolder = new NativeAdHolder("N_TR_TelsaRa");

    public ThinkRecyclerView recyclerView;
    public JunkNotificationAdapter junkAdapter;
    public Pair adHelper;
    public View emptyView, enableView, dataView;
    public View grantUsageView;
    public GraffitiView graffitiView;
    /**
     * Set by showLoadingState. While it is true, showNotifications ignores new lists and the back
     * callback does nothing. Nothing in this class sets it back to false.
     */
    public boolean graffitiShown = false;
    /**
     * Becomes true the first time showNotifications gets a non-empty list while access is granted,
     * and is not reset here. finish() uses it to decide whether to show the I_NotificationCleaner
     * interstitial.
     */
    public boolean hasJunkNotifications;

    @Override
    public String getTaskResultAdPlacement() {
        return "I_TRB_TelsaRa";
    }


    @Override
    public String getFinishAdPlacement() {
        return "I_TRA_TelsaRa";
    }

    /**
     * Rebuilds the title bar with a single settings menu item. onStart calls it on each start
     * while the isConfig5On gate is on, replacing the menu-less setup made in onCreate.
     */
    public void setupTitleBar() {
        TitleBar titleBar = findViewById(R.id.title_bar);
        List<TitleBar.MenuItem2> menuItems = new ArrayList<>();
        menuItems.add(
                new TitleBar.MenuItem2(
                        new TitleBar.IconHolder(R.drawable.ic_vector_setting),
                        new TitleBar.TextHolder(R.string.settings),
                        new CallbackAdapter(this, 26)
                ));
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_notification_clean);
        configure.setBackClickListener(new ClickListener(this, 28));
        configure.titleBar.menuItems = menuItems;
        configure.apply();

    }

    public final JunkNotificationAdapter.AdapterListener adapterListener =
            new JunkNotificationAdapter.AdapterListener() {
            };

    /**
     * Handles a tap on a list row. A uid of -1 is the row governed by show_open_success_in_list:
     * tapping it stores false there and turns the row off in the adapter, so later lists omit it
     * until handleOpenSuccessIntent sets the flag again. Any other uid shows the item through the
     * view, then tries to reopen the source notification.
     */
    public void onJunkNotificationClicked(JunkNotificationInfo item) {
        if (item.uid == -1) {
            SharedPreferences sharedPreferences = getSharedPreferences("notification_clean", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
            if (editor != null) {
                editor.putBoolean("show_open_success_in_list", false);
                editor.apply();
            }
            junkAdapter.setShowOpenSuccess(false);
        } else {
            ((TelsaRaView) presenterHolder.getPresenter()).showNotificationItem(item);
            NotificationCleanConfigManager configManager = NotificationCleanConfigManager.getInstance(this);
            // Pending intents are kept under "<package>://notificationId:<id>" and used only once
            String key = item.packageName + "://notificationId:" + item.uid;
            HashMap pendingIntents = configManager.pendingIntents;
            PendingIntent pendingIntent = (PendingIntent) pendingIntents.get(key);
            // The entry is removed before sending, so a second tap on the same item finds no
            // PendingIntent and goes to the launcher intent, even when the send below fails.
            pendingIntents.remove(key);
            // The stored PendingIntent is sent only on API levels up to 33 (TIRAMISU). On newer
            // levels, or when nothing was stored under the key, the app's launch activity is
            // started instead.
            if (pendingIntent != null && Build.VERSION.SDK_INT <= Build.VERSION_CODES.TIRAMISU) {
                try {
                    pendingIntent.send();
                    LOG6.info("PendingIntent sent");
                } catch (PendingIntent.CanceledException e) {
                    LOG6.error("PendingIntent can NOT be sent, notificationId: " + item.uid, e);
                    PackageManager pm = getPackageManager();
                    Intent launcherIntent = pm.getLaunchIntentForPackage(item.packageName);
                    if (launcherIntent != null) {
                        LOG6.info("LauncherIntent startScanning");
                        startActivity(launcherIntent);
                    }
                }
            } else {
                PackageManager pm = getPackageManager();
                Intent launcherIntent = pm.getLaunchIntentForPackage(item.packageName);
                if (launcherIntent != null) {
                    LOG6.info("LauncherIntent startScanning");
                    startActivity(launcherIntent);
                }
            }
        }

    }

    /**
     * Sets show_open_success_in_list to true when the intent carries remind_open_success=true. A
     * null intent or a missing extra leaves the stored flag as it was. Called from onCreate and
     * onNewIntent; showNotifications reads the flag back.
     */
    public void handleOpenSuccessIntent(Intent intent) {
        if (intent != null && intent.getBooleanExtra("remind_open_success", false)) {
            SharedPreferences sharedPreferences = getSharedPreferences("notification_clean", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
            if (editor != null) {
                editor.putBoolean("show_open_success_in_list", true);
                editor.apply();
            }
        }
    }

    /**
     * The back callback and the guide redirect in onCreate both end here. With no junk shown, the
     * screen closes at once, which is always the case for the redirect. Otherwise it asks for the
     * I_NotificationCleaner interstitial and closes when the ad is closed or fails, so the screen
     * closes either way.
     */
    @Override
    public void finish() {
        if (!hasJunkNotifications) {
            finishActivity();
            return;
        }
        InterstitialAdHelper.showInterstitialAd(this, "I_NotificationCleaner", new InterstitialAdHelper.InterstitialAdCallback() {
            @Override
            public void onAdClosed(Activity activity) {
                finishActivity();
            }

            @Override
            public void onAdFailed(Activity activity, String s) {
                finishActivity();
            }
        });
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoadingState() {
        // The flag is set before the view appears, so any list delivered while the animation runs
        // is dropped by showNotifications.
        graffitiShown = true;
        graffitiView.setVisibility(View.VISIBLE);
        graffitiView.post(new qx_2(graffitiView, 22));
        graffitiView.setListener(new DispatchCallback(this, 26));

    }

    @Override
    public void showCleaningComplete() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 101 starts a rescan. A non-cancellable please-wait dialog with a random
        // UUID id is shown under tag dialog_tag_nc. Then a JunkNotificationScanTask starts with a
        // provider supplier and three listeners bound to this activity.
        if (requestCode == 101) {
            ProgressDialogFragment.Parameter parameter = new ProgressDialogFragment.Parameter();
            parameter.message = getResources().getString(R.string.please_wait);
            parameter.cancelable = false;
            parameter.id = UUID.randomUUID().toString();
            ProgressDialogFragment progressDialog = new ProgressDialogFragment();
            Bundle args = new Bundle();
            args.putParcelable("parameter", parameter);
            progressDialog.setArguments(args);
            progressDialog.callback = null;
            progressDialog.showSafely(this, "dialog_tag_nc");

            TelsaRaProviderSupplier supplier = new TelsaRaProviderSupplier(this);
            TaskDispatcher dispatcher = new TaskDispatcher(this, 17);
            ActionRunnable runnable = new ActionRunnable(this, 26);
            gx_2 ironSourceListener = new gx_2(this, 24);
            new JunkNotificationScanTask(
                    supplier,
                    dispatcher,
                    ironSourceListener,
                    runnable).start();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_clean_main);

        // Reports each of the four placements this screen uses to AdsManager as shown, on every
        // creation.
        AdsManager.getInstance().notifyAdShowed(AdType.Interstitial, "I_NotificationCleaner");
        AdsManager.getInstance().notifyAdShowed(AdType.Interstitial, "I_TRA_TelsaRa");
        AdsManager.getInstance().notifyAdShowed(AdType.Interstitial, "I_TRB_TelsaRa");
        AdsManager.getInstance().notifyAdShowed(AdType.Native, "N_TR_TelsaRa");

        View btnEnable;
        Button btnGrant;

        TitleBar titleBar =  findViewById(R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_notification_clean);
        configure.setBackClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.b_2(this, 25));
        configure.apply();

        dataView = findViewById(R.id.v_data);
        emptyView = findViewById(R.id.v_empty);
        enableView = findViewById(R.id.rl_enable_view);

        btnEnable = findViewById(R.id.btn_enable);
        btnEnable.setOnClickListener(new MultiPurposeClickListener(this, 0));
        grantUsageView = findViewById(R.id.v_grant_usage);
        btnGrant = grantUsageView.findViewById(R.id.btn_grant);
        btnGrant.setOnClickListener(new ActionClickListener2(this, 23));

        recyclerView = findViewById(R.id.rv_junk_notifications);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        junkAdapter = new JunkNotificationAdapter(this);
        junkAdapter.listener = adapterListener;

        recyclerView.setAdapter(junkAdapter);
        JunkSizeFormatter.setupRecyclerView(recyclerView, false, null);
        // Row swipes are handled by an ItemTouchHelper around SwipeCallback, which holds the same
        // adapter as the list.
        SwipeCallback swipeCallback = new SwipeCallback(junkAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);


        findViewById(R.id.btn_clean_all)
                .setOnClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.c_2(this, 25));

        successLayout = findViewById(R.id.rl_success);
        successText = findViewById(R.id.tv_success);
        okIcon = findViewById(R.id.iv_ok);
        graffitiView = findViewById(R.id.graffiti_view);

        // Back is ignored once the loading animation has started. Before that it goes through
        // finish() and its interstitial check.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (!graffitiShown) {
                    finish();
                }
            }
        });

        NotificationCleanConfigManager manager = NotificationCleanConfigManager.getInstance(this);
        SharedPreferences guidePreferences = manager.context.getSharedPreferences("notification_clean", MODE_PRIVATE);
        // Until notification_clean_show_guide is true, the guide activity is launched and this one
        // finishes. Execution carries on without returning, so handleOpenSuccessIntent still
        // stores the intent's flag before the screen closes.
        if (guidePreferences == null || !guidePreferences.getBoolean("notification_clean_show_guide", false)) {
            startActivity(new Intent(this, TelsaRaGuideActivity.class));
            finish();
        }
        handleOpenSuccessIntent(getIntent());
    }

    @Override
    protected void onDestroy() {
        // Drops the adapter's list and refreshes before teardown. The null check covers a destroy
        // that happens before onCreate created the adapter.
        if (junkAdapter != null) {
            junkAdapter.notifications = null;
            junkAdapter.notifyDataSetChanged();
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleOpenSuccessIntent(intent);

    }

    @Override
    public void onDelayedResume() {
        // Hands native-ad display for nativeAdHolder to showFragmentWithDelay, in the R.id.main
        // container, together with adHelper and okIcon.
        showFragmentWithDelay(4, R.id.main, adHelper, nativeAdHolder, okIcon, 500);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the screen rechecks the gate each time it returns. With
        // isConfig5On off, the grant-usage view is shown. With it on, the title bar gets its
        // settings item, the grant view is hidden and has_entered_notification_clean is stored as
        // true.
        if (!FeatureGates.isConfig5On(this)) {
            grantUsageView.setVisibility(View.VISIBLE);
        } else {
            setupTitleBar();
            grantUsageView.setVisibility(View.GONE);
            SharedPreferences sharedPreferences = getSharedPreferences("notification_clean", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
            if (editor != null) {
                editor.putBoolean("has_entered_notification_clean", true);
                editor.apply();
            }
        }
    }


    @Override
    public void showNotifications(List<JunkNotificationInfo> junkNotificationList) {
        // Lists are dropped once the loading animation has been shown.
        if (graffitiShown) {
            return;
        }
        final Context context = this;
        // Access is checked again on every delivery. If granted, the list is shown, the
        // open-success row is restored when its flag is stored, and the view is chosen by size: an
        // empty list shows emptyView and leaves hasJunkNotifications as it was, while 3 items show
        // dataView and set it true. If not granted, only the enable view shows, the adapter is
        // emptied and the open-success row is off.
        if (NotificationAccessHelper.isAccessGranted(NotificationCleanConfigManager.getInstance(context).context)) {

            LOG6.info("==> showJunkNotifications, size: " + junkNotificationList.size());
            SharedPreferences sharedPreferences = getSharedPreferences("notification_clean", MODE_PRIVATE);
            boolean showOpenSuccess = sharedPreferences == null ? false : sharedPreferences.getBoolean("show_open_success_in_list", false);
            // This only turns the row on. It is turned off when the row is tapped or when access
            // is missing.
            if (showOpenSuccess) {
                junkAdapter.setShowOpenSuccess(true);
            }
            junkAdapter.notifications = junkNotificationList;
            junkAdapter.notifyDataSetChanged();

            enableView.setVisibility(View.GONE);
            boolean isEmpty = junkNotificationList.isEmpty();
            emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            dataView.setVisibility(!isEmpty ? View.VISIBLE : View.GONE);

            if (!isEmpty) {
                hasJunkNotifications = true;
            }
        } else {
            enableView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            dataView.setVisibility(View.GONE);
            junkAdapter.notifications = null;
            junkAdapter.notifyDataSetChanged();
            junkAdapter.setShowOpenSuccess(false);
        }

    }

    /**
     * Bottom sheet showing one notification's app name, title, text and post time. Its arguments
     * must hold a "notification_info" Parcelable, which onCreateView reads without a check.
     */
    public static class NotificationDetailSheet extends BaseDialogFragment.BottomSheet<TelsaRaMainActivity> {
        public static final int INVALID_ID = 0;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.sheet_notification_clean_detail, container, false);
            Bundle args = getArguments();
            JunkNotificationInfo info = args.getParcelable("notification_info");
            ImageView ivAppIcon = view.findViewById(R.id.iv_app_icon);
            TextView tvAppName = view.findViewById(R.id.tv_app_name);
            TextView tvTime = view.findViewById(R.id.tv_time);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            TextView tvContext = view.findViewById(R.id.tv_content);
            String appName = ScreenUtils.getAppName(tvAppName.getContext(), info.packageName);
            tvAppName.setText(appName);
            tvTitle.setText(info.title);
            // The content line is hidden and its text cleared when the body text is empty.
            if (TextUtils.isEmpty(info.text)) {
                tvContext.setVisibility(View.GONE);
                tvContext.setText(null);
            } else {
                tvContext.setVisibility(View.VISIBLE);
                tvContext.setText(info.text);
            }

            String showTime = JunkSizeFormatter.formatTime(tvTime.getContext(), info.postTime);
            tvTime.setText(showTime);
            // A uid of -1 gets the built-in notification-clean icon, no delete button and an OK
            // button in place of open. Other items load their icon through Glide from the info
            // object and get delete and open actions.
            if (info.uid == -1) {
                Glide.with(ivAppIcon.getContext())
                        .load(R.drawable.ic_vector_notification_clean_blue)
                        .into(ivAppIcon);
                view.findViewById(R.id.btn_delete)
                        .setVisibility(View.GONE);
                Button btnOpen = view.findViewById(R.id.btn_open);
                btnOpen.setText(R.string.ok);
                btnOpen.setOnClickListener(
                        new ActionClickListener(0, this, info)
                );
            } else {
                Glide.with(ivAppIcon.getContext())
                        .load(info)
                        .into(ivAppIcon);
                view.findViewById(R.id.btn_delete)
                        .setOnClickListener(new ClickActionListener(4, this, info));
                View btnOpen = view.findViewById(R.id.btn_open);
                btnOpen.setOnClickListener(new OpenNotificationListener(2, this, info));
            }


            return view;
        }

    }
}
