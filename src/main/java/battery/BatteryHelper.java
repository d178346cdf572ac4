package battery;

import android.content.Context;
import android.os.BatteryManager;
import android.os.Build;

/**
 * Battery level, charging state and time estimates. Each getInstance call reads the state afresh.
 */
public final class BatteryHelper {
    private static volatile BatteryHelper instance;

    public final Context context;
    private final BatteryManager batteryManager;
    private BatteryConfig.BatteryState state;
    /** Time the charge lasts at the present draw, in milliseconds; 0 when unknown. */
    public long remainingUsageTime;
    /** Ticks counted by the battery ticker. */
    public int minuteTicks;
    public int hourTicks;

    private BatteryHelper(Context context) {
        this.context = context.getApplicationContext();
        this.batteryManager = (BatteryManager) this.context.getSystemService(Context.BATTERY_SERVICE);
    }

    public static BatteryHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (BatteryHelper.class) {
                if (instance == null) {
                    instance = new BatteryHelper(context);
                }
            }
        }
        instance.update();
        return instance;
    }

    private void update() {
        state = BatteryConfig.getBatteryState(context);
        long chargeMicroAh = property(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER);
        long drawMicroA = Math.abs(property(BatteryManager.BATTERY_PROPERTY_CURRENT_AVERAGE));
        BatteryRecordStore.getInstance().addCurrentRecord(Math.abs(property(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW)) / 1000f);
        if (drawMicroA == 0) {
            drawMicroA = Math.abs(property(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW));
        }
        remainingUsageTime = chargeMicroAh <= 0 || drawMicroA == 0 ? 0 : chargeMicroAh * 3600000L / drawMicroA;
    }

    private long property(int id) {
        if (batteryManager == null) {
            return 0;
        }
        long value = batteryManager.getIntProperty(id);
        return value == Integer.MIN_VALUE ? 0 : value;
    }

    public int getBatteryPercent() {
        return state == null ? 0 : state.level;
    }

    public boolean isCharging() {
        return state != null && (state.status == BatteryManager.BATTERY_STATUS_CHARGING || state.status == BatteryManager.BATTERY_STATUS_FULL);
    }

    /** Time until the battery is full, in milliseconds; 0 when unknown or not charging. */
    public long getRemainingChargeTime() {
        if (batteryManager == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return 0;
        }
        return Math.max(0, batteryManager.computeChargeTimeRemaining());
    }

    /** Celsius to the chosen unit: 2 is Fahrenheit, any other value Celsius. */
    public static float convertTemperature(float celsius, int unit) {
        return unit == 2 ? celsius * 9f / 5f + 32f : celsius;
    }
}
