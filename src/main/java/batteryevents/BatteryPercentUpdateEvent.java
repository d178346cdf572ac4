package batteryevents;

/**
 * Posted on the event bus when the battery level changes.
 */
public final class BatteryPercentUpdateEvent {
    public final float percent;

    public BatteryPercentUpdateEvent(float percent) {
        this.percent = percent;
    }
}
