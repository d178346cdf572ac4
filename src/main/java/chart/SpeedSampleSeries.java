package chart;

import java.util.ArrayList;
import java.util.List;

/**
 * The speed samples of one direction of a speed test, in the order they were measured.
 */
public final class SpeedSampleSeries {
    public final String label;
    public final int color;
    public final List<Float> samples = new ArrayList<>();

    public SpeedSampleSeries(String label, int color) {
        this.label = label;
        this.color = color;
    }

    public float getMax() {
        float max = 0.0F;
        for (float sample : samples) {
            max = Math.max(max, sample);
        }
        return max;
    }
}
