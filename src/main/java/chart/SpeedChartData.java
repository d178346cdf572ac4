package chart;

import java.util.ArrayList;
import java.util.List;

/**
 * The series a speed chart shows and the highest value among them, which sets the chart's scale.
 */
public final class SpeedChartData {
    public List<SpeedSampleSeries> seriesList = new ArrayList<>();
    public float maxY;

    /** Measures the bounds again from the series now in the list. */
    public void recalculate() {
        maxY = 0.0F;
        for (SpeedSampleSeries series : seriesList) {
            updateBounds(series);
        }
    }

    /** Widens the bounds to take in the series. */
    public void updateBounds(SpeedSampleSeries series) {
        maxY = Math.max(maxY, series.getMax());
    }
}
