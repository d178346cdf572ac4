/*
 * Lazily built singleton holding three start-and-middle color pairs, read once from resources, for
 * a gradient that reflects how long ago junk was last cleaned. getCleanLevelColors reads the last
 * clean time from the junk_clean preferences on every call. It returns one of the three prebuilt
 * pairs, so callers share these objects.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import compat.ColorUtils;

public final class JunkCleanColors {
    /**
     * The lint warning is suppressed because the only Context held is the application context.
     */
    @SuppressLint({"StaticFieldLeak"})
    public static volatile JunkCleanColors instance;

    public final GradientColors blueColors;

    public final GradientColors orangeColors;

    public final GradientColors redColors;

    public final Context appContext;

    /**
     * Immutable pair of resolved color ints for a gradient's start and middle.
     */
    public static final class GradientColors {

        public final int startColor;

        public final int middleColor;

        public GradientColors(int i, int i2) {
            this.startColor = i;
            this.middleColor = i2;
        }
    }

    public static final class Marker {
    }

    public JunkCleanColors(Context context) {
        this.appContext = context.getApplicationContext();
        int color = ColorUtils.getColor(context, R.color.index_color_blue_start);
        int color2 = ColorUtils.getColor(context, R.color.index_color_blue_middle);
        ColorUtils.getColor(context, R.color.index_color_blue_end);
        this.blueColors = new GradientColors(color, color2);
        int color3 = ColorUtils.getColor(context, R.color.index_color_orange_start);
        int color4 = ColorUtils.getColor(context, R.color.index_color_orange_middle);
        ColorUtils.getColor(context, R.color.index_color_orange_end);
        this.orangeColors = new GradientColors(color3, color4);
        int color5 = ColorUtils.getColor(context, R.color.index_color_red_start);
        int color6 = ColorUtils.getColor(context, R.color.index_color_red_middle);
        ColorUtils.getColor(context, R.color.index_color_red_end);
        this.redColors = new GradientColors(color5, color6);
    }

    /**
     * Double-checked locking: the volatile field makes the fully built instance visible to other
     * threads. The Context of the first call decides the colors, and contexts passed later are
     * ignored.
     */
    public static JunkCleanColors getInstance(Context context) {
        if (instance == null) {
            synchronized (JunkCleanColors.class) {
                if (instance == null) {
                    instance = new JunkCleanColors(context);
                }
            }
        }
        return instance;
    }

    // Picks blue within one day of the last junk clean, orange within two days, red otherwise
    public final GradientColors getCleanLevelColors(Context context) {
        long j;
        SharedPreferences sharedPreferences = context.getSharedPreferences("junk_clean", Context.MODE_PRIVATE);
        if (sharedPreferences == null) {
            j = 0;
        } else {
            j = sharedPreferences.getLong("last_clean_junk_time", 0L);
        }
        // Elapsed milliseconds since the last clean. A never-cleaned state reads 0, so the elapsed
        // time equals the current epoch time and falls through to red; a future timestamp gives a
        // negative value and blue.
        long currentTimeMillis = System.currentTimeMillis() - j;
        // 86400000 ms is one day, and the bound is inclusive: exactly 24 h still gives blue.
        if (currentTimeMillis <= 86400000) {
            return this.blueColors;
        }
        // 172800000 ms is two days, and the bound is exclusive: for example, 36 h gives orange and
        // exactly 48 h gives red.
        if (currentTimeMillis < 172800000) {
            return this.orangeColors;
        }
        return this.redColors;
    }
}
