package bo;

import fancyoptimizer.clean.security.battery.phonemaster.R;

/**
 * Attribute sets of the photo compress views. beforeAfterCompareView: 0 background color, 1 line
 * color, 2 line drawable, 3 line width, 4 thumb drawable, 5 thumb height ratio.
 */
public final class StyleableAttrs {
    public static final int[] beforeAfterCompareView = R.styleable.BeforeAfterCompareView;

    private StyleableAttrs() {
    }
}
