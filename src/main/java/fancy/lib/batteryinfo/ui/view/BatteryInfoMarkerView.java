/*
 * Implements a chart marker that shows the highlighted entry's y value to one decimal, with a unit
 * from an optional delegate. When a delegate is set, it places itself beside the point according
 * to whether the entry is the first data set's maximum or minimum. refreshContent must run before
 * getOffsetForDrawingAtPoint, because the offset logic reads the entry it stored. Without a
 * delegate the marker shows no unit and keeps the default placement.
 */
package fancy.lib.batteryinfo.ui.view;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.components.MarkerView;

import com.github.mikephil.charting.highlight.Highlight;

import com.github.mikephil.charting.utils.MPPointF;

import fancyoptimizer.clean.security.battery.phonemaster.R;

public final class BatteryInfoMarkerView extends MarkerView {
    /**
     * Supplies the unit text; setting it also turns on the max/min placement.
     */
    public MarkerDelegate delegate;
    public Entry entry;
    public TextView valueView;

    public interface MarkerDelegate {
        String getUnitString();
    }

    public BatteryInfoMarkerView(Context context) {
        super(context, R.layout.view_battery_info_marker);
        valueView = findViewById(R.id.tv_value);
    }

    @Override
    public final void refreshContent(Entry entry, Highlight highlight) {
        this.entry = entry;
        float value = entry.getY();
        MarkerDelegate markerDelegate = this.delegate;
        TextView textView = this.valueView;
        if (markerDelegate != null) {
            // For a y of 3.86 and unit U this shows "3.9 U"; String.format uses the default
            // locale, so the separator can be a comma.
            textView.setText(String.format("%.1f %s", value, markerDelegate.getUnitString()));
        } else {
            textView.setText(String.format("%.1f", value));
        }
        // Called after the text changes so the base class lays the marker out with the new text.
        super.refreshContent(entry, highlight);
    }

    @Override
    public final MPPointF getOffsetForDrawingAtPoint(float f, float f2) {
        MarkerDelegate markerDelegate = this.delegate;
        if (markerDelegate == null) {
            return super.getOffsetForDrawingAtPoint(f, f2);
        }
        // Shift the marker left of the point; above it for the maximum, below it for the minimum.
        float width = -getWidth();
        // The delegate must be a BatteryChartCompositeView; any other implementation fails
        // this cast.
        BatteryChartCompositeView batteryInfoChartContainerView = (BatteryChartCompositeView) this.delegate;
        float value = getAssociatedEntry().getY();
        // Only the first data set is compared, and a match needs exact float equality.
        float maxValue = batteryInfoChartContainerView.lineChart.getLineData().getDataSetByIndex(0).getYMax();
        float minValue = batteryInfoChartContainerView.lineChart.getLineData().getDataSetByIndex(0).getYMin();
        float height;
        // When max equals min, as on a flat line, this branch wins and the marker goes above the
        // point.
        if (value == maxValue) {
            height = -getHeight();
        } else if (value == minValue) {
            height = 0.0f;
        } else {
            throw new IllegalArgumentException("the marker view doesn't represent maximum nor minimum" + value);
        }
        MPPointF offset = getOffset();
        // For a 120 by 40 marker at the maximum the offset becomes (-120, -40), at the minimum
        // (-120, 0); the base call then works from this offset object.
        offset.x = width;
        offset.y = height;
        return super.getOffsetForDrawingAtPoint(f, f2);
    }

    public Entry getAssociatedEntry() {
        return this.entry;
    }

    public void setDelegate(MarkerDelegate markerDelegate) {
        this.delegate = markerDelegate;
    }
}
