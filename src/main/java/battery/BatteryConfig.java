package battery;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import logging.Logger2;

/**
 * The battery's fixed facts and its current state as the system reports them.
 */
public final class BatteryConfig {
    public static final Logger2 logger = Logger2.create(BatteryConfig.class);
    private static volatile BatteryConfig instance;

    /** Full capacity in mAh, worked out from the charge counter and level; 0 when unknown. */
    public final int capacity;

    private BatteryConfig(Context context) {
        BatteryState state = getBatteryState(context);
        BatteryManager manager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        int chargeMicroAh = manager == null ? 0 : manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER);
        capacity = state == null || state.level <= 0 || chargeMicroAh <= 0 ? 0 : (int) (chargeMicroAh / 10L / state.level);
    }

    public static BatteryConfig getInstance(Context context) {
        if (instance == null) {
            synchronized (BatteryConfig.class) {
                if (instance == null) {
                    instance = new BatteryConfig(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /** The last battery broadcast, or null when the system has sent none. */
    public static BatteryState getBatteryState(Context context) {
        Intent intent = context.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (intent == null) {
            return null;
        }
        BatteryState state = new BatteryState();
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        state.level = scale <= 0 ? 0 : intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / scale;
        state.health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN);
        state.status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
        state.plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
        state.voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
        state.temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10.0f;
        state.technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
        return state;
    }

    /** Level in percent, voltage in mV, temperature in degrees Celsius; the rest as BatteryManager reports them. */
    public static final class BatteryState {
        public int level;
        public int health;
        public int status;
        public int plugged;
        public int voltage;
        public float temperature;
        public String technology;
    }
}
