/*
 * Raises a seek bar's minimum progress to 50.
 */
package app.compat;

public final class SeekBarCompat {
    public static void setMinimumProgress(androidx.appcompat.widget.AppCompatSeekBar seekBar) {
        seekBar.setMin(50);
    }
}
