package keypad;

import android.graphics.Color;

/**
 * How the keys of a dial pad look.
 */
public final class DialKeyTheme {
    public boolean showSubtitle = false;
    public int textColor = Color.WHITE;
    public float titleSizeSp = 28;
    public float subtitleSizeSp = 10;
}
