package app.brinelia;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Labels a number of days after the start time with that day's month and day.
 */
public final class DayAxisFormatter extends ValueFormatter {
    public final long startTime;

    public DayAxisFormatter(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public String getFormattedValue(float value) {
        return new SimpleDateFormat("MM/dd", Locale.getDefault()).format(new Date(startTime + (long) value * 86400000L));
    }
}
