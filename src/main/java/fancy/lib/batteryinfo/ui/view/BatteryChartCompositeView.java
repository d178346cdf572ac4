package fancy.lib.batteryinfo.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.Locale;

import compat.ColorUtils;
import fancyoptimizer.clean.security.battery.phonemaster.R;

/**
 * One battery figure over time: the latest value on the left, the average on the right and a line
 * chart of the recent values below, whose marker shows a value with the unit. Content 0 is the
 * current, 1 the temperature.
 */
public class BatteryChartCompositeView extends LinearLayout implements BatteryInfoMarkerView.MarkerDelegate {
    /** How many recent values the chart keeps. */
    public static final int MAX_VALUES = 60;
    public final TextView subjectView;
    public final TextView leftTitleView;
    public final TextView rightTitleView;
    public final TextView leftValueView;
    public final TextView rightValueView;
    public final LineChart lineChart;
    public final LineDataSet dataSet = new LineDataSet(new ArrayList<>(), "");
    public String leftUnit = "";
    public String rightUnit = "";
    public int content;
    /** The x of the next value. */
    public int nextX;

    public BatteryChartCompositeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_battery_chart_composite, this, true);
        subjectView = findViewById(R.id.tv_subject);
        leftTitleView = findViewById(R.id.tv_left_title);
        rightTitleView = findViewById(R.id.tv_right_title);
        leftValueView = findViewById(R.id.tv_left_value);
        rightValueView = findViewById(R.id.tv_right_value);
        lineChart = findViewById(R.id.line_chart);
        dataSet.setColor(ColorUtils.getColor(context, R.color.colorPrimary));
        dataSet.setDrawCircles(false);
        dataSet.setDrawValues(false);
        lineChart.getDescription().setEnabled(false);
        lineChart.getLegend().setEnabled(false);
        lineChart.setData(new LineData(dataSet));
        BatteryInfoMarkerView marker = new BatteryInfoMarkerView(context);
        marker.setDelegate(this);
        lineChart.setMarker(marker);
    }

    public void setSubject(String subject) {
        subjectView.setText(subject);
    }

    public void setLeftTitle(String title) {
        leftTitleView.setText(title);
    }

    public void setRightTitle(String title) {
        rightTitleView.setText(title);
    }

    public void setLeftUnit(String unit) {
        leftUnit = unit;
    }

    public void setRightUnit(String unit) {
        rightUnit = unit;
    }

    public void setLineChartContent(int content) {
        this.content = content;
    }

    @Override
    public String getUnitString() {
        return leftUnit;
    }

    /** Shows the latest value and adds it to the chart, dropping the oldest past MAX_VALUES. */
    public void setLeftValue(String value) {
        leftValueView.setText(value + " " + leftUnit);
        try {
            dataSet.addEntry(new Entry(nextX++, Float.parseFloat(value)));
            if (dataSet.getEntryCount() > MAX_VALUES) {
                dataSet.getValues().remove(0);
            }
        } catch (NumberFormatException ignored) {
            // A value that is no number is shown but not charted.
        }
    }

    /** Shows the average of the kept values and redraws the chart. */
    public void refresh() {
        float sum = 0f;
        for (Entry entry : dataSet.getValues()) {
            sum += entry.getY();
        }
        int count = dataSet.getEntryCount();
        rightValueView.setText(count == 0 ? "-" : String.format(Locale.US, "%.1f", sum / count) + " " + rightUnit);
        dataSet.notifyDataSetChanged();
        lineChart.getData().notifyDataChanged();
        lineChart.notifyDataSetChanged();
        lineChart.invalidate();
    }
}
