package fancy.lib.networktraffic.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.formatter.ValueFormatter;

import utils.FileSizeFormatter;

/** The stacked bar chart of mobile and Wi-Fi traffic. */
public class NetworkTrafficChart extends BarChart {
    public NetworkTrafficChart(Context context) {
        super(context);
    }

    public NetworkTrafficChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Labels the value axis with byte sizes. */
    public static final class SizeAxisFormatter extends ValueFormatter {
        @Override
        public String getFormattedValue(float value) {
            return FileSizeFormatter.format(0, (long) value);
        }
    }
}
