package battery;

import java.util.ArrayList;
import java.util.List;

/**
 * The battery current readings taken lately, in mA, oldest first; at most 100 are kept.
 */
public final class BatteryRecordStore {
    private static final int MAX_RECORDS = 100;
    private static final BatteryRecordStore INSTANCE = new BatteryRecordStore();
    private final List<Float> currentRecords = new ArrayList<>();

    public static BatteryRecordStore getInstance() {
        return INSTANCE;
    }

    public synchronized void addCurrentRecord(float currentMa) {
        currentRecords.add(currentMa);
        if (currentRecords.size() > MAX_RECORDS) {
            currentRecords.remove(0);
        }
    }

    /** The readings from the given index on. */
    public synchronized Float[] getCurrentRecords(int fromIndex) {
        int from = Math.max(0, Math.min(fromIndex, currentRecords.size()));
        return currentRecords.subList(from, currentRecords.size()).toArray(new Float[0]);
    }
}
