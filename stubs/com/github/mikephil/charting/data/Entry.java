// Stand-in for MPAndroidChart's Entry (the chart library is not served by the registry here).
package com.github.mikephil.charting.data;

/** One point of a chart: its x and y value. */
public class Entry {
    private float x;
    private float y;

    public Entry() {
    }

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }
}
