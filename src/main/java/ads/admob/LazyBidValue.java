/*
 * Defers a string-keyed lookup: each get call passes the stored string to one of two static
 * helpers and returns that helper's result.
 */
package ads.admob;

import io.bidmachine.g0_2;
import io.bidmachine.internal.utils.visibility.VisibilityTrackerImpl;
import io.bidmachine.utils.lazy.LazyValue;

public final class LazyBidValue implements LazyValue {

    public final int type;
    public final String value;

    public LazyBidValue(String str, int type) {
        this.type = type;
        this.value = str;
    }

    @Override
    public final Object get() {
        int type = this.type;
        String str = this.value;
        // Type 1 picks the first helper; every other value, including 0 or negatives, falls to the
        // second.
        switch (type) {
            case 1:
                return g0_2.b(str);
            default:
                return VisibilityTrackerImpl.b(str);
        }
    }
}
