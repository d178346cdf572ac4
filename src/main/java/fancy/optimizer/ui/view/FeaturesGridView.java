/*
 * Builds the home screen's six-slot grid of feature shortcuts and, once per launch, may swap out
 * replaceable features the user has not used. The constructor reads the saved replaceable list and
 * the rotation queue of alternates from the "main" preferences. It decides from launch counts and
 * a time gap which features to replace, then writes both lists back. It fills the fixed slots and
 * inflates one item view per feature, with a FeatureViewHolder tag. Taps pass through a click lock
 * and a delay before reaching the FeaturesGridListener, and hideRedDot clears a feature's "new"
 * marker later.
 */
package fancy.optimizer.ui.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ae.LogUtils;

import logging.Logger2;

import touch.ItemTouchListener;

import fancy.lib.videocompress.ui.activity.DispatchClickListener;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.core.AppPreferences;

import ox.FeatureColors;

import collection.CollectionUtils2;

import compat.ColorUtils;

import app.core2.RemoteConfig;

import utils.DimensionUtils;

import analytics.Analytics;

import zs.HomeFeatures;

/**
 * A view to show a group of features for user to choose.
 */
public class FeaturesGridView extends FrameLayout {
    /**
     * Stores the wall-clock millis of the last replacement that actually swapped at least one
     * feature, or of the first launch with dynamic features on; it throttles how often replacement
     * runs.
     */
    private static final String KEY_FEATURES_LAST_HOME_REPLACE_TIME = "home_features_last_replace_time";
    /**
     * Stores the replaceable features, not the fixed ones, as ids joined by "-", in grid order; it
     * is read at the start of the constructor and rewritten at its end.
     */
    private static final String KEY_FEATURES_REPLACEABLE = "replaceable_home_features";
    /**
     * default replaceable features
     */
    public static final String[] defaultFeatures = {"secure_browser", "app_manager", "battery_info", "network_traffic"};

    /**
     * Stores the queue of alternate ids joined by "-"; replacements are taken from its head and
     * replaced features are appended to its tail.
     */
    private static final String KEY_FEATURES_ALTERNATE = "alternate_home_features";
    /**
     * default alternate features to replace user configurable features
     */
    public static final List<String> defaultAlternateFeatures = Arrays.asList("wifi_security", "network_speed_test", "video_compress", "photo_compress", "similar_photos",
            "app_lock", "whatsapp_cleaner");

    /**
     * features that always stay at the same grid position, keyed by that position
     */
    public static final HashMap<Integer, String> fixedFeatures;
    /**
     * Total grid slots; positions 0–2 go to the first row and 3–5 to the second, so with two fixed
     * slots exactly four replaceable features are shown.
     */
    private static final int gHomeGridGirdCount = 6;
    /**
     * Maps each shown feature id to its inflated item view; hideRedDot and the constructor's
     * red-dot step look views up here, and a repeated id would overwrite the earlier entry.
     */
    public final HashMap<String, View> featureViews = new HashMap<>(6);

    /**
     * Receives the chosen feature id after the delayed click; may stay null, in which case clicks
     * only reset the lock.
     */
    public FeaturesGridListener listener;
    /**
     * Set on the first tap and cleared when the delayed callback runs, so taps during the press
     * animation are dropped.
     */
    public boolean clickLocked = false;

    /**
     * Callback for a tapped grid item; the method is a no-op by default so implementers only
     * override what they need.
     */
    public interface FeaturesGridListener {
        default void onFeatureClicked(String featureId) {
        }
    }

    /** Hands the tapped feature to the listener and unlocks the clicks again. */
    final void onFeatureClicked(View v) {
        // Unlock before notifying so a listener that stays on this screen can take the next tap at
        // once; the tag cast relies on every item view carrying a FeatureViewHolder, which the
        // constructor sets.
        clickLocked = false;
        if (listener != null) {
            listener.onFeatureClicked(((FeatureViewHolder) v.getTag()).featureId);
        }
    }

