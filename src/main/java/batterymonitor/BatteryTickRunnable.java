package batterymonitor;

import battery.BatteryHelper;

/** One tick of the battery monitor; its helper counts the ticks. */
public final class BatteryTickRunnable {
    public final BatteryHelper helper;

    public BatteryTickRunnable(BatteryHelper helper) {
        this.helper = helper;
    }
}
