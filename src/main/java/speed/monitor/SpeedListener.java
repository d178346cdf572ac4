/*
 * Receives each network speed sample, called from the monitor thread.
 */
package speed.monitor;

import netspeed.SpeedInfo;

public interface SpeedListener {

    void onSpeedChanged(SpeedInfo speedInfo);
}
