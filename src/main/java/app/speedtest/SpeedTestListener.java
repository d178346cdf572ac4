/*
 * Receives either the trace result as a value pair or a finish signal.
 */
package app.speedtest;

import app.callback.ValuePair;

public interface SpeedTestListener {
    void onFinished();

    void onResult(ValuePair result);
}
