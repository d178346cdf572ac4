/*
 * Home screen fragment. onCreateView inflates the layout and wires up the title bar, scroll view,
 * feature grid, side message and rocket view, and it must run first because most other methods use
 * the view fields it fills. Each onStart refreshes the battery counter, refreshes the storage
 * counter when sizes are known, recomputes the feature-grid red dots from SharedPreferences
 * timestamps and flags, and updates the side message; onStop releases what onStart populated. The
 * HomeView methods take pushed values (battery percent, charge or remaining time, charging state,
 * network speed, color scheme) and write them into grid tiles and text. Status bar color is shared
 * state across applyStatusBarStyle, updateTitleBarAlpha and applyColorScheme: the scheme's primary
 * color while scrollFraction is 0, and white otherwise.
 */
package home;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;

import app.handlers.AnimatorUpdateDispatcher;
import anim.AnimatorUpdateHandler;

import battery.BatteryConfig;

import app.ui.callback.ActionDispatcher;
import app.ui.callback.CallbackDispatcher;

import colorscheme.ColorSchemeHelper;

import com.welvelix.common.ui.view.TitleBar;

import compat.ColorUtils;

import app.core.AppLicenseController;
import app.core.NoOpReceiver;

import fancy.lib.common.taskresult.view.TaskResultView;
import fancy.lib.main.ui.view.NotificationSideMessageView;
import fancy.lib.main.ui.view.SideMessageView;
import fancy.lib.videocompress.ui.activity.DispatchClickListener;
import fancy.lib.videocompress.ui.activity.MultiActionClickListener;
import fancy.lib.videocompress.ui.activity.UiTaskRunnable;
import fancy.optimizer.ui.presenter.HomePresenter;
import fancy.optimizer.ui.view.ColorfulBgHalfView;
import fancy.optimizer.ui.view.FeaturesGridView;
import fancy.optimizer.ui.view.FullSizeScrollView;
import fancy.optimizer.ui.view.RocketAnimationView;
import fancy.optimizer.ui.view.RocketAnimatorListener;
import fancy.optimizer.ui.view.shadow.ShadowLayout;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import permissionmanager.ui.ActionHandler;

import homeview.HomeView;

import app.ui.listener2.CallbackAdapter;

import logging.Logger2;

import app.ui.similarphoto.MultiTypeCallback;

import netspeed.SpeedInfo;

import presenter.PresenterDialogFragment;

import mvp.PresenterBinding;

import sidemessage.SideMessageHelper;

import storage.StorageUtils;

import cardview.ResultCardView;

import utils.DimensionUtils;
import utils.FileSizeFormatter;
import utils.ScreenUtils;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The annotation binds HomePresenter to this fragment. Implementing HomeView lets the overridden
 * view methods below receive results, and TranslucentListener lets the scroll view report how far
 * the header has scrolled.
 */
@PresenterBinding(HomePresenter.class)
public class HomeFragment extends PresenterDialogFragment<HomePresenter> implements HomeView, FullSizeScrollView.TranslucentListener {
    public static final Logger2 logger = new Logger2("HomeFragment");

    public TitleBar titleBar;
    public ColorfulBgHalfView colorfulBg;
    public TextView ramTitleText;
    public TextView storageTitleText;
    public Button primaryButton;
    public FeaturesGridView featuresGrid;
    public LinearLayout ramLayout;
    public LinearLayout storageLayout;
    public FullSizeScrollView scrollView;
    public View primaryLayout;
    public ImageView backgroundImage;

    public TextView ramUsageText;
    public TextView memUsageText;
    public TextView storagePercentText;
    public ImageView ramArrow;
    public ImageView storageArrow;
    public TextView storageUsageText;
    public View ramBlock;
    public View storageBlock;
    public ValueAnimator ramAnimator;
    public ValueAnimator storageAnimator;
    public RocketAnimationView rocketView;
    /**
     * Header scroll progress. 0 means at rest, and any non-zero value turns the status bar white.
     * It also scales the title bar background alpha from 0 to 255. onCreateView resets it to 0,
     * and updateTitleBarAlpha writes it.
     */
    public float scrollFraction;
    /**
     * Primary color of the last applied scheme, restored to the status bar whenever scrollFraction
     * returns to 0. It stays 0 until applyColorScheme has run.
     */
    public int savedStatusBarColor;
    public TaskResultView taskResultView;
    public SideMessageView sideMessageView;

