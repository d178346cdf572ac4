package app.speedtest;

import app.callback.ValuePair;

/**
 * Runs a speed test and reports its result to the listener as a pair of texts (download,
 * upload); a failed test reports a pair of nulls.
 */
public final class SpeedTestHelper {

    public interface Listener {
        void onResult(ValuePair result);
    }

    public Listener listener;

    /** The answer of one test run, for this helper. */
    public static final class ResultCallback {
        public final SpeedTestHelper owner;

        public ResultCallback(SpeedTestHelper owner) {
            this.owner = owner;
        }
    }
}
