package batteryevents;

/**
 * Posted on the event bus when the charger is plugged in or out.
 */
public final class BatteryChargingChangedEvent {
    public final boolean isCharging;

    public BatteryChargingChangedEvent(boolean isCharging) {
        this.isCharging = isCharging;
    }
}