    public ShadowLayout primaryShadowLayout;

    /**
     * Becomes true once applyStatusBarStyle runs. Until then, updateTitleBarAlpha changes only the
     * title bar and never the window's status bar.
     */
    public boolean statusBarApplied;
    /**
     * Both fields feed updateBatteryText. batteryTimeText stays null until showChargeTime or
     * showBatteryLife formats a duration into it.
     */
    public boolean charging;
    public String batteryTimeText;

    // 防止重复点击
    public boolean clickHandled = false;
    /**
     * A single instance is shared by the RAM and storage rows, so one flag guards taps on both.
     */
    public final ResourceClickListener resourceClickListener = new ResourceClickListener();

    /**
     * The flag is set before the null checks, so it stays true even when the fragment is detached
     * or has no window. After switching to light status bar icons, the color follows the same
     * scroll rule as updateTitleBarAlpha.
     */
    @Override
    public void applyStatusBarStyle() {
        statusBarApplied = true;
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        ScreenUtils.setLightStatusBar(window, true);

        if (scrollFraction == 0) {
            window.setStatusBarColor(savedStatusBarColor);
        } else {
            window.setStatusBarColor(Color.WHITE);
        }
    }

    /**
     * fraction is expected in 0..1; for example 0.4 gives alpha (int)(0.4 * 255) = 102. The
     * fragment must be attached when the status bar branch runs, because getActivity() is
     * dereferenced directly.
     */
    public void updateTitleBarAlpha(float fraction) {
        scrollFraction = fraction;
        titleBar.getBackground().setAlpha((int) (scrollFraction * 255));

        if (statusBarApplied) {
            if (scrollFraction == 0) {
                getActivity().getWindow().setStatusBarColor(savedStatusBarColor);
            } else {
                getActivity().getWindow().setStatusBarColor(Color.WHITE);
            }
        }
    }

    /**
     * Does nothing while a launch is running; while it runs, onResume does not restart the idle
     * loop.
     */
    public void launchRocketAnimation() {
        if (!rocketView.isAnimating) {
            // The adapter is handed to the launch set's listener below, so it is notified through
            // RocketAnimatorListener when the sequence ends.
            CallbackAdapter listener = new CallbackAdapter(this, 7);
            if (!rocketView.isAnimating) {
                // The idle float loop also drives the rocket, so it is stopped first to keep two
                // animators from fighting over translationY.
                if (rocketView.floatAnimator.isRunning()) {
                    rocketView.floatAnimator.cancel();
                }

                //缓慢下沉
                ObjectAnimator slowUp = ObjectAnimator.ofFloat(
                        rocketView.rocketImage, View.TRANSLATION_Y,
                        rocketView.rocketImage.getTranslationY(), DimensionUtils.dpToPx(rocketView.rocketImage.getTranslationY() + 80));
                // Sink phase: 800 ms decelerating. Launch phase: 200 ms accelerating from the
                // sink's end value up to -dpToPx(550). Both phases use the same intermediate
                // value, so the launch starts exactly where the sink stopped.
                slowUp.setDuration(800);
                slowUp.setInterpolator(new DecelerateInterpolator());

                //快速上冲
                ObjectAnimator fastUp = ObjectAnimator.ofFloat(
                        rocketView.rocketImage, View.TRANSLATION_Y,
                        DimensionUtils.dpToPx(rocketView.rocketImage.getTranslationY() + 80), -DimensionUtils.dpToPx(550f));
                fastUp.setDuration(200);
                fastUp.setInterpolator(new AccelerateInterpolator());

                AnimatorSet animatorSet = new AnimatorSet();
                // 先执行缓慢下沉动画，然后执行快速上冲动画
                animatorSet.playSequentially(slowUp, fastUp);
                animatorSet.addListener(new RocketAnimatorListener(rocketView, listener));
                animatorSet.start();
            }
        }
    }

