// Stand-in for MPAndroidChart's MPPointF (the chart library is not served by the registry here):
// a point or an offset on a chart.
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x;
    public float y;

    public MPPointF() {
    }

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
