/*
 * Runs one of two static helpers on the stored string: type 0 uses one, and every other type uses
 * the other.
 */
package app.actions;

import com.inmobi.media.d1_2;

import io.bidmachine.core.Utils;

public final class StringActionRunnable2 implements Runnable {

    public final int type;
    public final String value;

    /**
     * The string comes first and the type second, the reverse of the field order.
     */
    public StringActionRunnable2(String s, int secondary) {
        type = secondary;
        value = s;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                String name = value;
                d1_2.b(name);
                break;
            }
            default: {
                String s1 = value;
                Utils.a(s1);
            }
        }
    }
}
