package app.brinelia;

import com.github.mikephil.charting.formatter.ValueFormatter;

import format.JunkSizeFormatter;

/**
 * Labels the screen time axis, whose values are milliseconds, as a duration.
 */
public final class RightAxisFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        return JunkSizeFormatter.format((long) value);
    }
}
