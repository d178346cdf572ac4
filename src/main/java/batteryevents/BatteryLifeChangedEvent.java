package batteryevents;

/**
 * Posted on the event bus when the estimated battery life changes.
 */
public final class BatteryLifeChangedEvent {
    public final long batteryLife;

    public BatteryLifeChangedEvent(long batteryLife) {
        this.batteryLife = batteryLife;
    }
}
