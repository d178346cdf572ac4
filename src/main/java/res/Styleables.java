package res;

import fancyoptimizer.clean.security.battery.phonemaster.R;

/**
 * The attribute sets of the app's custom views.
 */
public final class Styleables {
    /** Background off, background on, holder off, holder on. */
    public static final int[] thinkToggleButton = R.styleable.ThinkToggleButton;
    /** Gradient end colour, gradient start colour. */
    public static final int[] GRADIENT_ROUND_REXT_VIEW = R.styleable.GradientRoundRextView;

    private Styleables() {
    }
}
