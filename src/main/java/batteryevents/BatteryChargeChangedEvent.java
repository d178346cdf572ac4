package batteryevents;

/**
 * Posted on the event bus when the estimated time to a full charge changes.
 */
public final class BatteryChargeChangedEvent {
    public final long howLongToBeFull;

    public BatteryChargeChangedEvent(long howLongToBeFull) {
        this.howLongToBeFull = howLongToBeFull;
    }
}
