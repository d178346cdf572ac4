// Stand-in for MPAndroidChart's AxisBase (the chart library is not served by the registry here):
// an axis's look, its lowest value and the formatter of its labels.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    protected ValueFormatter mAxisValueFormatter;
    protected int mGridColor = 0xFF808080;
    protected float mGridLineWidth = 1f;
    protected boolean mDrawGridLines = true;
    protected boolean mDrawAxisLine = true;
    protected boolean mCustomAxisMin;
    public float mAxisMinimum;

    public void setValueFormatter(ValueFormatter formatter) {
        mAxisValueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return mAxisValueFormatter;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    /**
     * Keeps the width as given; MPAndroidChart converts it from dp to pixels.
     */
    public void setGridLineWidth(float width) {
        mGridLineWidth = width;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    protected float mGranularity = 1f;
    protected boolean mGranularityEnabled;
    protected int mAxisLineColor = 0xFF808080;
    protected int mLabelCount = 6;
    protected boolean mForceLabels;

    public void setGranularity(float granularity) {
        mGranularity = granularity;
        mGranularityEnabled = true;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    /**
     * Keeps the count as given; MPAndroidChart clamps it to between 2 and 25.
     */
    public void setLabelCount(int count, boolean force) {
        mLabelCount = count;
        mForceLabels = force;
    }
}
