package toolbarevents;

/**
 * Posted on the event bus when the torch is switched on or off.
 */
public final class FlashlightStateEvent {
    public boolean isOn;
}
