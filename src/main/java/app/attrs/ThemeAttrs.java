/*
 * A constant array of attribute ids: one fixed numeric id first, then twelve app theme attributes
 * for colors, text sizes, paddings and stroke values.
 */
package app.attrs;

import fancyoptimizer.clean.security.battery.phonemaster.R;

public final class ThemeAttrs {
    /**
     * Values looked up with this array come back by position, so reordering or inserting entries
     * shifts every later index.
     */
    public static final int[] themeAttrs = {
        16843037,
        R.attr.cfAccentColor,
        R.attr.cfBackgroundColor,
        R.attr.cfButtonHorizontalPadding,
        R.attr.cfButtonTextSize,
        R.attr.cfColorFill,
        R.attr.cfMutedTextColor,
        R.attr.cfPlainVerticalPadding,
        R.attr.cfPrimaryTextColor,
        R.attr.cfSecondaryTextColor,
        R.attr.cfStrokeColor,
        R.attr.cfStrokeSize,
        R.attr.cfTextSize,
    };
}
