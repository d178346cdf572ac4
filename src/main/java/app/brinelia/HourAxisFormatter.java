package app.brinelia;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.Locale;

/**
 * Labels an hour of the day, so 9 reads "09:00".
 */
public final class HourAxisFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        return String.format(Locale.getDefault(), "%02d:00", (int) value);
    }
}
