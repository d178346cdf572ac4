package colorscheme;

/**
 * The home screen's colour schemes.
 */
public final class ColorSchemeHelper {
    /** type 0 is the green (clean) theme, 1 the orange (warning) one, 2 the red (danger) one. */
    public static class Scheme {
        public final int type;
        public final int primaryColor;
        public final int secondaryColor;
        public final int accentColor;

        public Scheme(int type, int primaryColor, int secondaryColor, int accentColor) {
            this.type = type;
            this.primaryColor = primaryColor;
            this.secondaryColor = secondaryColor;
            this.accentColor = accentColor;
        }
    }
}
