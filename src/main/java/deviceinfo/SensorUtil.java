package deviceinfo;

import android.hardware.Sensor;

import java.util.List;

/**
 * Sensor look-ups for the device status screen.
 */
public final class SensorUtil {
    /** Whether the list holds a sensor of the Sensor.TYPE_* type. */
    public static boolean hasSensor(int type, List<Sensor> sensors) {
        if (sensors != null) {
            for (Sensor sensor : sensors) {
                if (sensor.getType() == type) {
                    return true;
                }
            }
        }
        return false;
    }
}
