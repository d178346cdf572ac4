// Stand-in for MPAndroidChart's BarEntry (the chart library is not served by the registry here).
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }

    private float[] yVals;

    /** A stacked bar: its y is the sum of the values, drawn one on top of the other. */
    public BarEntry(float x, float[] vals) {
        super(x, sum(vals));
        this.yVals = vals;
    }

    public float[] getYVals() {
        return yVals;
    }

    public boolean isStacked() {
        return yVals != null;
    }

    private static float sum(float[] vals) {
        float total = 0f;
        if (vals != null) {
            for (float v : vals) {
                total += v;
            }
        }
        return total;
    }
}
