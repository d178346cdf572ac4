package speedchart;

import android.graphics.Color;

import chart.SpeedChartData;
import chart.SpeedSampleSeries;

/**
 * Keeps the download and upload series of a speed test chart.
 */
public final class SpeedChartHelper {
    public enum SpeedType {
        DOWNLOAD, UPLOAD
    }

    public int state;
    public float maxValue = 100.0F;
    public final SpeedChartData chartData = new SpeedChartData();
    public SpeedSampleSeries downloadSeries;
    public SpeedSampleSeries uploadSeries;

    /** An empty series for one direction; download and upload get their own colours. */
    public SpeedSampleSeries createSeries(SpeedType type) {
        return type == SpeedType.DOWNLOAD
                ? new SpeedSampleSeries("download", Color.rgb(0x2E, 0x7D, 0xF6))
                : new SpeedSampleSeries("upload", Color.rgb(0x1E, 0xB9, 0x80));
    }
}
