// Stand-in for MPAndroidChart's ValueFormatter (com.github.mikephil.charting.formatter), which no
// registry here serves: turns an axis or entry value into its label.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