    /**
     * Picks one of four strings. With a time estimate, the charging or not-charging full sentence
     * embeds it (for example "01h 05m"). Without one, a bare charging or not-charging label is
     * used. The result always goes into memUsageText.
     */
    public void updateBatteryText() {
        if (batteryTimeText != null && !batteryTimeText.isEmpty()) {
            if (charging) {
                memUsageText.setText(getString(R.string.text_tip_charging_full_sentence, batteryTimeText));
            } else {
                memUsageText.setText(getString(R.string.text_tip_not_charging_full_sentence, batteryTimeText));
            }
        } else {
            if (charging) {
                memUsageText.setText(getResources().getString(R.string.charging));
            } else {
                memUsageText.setText(getResources().getString(R.string.not_charging));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home, container, false);

        TitleBar titleBar = root.findViewById(com.ironsource.sdk.mediation.R.id.title_bar);
        // The widget entry is always added. The premium upgrade entry is added only when the
        // license controller reports the app is not in its trial period.
        ArrayList<TitleBar.MenuItem2> titleBarMenuItems = new ArrayList<>();
        titleBarMenuItems.add(new TitleBar.MenuItem2(
                new TitleBar.IconHolder(R.drawable.ic_vector_widget),
                new TitleBar.TextHolder(getString(R.string.title_widget)),
                new MultiTypeCallback(this, 4)));

        if (!AppLicenseController.isInTrialPeriod(getContext())) {
            titleBarMenuItems.add(new TitleBar.MenuItem2(
                    new TitleBar.IconHolder(R.drawable.ic_vector_premium),
                    new TitleBar.TextHolder(getString(R.string.upgrade_to_premium)),
                    new ActionHandler(this, 6)));
        }

        TitleBar.IconButton titleBarMenuButton = new TitleBar.IconButton(
                new TitleBar.IconHolder(R.drawable.ic_vector_menu),
                new MultiActionClickListener(this, 6));

        // The menu items, transparent background, icon color and left menu button are assigned as
        // fields before apply(), so apply() uses them in one pass, with an empty title and mode 2.
        TitleBar.Configure titleBarStyler = titleBar.getConfigure();
        titleBar.menuItems = titleBarMenuItems;
        titleBar.backgroundColor = ColorUtils.getColor(
                titleBar.getContext(), R.color.transparent);
        @ColorInt int buttonColor = ColorUtils.getColor(root.getContext(), R.color.titlebar_button_color);
        titleBar.iconColor = buttonColor;
        titleBar.leftButton = titleBarMenuButton;
        titleBarStyler.setTitle("");
        titleBarStyler.setMode(2);
        titleBarStyler.apply();
        // The local variable shadows the field until this point, so the field is published only
        // after configuration.
        this.titleBar = titleBar;
        // Its background becomes a white ColorDrawable whose alpha is scaled later by
        // scrollFraction. At rest the alpha is 0, and the white fades in as the user scrolls.
        titleBar.setBackgroundColor(Color.WHITE);  // 设置TitleBar的背景颜色为白色

        this.primaryShadowLayout = root.findViewById(R.id.shadowLayout_primary_button);
        this.rocketView = root.findViewById(R.id.fl_rocket_animation);
        this.rocketView.setRocketAnimationViewListener(new CallbackDispatcher(this, 5));
        // Shadows are hidden on the left and right sides of the primary button's shadow layout.
        primaryShadowLayout.setShadowHiddenLeft(true);
        primaryShadowLayout.setShadowHiddenRight(true);

        scrollView = root.findViewById(R.id.sv_main);
        featuresGrid = root.findViewById(R.id.v_feature_grids);
        primaryLayout = root.findViewById(R.id.rl_primary);
        backgroundImage = root.findViewById(R.id.iv_bg);
        primaryButton = root.findViewById(R.id.btn_primary);
        primaryButton.setOnClickListener(new DispatchClickListener(this, 5));
        ramLayout = root.findViewById(R.id.ll_ram);
        ramLayout.setOnClickListener(resourceClickListener);
        storageLayout = root.findViewById(R.id.ll_storage);
        storageLayout.setOnClickListener(resourceClickListener);
        colorfulBg = root.findViewById(R.id.bg_colorful);
        scrollView.setTranslucentListener(this);
        // On Android 12 (API 31) and later, overscroll is always allowed on the main scroll view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            scrollView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        }

        ramUsageText = root.findViewById(R.id.tv_ram);
        memUsageText = root.findViewById(R.id.tv_mem_usage);
        storagePercentText = root.findViewById(R.id.tv_storage);
        storageUsageText = root.findViewById(R.id.tv_storage_usage);
        storageBlock = root.findViewById(R.id.v_block_storage);
        ramBlock = root.findViewById(R.id.v_block_ram);
        storageTitleText = root.findViewById(R.id.storage_tt);
        ramTitleText = root.findViewById(R.id.ram_tt);
        storageArrow = root.findViewById(R.id.iv_arrow_storage);
        ramArrow = root.findViewById(R.id.iv_arrow_ram);
        // If either reading is 0, both percent and usage show "--", which also avoids dividing by
        // zero. Otherwise the percent is truncated: 37 GB used of 128 GB gives 3700 / 128 = 28.
        long usedStorageBytes = StorageUtils.getUsedBytes();
        long totalStorageBytes = StorageUtils.getTotalBytes();
        if (usedStorageBytes == 0 || totalStorageBytes == 0) {
            storagePercentText.setText("--");
            storageUsageText.setText(getString(R.string.desc_usage_in_total, "--", "--"));
        } else {
            @IntRange(from = 0, to = 100) final int percentDataStorageUsed = (int) (usedStorageBytes * 100 / totalStorageBytes);
            storagePercentText.setText(String.valueOf(percentDataStorageUsed));
            storageUsageText.setText(getString(
                    R.string.desc_usage_in_total,
                    FileSizeFormatter.formatSize(1, usedStorageBytes),
                    FileSizeFormatter.formatSize(1, totalStorageBytes)));
        }

        featuresGrid.setFeaturesGridViewListener(new FeatureGridListener(this));

        sideMessageView = root.findViewById(R.id.side_message_view);
        sideMessageView.setCallback(new HomeCallback(this));

        scrollView.setOnScrollChangeListener(new ActionDispatcher(this, 4));

        taskResultView = root.findViewById(R.id.v_task_result);

        // Starting unscrolled means onStart applies alpha 0 to the title bar and the status bar
        // keeps the scheme color.
        scrollFraction = 0.f;
        return root;
    }

    @Override
    public void onPause() {
        // Only the idle float loop is stopped. A launch AnimatorSet that is already running is not
        // touched here.
        RocketAnimationView rocketAnimationView = this.rocketView;
        if (rocketAnimationView.floatAnimator.isRunning()) {
            rocketAnimationView.floatAnimator.cancel();
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        RocketAnimationView rocketAnimationView = this.rocketView;
        // The float loop is started only when it is not already running, so pausing and resuming
        // never starts it twice.
        if (!rocketAnimationView.isAnimating && !rocketAnimationView.floatAnimator.isRunning()) {
            rocketAnimationView.floatAnimator.start();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        Context context = getContext();

        // Result cards are rebuilt on every start, and onStop releases them.
        taskResultView.populateCards(100, null);

        Context applicationContext = context.getApplicationContext();
        // A non-negative "fake_battery_percent" in the "main" preferences replaces the real
        // reading and is logged. The default -1 falls through to the real reading.
        SharedPreferences mainPrefs = applicationContext.getSharedPreferences("main", Context.MODE_PRIVATE);
        int batteryLevel = -1;
        int fakeBatteryPercent;
        if (mainPrefs == null) {
            fakeBatteryPercent = -1;
        } else {
            fakeBatteryPercent = mainPrefs.getInt("fake_battery_percent", -1);
        }
        if (fakeBatteryPercent >= 0) {
            BatteryConfig.logger.debug("Use fake battery percent, value:" + fakeBatteryPercent);
            batteryLevel = fakeBatteryPercent;
        } else {
            // 通过粘性广播读取当前电量
            IntentFilter batteryFilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
            NoOpReceiver receiver = new NoOpReceiver();
            // For the sticky BATTERY_CHANGED broadcast, registerReceiver returns the last intent
            // immediately. The receiver exists only to make this call, so it is unregistered
            // straight away.
            Intent batteryIntent = applicationContext.registerReceiver(receiver, batteryFilter);
            applicationContext.unregisterReceiver(receiver);
            if (batteryIntent != null) {
                // Division is done in float and then scaled; for example level 45 of scale 50
                // gives 0.9 * 100 = 90. If no intent comes back, batteryLevel stays -1.
                batteryLevel = (int) ((float) batteryIntent.getIntExtra("level", -1) / batteryIntent.getIntExtra("scale", -1) * 100.0F);
            }
        }
        // The previous animator has its listeners removed and is cancelled before it is replaced,
        // so a stale animator cannot keep firing updates alongside the new one.
        if (ramAnimator != null) {
            ramAnimator.removeAllUpdateListeners();
            ramAnimator.cancel();
            ramAnimator = null;
        }
        // Despite the field name, this animator counts from 0 up to the battery level, linearly
        // over 500 ms.
        ramAnimator = ValueAnimator.ofInt(0, batteryLevel);
        ramAnimator.setDuration(500);
        ramAnimator.setInterpolator(new LinearInterpolator());
        ramAnimator.addUpdateListener(new AnimatorUpdateDispatcher(this, 6));
        ramAnimator.start();

        long totalStorage = StorageUtils.getTotalBytes();
        long usedStorage = StorageUtils.getUsedBytes();
        // This uses the same test as onCreateView. When either size is 0, only the usage line is
        // reset to "--", and storagePercentText keeps whatever was last written to it.
        if (totalStorage > 0 && usedStorage > 0) {
            @IntRange(from = 0, to = 100) final int percentDataStorageUsed = (int) (usedStorage * 100 / totalStorage);
            if (storageAnimator != null) {
                storageAnimator.removeAllUpdateListeners();
                storageAnimator.cancel();
                storageAnimator = null;
            }
            storageAnimator = ValueAnimator.ofInt(0, percentDataStorageUsed);
            storageAnimator.setDuration(500);
            storageAnimator.setInterpolator(new LinearInterpolator());
            storageAnimator.addUpdateListener(new AnimatorUpdateHandler(this, 4));
            storageAnimator.start();

            String usedSpace = FileSizeFormatter.formatSize(1, usedStorage);
            String totalSpace = FileSizeFormatter.formatSize(1, totalStorage);
            storageUsageText.setText(getString(R.string.desc_usage_in_total, usedSpace, totalSpace));
        } else {
            storageUsageText.setText(getString(R.string.desc_usage_in_total, "--", "--"));
        }

        // The title bar alpha is reapplied from the saved scroll fraction, so it matches the
        // scroll position the fragment returns with.
        titleBar.getBackground().setAlpha((int) (this.scrollFraction * 255));

        long now = System.currentTimeMillis();
        FeaturesGridView featuresGridView = this.featuresGrid;
        SharedPreferences junkCleanPrefs = context.getSharedPreferences("junk_clean", Context.MODE_PRIVATE);
        long lastCleanJunkTime = junkCleanPrefs == null ? 0 : junkCleanPrefs.getLong("last_clean_junk_time", 0);
        // Junk-clean red dot: shown, with the tile label hidden, when the last clean is more than
        // 24 h (86,400,000 ms) old. A missing timestamp reads as 0, so a first run qualifies. The
        // null check covers grids without this tile.
        if (now - lastCleanJunkTime > 24 * 60 * 60 * 1000L) {
            View view = featuresGridView.featureViews.get("junk_clean");
            if (view != null) {
                FeaturesGridView.FeatureViewHolder viewHolder = (FeaturesGridView.FeatureViewHolder) view.getTag();
                viewHolder.redDotView.setVisibility(View.VISIBLE);
                viewHolder.labelView.setVisibility(View.GONE);
            }
        } else {
            this.featuresGrid.hideRedDot("junk_clean");
        }

        FeaturesGridView featuresGridView2 = this.featuresGrid;
        SharedPreferences antivirusPrefs = context.getSharedPreferences("antivirus", Context.MODE_PRIVATE);
        long lastCleanAntivirusScanTime = antivirusPrefs == null ? 0 : antivirusPrefs.getLong("last_clean_threats_time", 0);
        // Same rule for antivirus, with a 48 h window (172,800,000 ms) measured from
        // "last_clean_threats_time".
        if (now - lastCleanAntivirusScanTime > 48 * 60 * 60 * 1000L) {
            View view = featuresGridView2.featureViews.get("antivirus");
            if (view != null) {
                FeaturesGridView.FeatureViewHolder viewHolder = (FeaturesGridView.FeatureViewHolder) view.getTag();
                viewHolder.redDotView.setVisibility(View.VISIBLE);
                viewHolder.labelView.setVisibility(View.GONE);
            }
        } else {
            this.featuresGrid.hideRedDot("antivirus");
        }

        SharedPreferences obleBexPrefs = context.getSharedPreferences("secure_browser", Context.MODE_PRIVATE);
        // The secure browser dot stays on until "has_entered_secure_browser" is stored as true.
        // Missing preferences count as not entered.
        boolean hasEnteredBrowser = obleBexPrefs != null && obleBexPrefs.getBoolean("has_entered_secure_browser", false);
        FeaturesGridView featuresGridView3;
        if (!hasEnteredBrowser) {
            featuresGridView3 = this.featuresGrid;
            View view = featuresGridView3.featureViews.get("secure_browser");
            if (view != null) {
                FeaturesGridView.FeatureViewHolder viewHolder = (FeaturesGridView.FeatureViewHolder) view.getTag();
                viewHolder.redDotView.setVisibility(View.VISIBLE);
                viewHolder.labelView.setVisibility(View.GONE);
            }
        } else {
            this.featuresGrid.hideRedDot("secure_browser");
        }

        FeaturesGridView featuresGridView4 = this.featuresGrid;
        // The app manager dot is held back until the secure browser has been entered. After that
        // it follows the 24 h rule on "last_enter_app_manager_time".
        if (!hasEnteredBrowser) {
            featuresGridView4.hideRedDot("app_manager");
        } else {
            SharedPreferences appManagerPrefs = context.getSharedPreferences("app_manager", Context.MODE_PRIVATE);
            long lastEnterBoxTime = appManagerPrefs == null ? 0 : appManagerPrefs.getLong("last_enter_app_manager_time", 0);
            if (now - lastEnterBoxTime > 24 * 60 * 60 * 1000L) {
                View view = featuresGridView4.featureViews.get("app_manager");
                if (view != null) {
                    FeaturesGridView.FeatureViewHolder viewHolder = (FeaturesGridView.FeatureViewHolder) view.getTag();
                    viewHolder.redDotView.setVisibility(View.VISIBLE);
                    viewHolder.labelView.setVisibility(View.GONE);
                }
            } else {
                this.featuresGrid.hideRedDot("app_manager");
            }
        }

        updateSideMessage();
    }

    /**
     * Sets the message type fresh from SideMessageHelper each time. The message stays visible only
     * while scrollY is below dpToPx(100), so a fragment that restarts while scrolled down keeps it
     * hidden.
     */
    public void updateSideMessage() {
        int messageType = SideMessageHelper.getMessageType(getContext());
        logger.debug("messageType = " + messageType);
        sideMessageView.setType(messageType);

        if (scrollView.getScrollY() >= DimensionUtils.dpToPx(100.0F)) {
            sideMessageView.hide();
        } else {
            sideMessageView.show();
        }
    }

    @Override
    public void onStop() {
        // Both objects are null-checked before use: the side message may have no notification
        // view, and the result view may have no card list. Each card is released to pair with
        // onStart's populateCards.
        NotificationSideMessageView messageAnimation = sideMessageView.notificationView;
        if (messageAnimation != null) {
            messageAnimation.stopAnimation();
        }
        TaskResultView resultView = taskResultView;
        if (resultView != null) {
            ArrayList<ResultCardView> cards = resultView.cards;
            if (cards != null) {
                for (ResultCardView card : cards) {
                    card.release();
                }
            }
        }
        super.onStop();
    }

    /**
     * The display truncates (67.9 shows "67%"), while the color uses the raw float: up to 25 is
     * red, up to 75 is orange, and above 75 is green. So 25.0 is red and 25.5 is orange.
     */
    @Override
    public void updateBatteryPercent(float percent) {
        FeaturesGridView grid = this.featuresGrid;
        View view = grid.featureViews.get("battery_info");
        if (view != null) {
            FeaturesGridView.FeatureViewHolder viewHolder = (FeaturesGridView.FeatureViewHolder) view.getTag();
            viewHolder.indicatorTextView.setText(String.format("%d%%", (int) percent));

            int batteryColor;
            if (percent <= 25.f) {
                batteryColor = ColorUtils.getColor(grid.getContext(), R.color.main_red);
            } else if (percent <= 75.f) {
                batteryColor = ColorUtils.getColor(grid.getContext(), R.color.main_orange);
            } else {
                batteryColor = ColorUtils.getColor(grid.getContext(), R.color.main_green);
            }
            viewHolder.indicatorView.getBackground().setTint(batteryColor);
        }
    }

    @Override
    public void showChargeTime(long chargeTimeMillis) {
        logger.debug("showBatteryChargeTime");
        // Whole hours, then leftover minutes, with seconds dropped: 5,430,000 ms gives 1 h and
        // 1,830,000 / 60,000 = 30 min, shown as "01h 30m". Locale.US fixes the digits regardless
        // of device locale.
        long hours = chargeTimeMillis / 3600000L;
        long minutes = (chargeTimeMillis % 3600000L) / 60000L;
        batteryTimeText = String.format(Locale.US, "%02dh %02dm", hours, minutes);
        updateBatteryText();
    }

    @Override
    public void showBatteryLife(long batteryLifeMillis) {
        logger.debug("showBatteryLife");
        // Same formatting as showChargeTime. Which sentence is shown depends on the charging flag,
        // not on which of the two methods stored the text.
        long hours = batteryLifeMillis / 3600000L;
        long minutes = (batteryLifeMillis % 3600000L) / 60000L;
        batteryTimeText = String.format(Locale.US, "%02dh %02dm", hours, minutes);
        updateBatteryText();
    }

    @Override
    public void applyColorScheme(ColorSchemeHelper.Scheme homeColorScheme) {
        // The fragment must be attached, because getActivity() is dereferenced. The status bar
        // follows the scroll rule, and the primary color is then saved for later restores.
        if (scrollFraction == 0) {
            getActivity().getWindow().setStatusBarColor(homeColorScheme.primaryColor);
        } else {
            getActivity().getWindow().setStatusBarColor(Color.WHITE);
        }
        this.savedStatusBarColor = homeColorScheme.primaryColor;
        scrollView.setBackgroundColor(homeColorScheme.primaryColor);
        // The gradient is rebuilt only when either color differs from the current one. It runs top
        // to bottom over 4/5 of the current height, clamped beyond that; for example a height of
        // 1000 px ends the gradient at y = 800.
        if (colorfulBg.startColor != homeColorScheme.primaryColor || colorfulBg.endColor != homeColorScheme.secondaryColor) {
            colorfulBg.startColor = homeColorScheme.primaryColor;
            colorfulBg.endColor = homeColorScheme.secondaryColor;
            colorfulBg.gradient = new LinearGradient(0.0F, 0.0F, 0.0F, colorfulBg.getHeight() * 4 / 5.0F,
                    colorfulBg.startColor, colorfulBg.endColor, Shader.TileMode.CLAMP);
            colorfulBg.invalidate();
        }
        storageBlock.setBackgroundColor(homeColorScheme.accentColor);
        ramBlock.setBackgroundColor(homeColorScheme.accentColor);
        storageTitleText.setTextColor(homeColorScheme.accentColor);
        ramTitleText.setTextColor(homeColorScheme.accentColor);
        storageArrow.setColorFilter(homeColorScheme.accentColor);
        ramArrow.setColorFilter(homeColorScheme.accentColor);
        primaryShadowLayout.setShadowColor(homeColorScheme.accentColor);
        // The scheme type selects the button background, rocket type and backdrop image. Any value
        // other than 0, 1 or 2 leaves all three as they were.
        switch (homeColorScheme.type) {
            case 0: // green theme
                primaryButton.setBackground(ColorUtils.getDrawable(
                        getContext(), R.drawable.bg_shape_btn_boost_green));
                rocketView.setRocketType(0);
                backgroundImage.setImageDrawable(ColorUtils.getDrawable(
                        getContext(), com.ironsource.sdk.mediation.R.drawable.bg_green));
                break;
            case 1: // orange theme
                primaryButton.setBackground(ColorUtils.getDrawable(
                        getContext(), R.drawable.bg_shape_btn_boost_orange));
                rocketView.setRocketType(1);
                backgroundImage.setImageDrawable(ColorUtils.getDrawable(
                        getContext(), R.drawable.bg_orange));
                break;
            case 2: // red theme
                primaryButton.setBackground(ColorUtils.getDrawable(
                        getContext(), R.drawable.bg_shape_btn_boost_red));
                rocketView.setRocketType(2);
                backgroundImage.setImageDrawable(ColorUtils.getDrawable(
                        getContext(), R.drawable.bg_red));
                break;
        }
    }

    @Override
    public void onChargingStateChanged(boolean charging) {
        logger.debug("showBatteryCharging: " + charging);
        // The flag is stored before updateBatteryText so the text reflects the new state. The
        // battery tile's charging icon is visible only while charging.
        this.charging = charging;
        updateBatteryText();
        View view = featuresGrid.featureViews.get("battery_info");
        if (view != null) {
            FeaturesGridView.FeatureViewHolder viewHolder = (FeaturesGridView.FeatureViewHolder) view.getTag();
            viewHolder.indicatorIconView.setVisibility(charging ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showNetworkTraffic(SpeedInfo speedInfo) {
        FeaturesGridView grid = this.featuresGrid;
        View view = grid.featureViews.get("network_traffic");
        if (view != null) {
            FeaturesGridView.FeatureViewHolder viewHolder = (FeaturesGridView.FeatureViewHolder) view.getTag();
            long uploadSpeed = speedInfo.uploadSpeed;
            long downloadSpeed = speedInfo.downloadSpeed;

            // 下载的速率更快则显示下载速率，上传的速率更快则显示上传速率
            if (uploadSpeed > downloadSpeed) {

                String networkSpeedStr = FileSizeFormatter.formatSize(0, uploadSpeed);
                viewHolder.indicatorTextView.setText(networkSpeedStr + "/s");
                viewHolder.indicatorIconView.setScaleY(-1f);

                viewHolder.indicatorView.setBackground(ColorUtils.getDrawable(
                        grid.getContext(), R.drawable.bg_home_network_traffic_netspeed_up));
            } else {
                String networkSpeedStr = FileSizeFormatter.formatSize(0, downloadSpeed);
                viewHolder.indicatorTextView.setText(networkSpeedStr + "/s");
                viewHolder.indicatorIconView.setScaleY(1f);

                viewHolder.indicatorView.setBackground(ColorUtils.getDrawable(
                        grid.getContext(), R.drawable.bg_home_network_traffic_netspeed_down));
            }
        }
    }

    /**
     * The first tap sets clickHandled and posts UiTaskRunnable on the tapped view after the delay
     * given by the duration_resize_feature_icon_bigger integer resource. Later taps on either row
     * are dropped while the flag stays set.
     */
    public final class ResourceClickListener implements View.OnClickListener {
        public final HomeFragment homeFragment = HomeFragment.this;

        @Override
        public void onClick(View v) {
            if (clickHandled) {
                return;
            }

            clickHandled = true;
            Resources resources = v.getResources();
            v.postDelayed(
                    new UiTaskRunnable(6, this, v),
                    resources.getInteger(R.integer.duration_resize_feature_icon_bigger));

        }
    }
}
