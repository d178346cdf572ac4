/*
 * Resolves numbered feature configs to on or off and bundles a few permission-guide helpers. Each
 * isConfigNOn fetches its FeatureConfig from FeatureConfigManager on first use, keeps it in a
 * static field and reads its state: 1 means on, -1 means ask the config's default check, and any
 * other value means off. showUsageRequest opens a guide and, through runDelayed, queues a
 * Condition on EventBus.handler to run one minute later. create stores the notification-clean flag
 * once access is granted, and PermissionSlide supplies the image, color and name a guide page
 * draws.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.actions.ActionRunnable2;
import app.permission.ui.BaseActivity;
import analytics.Analytics;
import collections.MapHelper;
import com.velvotra.core.AdsManager;
import common.EventBus;
import compat.ColorUtils;
import app.media.CallbackDispatcher;
import drawables.DrawableLoader;
import fancyoptimizer.clean.security.battery.phonemaster.R;
import featureconfig.FeatureConfig;
import featurecontrol.FeatureConfigManager;
import featurecontrol.FeatureGuide;
import guide.GuideAppearance;

import java.util.HashMap;

public final class FeatureGates {
    /**
     * Cached configs, each filled lazily by its matching isConfigNOn and null until that method's
     * first call.
     */
    public static FeatureConfig config5;
    public static FeatureConfig config8;
    public static FeatureConfig config1;
    public static FeatureConfig config15;

    public static final int[] PRIORITIES = {4, 3, 2, 1};

    /**
     * Shows guide 0 with its flag set, records the ad start time, then queues a CallbackDispatcher
     * with code 23 under the name Usage to run one minute later. AdsManager.getInstance is called
     * only for its side effect; its result is discarded.
     */
    public static void showUsageRequest(BaseActivity activity) {
        FeatureGuide.show(activity, 0, true);
        AdsManager.getInstance();
        AdsManager.markStartTime();
        runDelayed(new CallbackDispatcher(23), "Usage");
    }

    /** Whether the app may draw over other apps. */
    /**
     * Turns the notification cleaner on once the app may read notifications; tells whether it
     * may.
     */
    public static Boolean create(Context context) {
        boolean granted = config.NotificationAccessHelper.isAccessGranted(context);
        // Only a grant writes the preference, and it writes true; a denied check writes nothing,
        // so an earlier stored true is left as it is.
        if (granted) {
            context.getSharedPreferences("notification_clean", Context.MODE_PRIVATE).edit()
                    .putBoolean("notification_clean_enabled", true).apply();
        }
        // Autoboxed to Boolean, so this method never returns null.
        return granted;
    }

    public static boolean canDrawOverlays(Context context) {
        return android.provider.Settings.canDrawOverlays(context);
    }

    /**
     * Example: state 1 gives true without consulting the default; state -1 returns whatever
     * isEnabledByDefault says; state 0 gives false. Configs 1, 5 and 15 follow the same rule
     * below.
     */
    public static boolean isConfig8On(Context context) {
        // The first call fetches config 8; later calls reuse the cached object.
        if (config8 == null) {
            config8 = FeatureConfigManager.getInstance().getConfig(8);
        }
        FeatureConfig config = config8;
        int enabled = config.getState(context);
        // -1 means unset; defer to the config's fallback check
        return  enabled == 1 || (enabled == -1 && config.isEnabledByDefault(context));
    }

    public static boolean isConfig1On(Context context) {
        if (config1 == null) {
            config1 = FeatureConfigManager.getInstance().getConfig(1);
        }
        FeatureConfig config = config1;
        int enabled = config.getState(context);
        return  enabled == 1 || (enabled == -1 && config.isEnabledByDefault(context));
    }

    /**
     * Sends a PER_Require analytics event whose parameters are the permission string and whether
     * it was granted.
     */
    public static void logPermissionRequired(String permission, boolean granted) {
        HashMap paramsMap = MapHelper.of("permission", permission);
        paramsMap.put("granted", granted);
        Analytics.getInstance().sendEvent("PER_Require", paramsMap);
    }

    public static boolean isConfig5On(Context context) {
        if (config5 == null) {
            config5 = FeatureConfigManager.getInstance().getConfig(5);
        }
        FeatureConfig config = config5;
        int enabled = config.getState(context);
        return  enabled == 1 || (enabled == -1 && config.isEnabledByDefault(context));
    }

    public static boolean isConfig15On(Context context) {
        if (config15 == null) {
            config15 = FeatureConfigManager.getInstance().getConfig(15);
        }
        FeatureConfig config = config15;
        int enabled = config.getState(context);
        return  enabled == 1 || (enabled == -1 && config.isEnabledByDefault(context));
    }

    /**
     * 60000 ms is one minute. The condition and name travel inside an ActionRunnable2 built with
     * code 20, which runs on whatever thread EventBus.handler belongs to.
     */
    public static void runDelayed(Condition condition, String name) {
        EventBus.handler.postDelayed(new ActionRunnable2(20, condition, name), 60000L);
    }

    /**
     * Implemented by the objects handed to runDelayed, such as the CallbackDispatcher in
     * showUsageRequest.
     */
    public interface Condition {
        boolean check();
    }

    public static final class PermissionSlide extends GuideAppearance {
        public final Context context;

        public PermissionSlide(Context context2) {
            // Keeps the application context so a slide held by a guide does not hold on to the
            // activity that built it.
            context = context2.getApplicationContext();
        }

        @Override
        public final Drawable getIllustration() {
            return DrawableLoader.load(this.context, R.drawable.img_vector_fc_main_screen);
        }

        @Override
        public final int getBackgroundColor() {
            return ColorUtils.getColor(context, R.color.permission_slides_background);
        }

        @Override
        public final String getAppName() {
            return context.getString(com.ironsource.sdk.mediation.R.string.app_name);
        }
    }
}
