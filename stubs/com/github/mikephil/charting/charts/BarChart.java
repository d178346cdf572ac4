// Stand-in for MPAndroidChart's BarChart (the chart library is not served by the registry here):
// a plain view that holds its data, axes and settings.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;

public class BarChart extends Chart<BarData> {
    private boolean fitBars;
    private boolean drawBarShadow;
    private boolean drawGridBackground;
    private boolean scaleEnabled = true;
    private int animateYMillis;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Drops the data; the chart draws nothing until new data is set. */
    public void clear() {
        data = null;
        invalidate();
    }

    public void setFitBars(boolean enabled) {
        fitBars = enabled;
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    /** Bars grow to their height over the given time when next drawn. */
    public void animateY(int durationMillis) {
        animateYMillis = durationMillis;
    }
}
