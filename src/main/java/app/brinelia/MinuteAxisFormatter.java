package app.brinelia;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.Locale;

/**
 * Labels a minute of the day as hours and minutes, so 845 reads "14:05" and -20 (yesterday)
 * reads "23:40".
 */
public final class MinuteAxisFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        int minute = Math.floorMod((int) value, 1440);
        return String.format(Locale.getDefault(), "%02d:%02d", minute / 60, minute % 60);
    }
}
