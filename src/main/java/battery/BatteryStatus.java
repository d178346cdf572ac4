package battery;

/**
 * One battery reading: voltage in mV, current in mA and temperature in degrees Celsius.
 */
public final class BatteryStatus {
    public final int voltage;
    public final float current;
    public final float temperature;

    public BatteryStatus(int voltage, float current, float temperature) {
        this.voltage = voltage;
        this.current = current;
        this.temperature = temperature;
    }
}
