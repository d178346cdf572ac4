package speedtestgauge;

import presenter.PresenterActivity;

/** The gauge's listener: the speed test screen whose presenter runs the test. */
public class GaugeListener {
    public final PresenterActivity activity;

    public GaugeListener(PresenterActivity activity) {
        this.activity = activity;
    }
}
