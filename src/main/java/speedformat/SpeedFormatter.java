package speedformat;

import java.util.Locale;

import app.callback.ValuePair;

/** Splits a byte count into a number text and its unit, e.g. 1572864 gives ("1.50", "MB"). */
public final class SpeedFormatter {
    private static final String[] UNITS = {"B", "KB", "MB", "GB"};

    public static ValuePair<String, String> formatBytes(long bytes) {
        double value = Math.max(bytes, 0L);
        int unit = 0;
        while (value >= 1024.0 && unit < UNITS.length - 1) {
            value /= 1024.0;
            unit++;
        }
        String text = unit == 0 ? String.valueOf((long) value) : String.format(Locale.US, "%.2f", value);
        return new ValuePair<>(text, UNITS[unit]);
    }
}