    /**
     * Replaces any earlier listener; only one listener is held.
     */
    public void setFeaturesGridViewListener(FeaturesGridListener listener) {
        this.listener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    public final ItemTouchListener touchListener = new ItemTouchListener();

    /**
     * Delays delivery by the icon-enlarge duration so the press animation can play first, and
     * locks clicks so a second tap in that window is ignored.
     */
    public final OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (clickLocked) {
                return;
            }
            clickLocked = true;
            v.postDelayed(() -> onFeatureClicked(v), v.getResources().getInteger(R.integer.duration_resize_feature_icon_bigger));
        }
    };

    /**
     * Does nothing for ids not on the grid; otherwise it hides the dot and shows the label again
     * only if the label has text, so an empty label stays hidden.
     */
    public final void hideRedDot(String featureId) {
        View view = featureViews.get(featureId);
        if (view == null) {
            return;
        }

        FeatureViewHolder viewHolder = (FeatureViewHolder) view.getTag();
        viewHolder.redDotView.setVisibility(GONE);

        if (viewHolder.labelView.getText() != null && viewHolder.labelView.getText().length() > 0) {
            viewHolder.labelView.setVisibility(VISIBLE);
        }
    }

    /**
     * Per-item view references stored as the item view's tag, so click handling and hideRedDot
     * reach the id and child views without further lookups.
     */
    public static final class FeatureViewHolder {
        public String featureId;
        public TextView labelView;
        public View redDotView;
        public View indicatorView;
        public TextView indicatorTextView;
        public ImageView indicatorIconView;
    }

    /**
     * All grid building happens here; the view cannot be refilled later, so the feature set is
     * fixed for this view's lifetime.
     */
    public FeaturesGridView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_grid_view_features, this, true);
        View slideUpView = findViewById(R.id.iv_slide_up_indicator);
        slideUpView.setOnClickListener(new DispatchClickListener(this, 6));
        // Bobs the slide-up arrow between +5dp and -5dp, one second per leg, reversing forever.
        ObjectAnimator mAnimator = ObjectAnimator.ofFloat(slideUpView, View.TRANSLATION_Y, DimensionUtils.dpToPx(5.0f), -DimensionUtils.dpToPx(5.0f));
        mAnimator.setDuration(1000);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setRepeatMode(ValueAnimator.REVERSE);
        mAnimator.start();

        ViewGroup line1 = (LinearLayout) findViewById(io.bidmachine.R.id.line1);
        ViewGroup line2 = (LinearLayout) findViewById(R.id.line2);

        Logger2 gDebugLogger = HomeFeatures.gDebug;
        // Every preference read below is guarded against null so the logic still runs with
        // defaults and skips all writes.
        SharedPreferences prefs = context.getSharedPreferences("main", Context.MODE_PRIVATE);

        // currently configured replaceable home features, in order
        String savedFeatures = prefs == null ? null : prefs.getString(KEY_FEATURES_REPLACEABLE, null);
        List<String> homeFeatures;
        // An empty or missing string falls back to the defaults, giving the four ids
        // secure_browser, app_manager, battery_info, network_traffic.
        if (TextUtils.isEmpty(savedFeatures)) {
            homeFeatures = Arrays.asList(defaultFeatures);
        } else {
            // The saved string is trusted as is; an id unknown to the switches further down makes
            // construction throw.
            homeFeatures = Arrays.asList(savedFeatures.split("-"));
            gDebugLogger.debug("current features: " + homeFeatures);
        }

        // replaceable features after replacement, fixed features excluded
        List<String> replaceable = null;

        // Number of launches a feature must stay on the grid before it can be replaced; the remote
        // value defaults to 10 unless the debug override is enabled.
        int replaceInterval;
        if (prefs == null || !prefs.getBoolean("home_feature_debug_replace_interval_enabled", false)) {
            replaceInterval = (int) RemoteConfig.getInstance().getLong(10L, "app", "HomeFeaturesReplaceLaunchInterval");
        } else {
            replaceInterval = prefs.getInt("home_feature_debug_replace_interval", 10);
        }

        // A non-positive interval turns replacement off and clears the dynamic flag, so turning it
        // back on later re-runs the first-launch setup.
        if (replaceInterval <= 0) {
            LogUtils.logWithNumber("don't replace feature with launch interval ", replaceInterval, gDebugLogger);
            if (prefs != null) {
                prefs.edit().putBoolean("dynamic_home_features_enabled", false).apply();
            }
        } else {
            LogUtils.logWithNumber("replaceLaunchInterval is ", replaceInterval, gDebugLogger);

            // This launch's number is the stored count plus one; this class only reads
            // "launch_times" and does not write it.
            int launchTimes = (prefs == null ? 0 : prefs.getInt("launch_times", 0)) + 1;

            // The first launch with dynamic features records the current launch as the add time of
            // every shown feature and stamps the replace time. That stamp normally makes the time
            // check below skip replacement on this same launch.
            if (prefs == null || !prefs.getBoolean("dynamic_home_features_enabled", false)) {
                // first launch with dynamic features: record this launch as add time of all shown features
                if (prefs != null) {
                    prefs.edit().putBoolean("dynamic_home_features_enabled", true).apply();
                }

                for (String feature : homeFeatures) {
                    AppPreferences.setLastAddToHomeTime(context, launchTimes, feature);
                }
                for (String feature : fixedFeatures.values()) {
                    AppPreferences.setLastAddToHomeTime(context, launchTimes, feature);
                }

                long now = System.currentTimeMillis();
                if (prefs != null) {
                    prefs.edit().putLong(KEY_FEATURES_LAST_HOME_REPLACE_TIME, now).apply();
                }
            }

            // Minimum wall-clock gap between two replacements; the remote value defaults to one
            // day unless the debug override is enabled.
            long replaceTimeInterval;
            if (prefs == null || !prefs.getBoolean("home_feature_debug_replace_time_interval_enabled", false)) {
                replaceTimeInterval = RemoteConfig.getInstance().getLong(DateUtils.DAY_IN_MILLIS, "app", "HomeFeaturesReplaceTimeInterval");
            } else {
                replaceTimeInterval = prefs.getLong("home_feature_debug_replace_time_interval",
                        DateUtils.DAY_IN_MILLIS);
            }
            boolean replacedRecently = false;
            // A non-positive gap removes the time limit, so replacement may run on every launch,
            // including the first enabled one.
            if (replaceTimeInterval <= 0) {
                gDebugLogger.debug("invalid replace time interval, no replace restriction");
            } else {
                long last = prefs == null ? 0 : prefs.getLong(KEY_FEATURES_LAST_HOME_REPLACE_TIME, 0);
                // Example: last replace at T and a one-day interval; a launch at T + 5 hours gives
                // 5h < 24h, so nothing is replaced.
                if (System.currentTimeMillis() - last < replaceTimeInterval) {
                    gDebugLogger.debug("replacement has taken place recently, do NOT replace any feature");
                    replacedRecently = true;
                }
            }
            if (!replacedRecently) {
                // configurable alternate features that replace user configurable features
                List<String> alternateFeatures = null;
                String pref = prefs == null ? null : prefs.getString(KEY_FEATURES_ALTERNATE, null);
                if (!TextUtils.isEmpty(pref)) {
                    alternateFeatures = Arrays.asList(pref.split("-"));
                }
                // An empty or missing saved queue falls back to the seven default alternates.
                if (alternateFeatures == null || alternateFeatures.isEmpty()) {
                    alternateFeatures = defaultAlternateFeatures;
                }
                // available alternate features
                List<String> availableFeatures = new ArrayList<>();
                // Only alternates not already on the grid, whether replaceable or fixed, are
                // candidates, in queue order.
                if (CollectionUtils2.isNotEmpty(alternateFeatures)) {
                    for (String featureId : alternateFeatures) {
                        if (!homeFeatures.contains(featureId) && !fixedFeatures.containsValue(featureId)) {
                            availableFeatures.add(featureId);
                        }
                    }
                }
                gDebugLogger.debug("alternateFeatures: " + availableFeatures);

                // With no candidates, replaceable stays null and the saved home list is shown
                // unchanged.
                if (!availableFeatures.isEmpty()) {
                    replaceable = new ArrayList<>();

                    List<String> replacedFeatures = new ArrayList<>();
                    // Walks the current replaceable features in grid order so each replacement
                    // keeps its slot.
                    for (String feature : homeFeatures) {

                        // These keys are read straight from "main"; a missing entry counts as
                        // launch 0, so it reads as long unused.
                        String addTimeKey = "last_add_to_home_time" + feature;
                        int lastAddToHomeTime = prefs == null ? 0 : prefs.getInt(addTimeKey, 0);
                        String enterTimeKey = "last_enter_from_home_time" + feature;
                        int lastEnterFromHomeTime = prefs == null ? 0 : prefs.getInt(enterTimeKey, 0);

                        // inactive: at least {replaceInterval} launches since added onto home, and at least {replaceInterval + 2} since last entered from home
                        boolean featureInactive = launchTimes - lastAddToHomeTime >= replaceInterval && launchTimes - lastEnterFromHomeTime >= (replaceInterval + 2);
                        // Example with interval 10 at launch 25: added at launch 12 (25-12=13 ≥
                        // 10) and last entered at launch 10 (15 ≥ 12) means inactive; last entered
                        // at launch 20 (5 < 12) keeps it.
                        if (featureInactive) {
                            gDebugLogger.info("feature inactive: " + feature, null);

                            // Candidates are used up one per inactive feature, so when they run
                            // out the rest of the inactive features stay in place.
                            if (availableFeatures.isEmpty()) {
                                gDebugLogger.info("no alternate feature to replace with", null);
                                replaceable.add(feature);
                            } else {
                                // Takes the head of the queue and stamps its add time, so the new
                                // feature must itself sit through a full interval before it can be
                                // replaced.
                                String alternative = availableFeatures.get(0);
                                availableFeatures.remove(0);
                                replaceable.add(alternative);
                                AppPreferences.setLastAddToHomeTime(context, launchTimes, alternative);

                                // cache replaced feature to add it as the replacement's substitute
                                replacedFeatures.add(feature);
                            }
                        } else {
                            gDebugLogger.debug("feature still active: " + feature);
                            replaceable.add(feature);
                        }
                    }

                    // add the replaced feature as substitute to the availableFeature list
                    availableFeatures.addAll(replacedFeatures);

                    StringBuilder alternateBuilder = new StringBuilder();
                    Iterator<String> alternateIterator = availableFeatures.iterator();
                    while (alternateIterator.hasNext()) {
                        alternateBuilder.append(alternateIterator.next());
                        if (alternateIterator.hasNext()) {
                            alternateBuilder.append("-");
                        }
                    }
                    // The updated queue is saved even when nothing was replaced; in that case it
                    // only drops ids already on the grid.
                    if (prefs != null) {
                        prefs.edit().putString(KEY_FEATURES_ALTERNATE, alternateBuilder.toString()).apply();
                    }

                    gDebugLogger.debug("new feature list: " + replaceable);
                    gDebugLogger.debug("new alternate features: " + availableFeatures);

                    // The replace time is stamped only when something was swapped, so a launch
                    // that finds every feature active does not restart the time gap.
                    if (!replacedFeatures.isEmpty()) {
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("count", replacedFeatures.size());
                        Analytics.getInstance().sendEvent("OTH_HomeFeaturesReplaced", params);
                        long now = System.currentTimeMillis();
                        if (prefs != null) {
                            prefs.edit().putLong(KEY_FEATURES_LAST_HOME_REPLACE_TIME, now).apply();
                        }
                    }

                } else {
                    gDebugLogger.info("no available alternate feature", null);
                }
            }
        }

        // Covers every path that did not build a new list: replacement disabled, throttled, or no
        // candidates.
        if (replaceable == null) {
            replaceable = homeFeatures;
        }

        List<String> finalHomeFeatures = new ArrayList<>();

        int index = 0;
        // With the defaults this gives junk_clean, secure_browser, app_manager, antivirus,
        // battery_info, network_traffic, because slots 0 and 3 are fixed.
        for (int i = 0; i < gHomeGridGirdCount; i++) {
            if (fixedFeatures.containsKey(i)) { // fixed position
                String feature = fixedFeatures.get(i);
                finalHomeFeatures.add(feature);
            } else if (index < replaceable.size()) {
                String feature = replaceable.get(index);
                finalHomeFeatures.add(feature);
                ++index;
            } else {
                // Fewer than four replaceable ids leaves a free slot unfilled, which aborts
                // construction.
                throw new IndexOutOfBoundsException(androidx.emoji2.text.i_2.g("Index ", index, " out of feature list bound: ")
                        .append(replaceable.size()).toString());
            }
        }

        // only replaceable features are saved into this pref, fixed features are not
        StringBuilder replaceableBuilder = new StringBuilder();
        // Saves the whole replaceable list, unused extras included, so the next launch's "before"
        // list and red-dot check use it.
        Iterator<String> replaceableIterator = replaceable.iterator();
        while (replaceableIterator.hasNext()) {
            replaceableBuilder.append(replaceableIterator.next());
            if (replaceableIterator.hasNext()) {
                replaceableBuilder.append("-");
            }
        }
        if (prefs != null) {
            prefs.edit().putString(KEY_FEATURES_REPLACEABLE, replaceableBuilder.toString()).apply();
        }

        List<HomeFeatures.ItemInfo> itemInfoList = new ArrayList<>();

        // Maps each id to its title string; this and the colour and icon switches below must list
        // the same ids, or construction throws.
        for (String id : finalHomeFeatures) {
            int titleId;
            switch (id) {
                case "junk_clean":
                    titleId = R.string.title_junk_clean;
                    break;
                case "app_manager":
                    titleId = R.string.title_app_manager;
                    break;
                case "game_assistant":
                    titleId = R.string.title_game_boost;
                    break;
                case "secure_browser":
                    titleId = R.string.title_secure_browser;
                    break;
                case "wifi_security":
                    titleId = R.string.title_wifi_security;
                    break;
                case "app_lock":
                    titleId = R.string.title_app_lock;
                    break;
                case "notification_cleaner":
                    titleId = R.string.title_notification_clean;
                    break;
                case "app_diary":
                    titleId = R.string.title_app_diary;
                    break;
                case "permission_manager":
                    titleId = R.string.title_permission_manager;
                    break;
                case "big_files_cleaner":
                    titleId = R.string.title_big_files;
                    break;
                case "photo_compress":
                    titleId = R.string.title_photo_compress;
                    break;
                case "video_compress":
                    titleId = R.string.title_video_compress;
                    break;
                case "screenshot_cleaner":
                    titleId = R.string.title_screenshot_clean;
                    break;
                case "duplicate_files":
                    titleId = R.string.title_duplicate_files_cleaner;
                    break;
                case "empty_folder_cleaner":
                    titleId = R.string.title_empty_folder_cleaner;
                    break;
                case "similar_photos":
                    titleId = R.string.title_similar_photos;
                    break;
                case "device_status":
                    titleId = R.string.title_device_info;
                    break;
                case "battery_info":
                    titleId = R.string.title_battery_info;
                    break;
                case "antivirus":
                    titleId = R.string.title_antivirus;
                    break;
                case "whatsapp_cleaner":
                    titleId = R.string.title_whatsapp_cleaner;
                    break;
                case "network_traffic":
                    titleId = R.string.title_network_traffic;
                    break;
                case "network_speed_test":
                    titleId = R.string.title_network_speed_test;
                    break;
                case "recent_apps":
                    titleId = R.string.title_recent_apps;
                    break;
                default:
                    throw new IllegalArgumentException("unknown feature id: " + id);
            }

            // non-fixed features that were not among the replaceable home features before this launch get a red dot
            boolean hasNew = !homeFeatures.contains(id) && !fixedFeatures.containsValue(id);
            // The red dot is based on the list read at the start of this launch, so a feature
            // swapped in now is marked as new on this launch only.
            itemInfoList.add(new HomeFeatures.ItemInfo(titleId, id, hasNew));
        }

        final int size = itemInfoList.size();
        for (int i = 0; i < size; i++) {
            // 到底是 line1 还是 line2
            ViewGroup temp = (i / 3) == 0 ? line1 : line2;
            String featureId = itemInfoList.get(i).featureId;
            // Inflated without attaching so the item can be set up before it is added to the row.
            View featureItemView = inflater.inflate(R.layout.view_item_grid_feature, temp, false);

            ImageView iconView = featureItemView.findViewById(R.id.iv_feature);
            TextView textView = featureItemView.findViewById(R.id.tv_feature_name);
            TextView labelTextView = featureItemView.findViewById(R.id.tv_label);
            View redDot = featureItemView.findViewById(R.id.v_red_dot);

            View indicatorView = featureItemView.findViewById(R.id.rl_indicator);
            TextView indicatorTextView = featureItemView.findViewById(R.id.tv_indicator);
            ImageView indicatorIconView = featureItemView.findViewById(R.id.iv_indicator);
            GradientRoundRextView gradientRoundView = featureItemView.findViewById(R.id.v_circle_gradient);

            final int startColorResId;
            // Picks the gradient start colour by index into the shared colour table; several ids
            // share an index.
            switch (featureId) {
                case "screenshot_cleaner":
                    startColorResId = FeatureColors.startColors[0];
                    break;
                case "junk_clean":
                case "photo_compress":
                case "app_diary":
                    startColorResId = FeatureColors.startColors[1];
                    break;
                case "permission_manager":
                case "antivirus":
                case "recent_apps":
                    startColorResId = FeatureColors.startColors[0];
                    break;
                case "similar_photos":
                    startColorResId = FeatureColors.startColors[1];
                    break;
                case "notification_cleaner":
                case "secure_browser":
                    startColorResId = FeatureColors.startColors[5];
                    break;
                case "wifi_security":
                case "battery_info":
                case "device_status":
                    startColorResId = FeatureColors.startColors[3];
                    break;
                case "network_speed_test":
                case "video_compress":
                    startColorResId = FeatureColors.startColors[4];
                    break;
                case "empty_folder_cleaner":
                    startColorResId = FeatureColors.startColors[5];
                    break;
                case "whatsapp_cleaner":
                    startColorResId = FeatureColors.startColors[3];
                    break;
                case "big_files_cleaner":
                    startColorResId = FeatureColors.startColors[4];
                    break;
                case "network_traffic":
                    startColorResId = FeatureColors.startColors[1];
                    break;
                case "game_assistant":
                    startColorResId = FeatureColors.startColors[4];
                    break;
                case "app_manager":
                case "app_lock":
                    startColorResId = FeatureColors.startColors[2];
                    break;
                case "duplicate_files":
                    startColorResId = FeatureColors.startColors[2];
                    break;
                default:
                    throw new IllegalArgumentException("unknown feature id: " + featureId);
            }
            gradientRoundView.setStartColor(startColorResId);

            final int iconResId;
            switch (featureId) {
                case "junk_clean":
                    iconResId = R.drawable.ic_vector_toolkit_junk_clean;
                    break;
                case "network_speed_test":
                    iconResId = R.drawable.ic_vector_toolkit_speed_test;
                    break;
                case "permission_manager":
                    iconResId = R.drawable.ic_vector_toolkit_permission_manager;
                    break;
                case "app_lock":
                    iconResId = R.drawable.ic_vector_toolkit_app_lock;
                    break;
                case "device_status":
                    iconResId = R.drawable.ic_vector_toolkit_device_status;
                    break;
                case "screenshot_cleaner":
                    iconResId = R.drawable.ic_vector_toolkit_screenshots_clean;
                    break;
                case "app_diary":
                    iconResId = R.drawable.ic_vector_toolkit_appdiary;
                    break;
                case "whatsapp_cleaner":
                    iconResId = R.drawable.ic_vector_toolkit_whatsapp_clean;
                    break;
                case "wifi_security":
                    iconResId = R.drawable.ic_vector_toolkit_wifi_security;
                    break;
                case "empty_folder_cleaner":
                    iconResId = R.drawable.ic_vector_toolkit_empty_folders;
                    break;
                case "similar_photos":
                    iconResId = R.drawable.ic_vector_toolkit_similar_photos;
                    break;
                case "photo_compress":
                    iconResId = R.drawable.ic_vector_toolkit_photo_compress;
                    break;
                case "big_files_cleaner":
                    iconResId = R.drawable.ic_vector_toolkit_big_files;
                    break;
                case "video_compress":
                    iconResId = R.drawable.ic_vector_toolkit_video_compress;
                    break;
                case "battery_info":
                    iconResId = R.drawable.ic_vector_toolkit_battery_info;
                    break;
                case "notification_cleaner":
                    iconResId = R.drawable.ic_vector_toolkit_notification_clean;
                    break;
                case "secure_browser":
                    iconResId = R.drawable.ic_vector_toolkit_secure_browser;
                    break;
                case "antivirus":
                    iconResId = R.drawable.ic_vector_toolkit_antivirus;
                    break;
                case "game_assistant":
                    iconResId = R.drawable.ic_vector_toolkit_game_assistant;
                    break;
                case "network_traffic":
                    iconResId = R.drawable.ic_vector_toolkit_network_traffic;
                    break;
                case "duplicate_files":
                    iconResId = R.drawable.ic_vector_toolkit_duplicate_files;
                    break;
                case "recent_apps":
                    iconResId = R.drawable.ic_vector_toolkit_recent_apps;
                    break;
                case "app_manager":
                    iconResId = R.drawable.ic_vector_toolkit_app_manager;
                    break;
                default:
                    throw new IllegalArgumentException("unknown feature id: " + featureId);
            }
            iconView.setImageResource(iconResId);

            // Labels and red dots start hidden; the red dot is switched on at the end of this loop
            // for new features.
            labelTextView.setVisibility(GONE);
            redDot.setVisibility(GONE);

            // indicator for network traffic and battery info
            if (featureId.equals("network_traffic")) {
                indicatorView.setVisibility(VISIBLE);
            } else if (featureId.equals("battery_info")) {
                indicatorIconView.setImageDrawable(ColorUtils.getDrawable(getContext(), R.drawable.ic_vector_battery_charging_small));
                indicatorView.setBackground(ColorUtils.getDrawable(getContext(), R.drawable.bg_home_battery_info));
                indicatorView.setVisibility(VISIBLE);
            } else {
                indicatorView.setVisibility(GONE);
            }

            textView.setText(getContext().getString(itemInfoList.get(i).titleResId));
            temp.addView(featureItemView);

            // Touch and click listeners are shared across all items; the click side finds the
            // feature through the tag set below.
            featureItemView.setOnTouchListener(touchListener);
            featureItemView.setOnClickListener(clickListener);

            FeatureViewHolder vh = new FeatureViewHolder();
            vh.featureId = featureId;
            vh.labelView = labelTextView;
            vh.redDotView = redDot;
            vh.indicatorView = indicatorView;
            vh.indicatorTextView = indicatorTextView;
            vh.indicatorIconView = indicatorIconView;
            featureItemView.setTag(vh);

            featureViews.put(featureId, featureItemView);

            // Features that show the indicator never get a red dot, even when new, so the two
            // markers are not shown together.
            if (itemInfoList.get(i).hasNew && !itemInfoList.get(i).featureId.equalsIgnoreCase("network_traffic")
                    && !itemInfoList.get(i).featureId.equalsIgnoreCase("battery_info")) {
                View view = featureViews.get(itemInfoList.get(i).featureId);
                if (view != null) {
                    FeatureViewHolder viewHolder = (FeatureViewHolder) view.getTag();
                    viewHolder.redDotView.setVisibility(VISIBLE);
                    viewHolder.labelView.setVisibility(GONE);
                }
            }
        }

    }

    static {
        // Fixed ids keyed by grid slot; these ids are never replaced, never enter the alternate
        // queue and never get a red dot.
        fixedFeatures = new HashMap<Integer, String>() {
            {
                put(0, "junk_clean");
                put(3, "antivirus");
            }
        };
    }
}
