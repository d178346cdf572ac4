// Stand-in for MPAndroidChart's BarDataSet (the chart library is not served by the registry
// here): the bars of one series, their colour and whether their values are drawn.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet {
    private final List<BarEntry> entries;
    private final String label;
    private int color = 0xFF8CEAFF;
    private boolean drawValues = true;

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public List<BarEntry> getValues() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public int getEntryCount() {
        return entries.size();
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (BarEntry e : entries) {
            max = Math.max(max, e.getY());
        }
        return max;
    }

    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (BarEntry e : entries) {
            min = Math.min(min, e.getY());
        }
        return min;
    }

    private List<Integer> colors;

    /** One colour per stack segment, in stack order. */
    public void setColors(List<Integer> colors) {
        this.colors = colors;
        if (colors != null && !colors.isEmpty()) {
            this.color = colors.get(0);
        }
    }

    public List<Integer> getColors() {
        return colors;
    }
}
