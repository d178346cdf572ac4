/*
 * Holds three colour schemes, of types 0, 1 and 2, built from the green, orange and red home
 * colour resources. Each scheme has a primary, a secondary and an accent colour.
 */
package junkscheme;

import android.annotation.SuppressLint;
import android.content.Context;

import colorscheme.ColorSchemeHelper;
import compat.ColorUtils;
import fancyoptimizer.clean.security.battery.phonemaster.R;

/**
 * The home screen's schemes by how long ago junk was cleaned: clean, warning and danger.
 */
public final class JunkColorSchemes {
    /**
     * The warning is suppressed here; the constructor keeps only colour ints and never the
     * context.
     */
    @SuppressLint({"StaticFieldLeak"})
    public static volatile JunkColorSchemes instance;

    public final ColorScheme cleanScheme;
    public final ColorScheme warningScheme;
    public final ColorScheme dangerScheme;

    public JunkColorSchemes(Context context) {
        // Colours are read from resources once, here, so a later theme or configuration change
        // does not reach this object.
        cleanScheme = new ColorScheme(0, ColorUtils.getColor(context, R.color.home_scheme_green_primary),
                ColorUtils.getColor(context, R.color.home_scheme_green_secondary),
                ColorUtils.getColor(context, R.color.home_scheme_green_accent));
        warningScheme = new ColorScheme(1, ColorUtils.getColor(context, R.color.home_scheme_orange_primary),
                ColorUtils.getColor(context, R.color.home_scheme_orange_secondary),
                ColorUtils.getColor(context, R.color.home_scheme_orange_accent));
        dangerScheme = new ColorScheme(2, ColorUtils.getColor(context, R.color.home_scheme_red_primary),
                ColorUtils.getColor(context, R.color.home_scheme_red_secondary),
                ColorUtils.getColor(context, R.color.home_scheme_red_accent));
    }

    /**
     * Passes the type and the three colours straight to ColorSchemeHelper.Scheme.
     */
    public static final class ColorScheme extends ColorSchemeHelper.Scheme {
        public ColorScheme(int type, int primaryColor, int secondaryColor, int accentColor) {
            super(type, primaryColor, secondaryColor, accentColor);
        }
    }
}
