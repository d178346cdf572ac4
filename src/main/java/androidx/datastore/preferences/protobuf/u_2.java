package androidx.datastore.preferences.protobuf;

/**
 * The app's channel numbers: channels run from 1 to the count, and each is stored under its
 * zero-based id.
 */
public final class u_2 {
    private u_2() {
    }

    /** The stored id of the channel. */
    public static int a(int channel) {
        return channel - 1;
    }

    /** The channels 1 to count, in order. */
    public static int[] b(int count) {
        int[] channels = new int[count];
        for (int i = 0; i < count; i++) {
            channels[i] = i + 1;
        }
        return channels;
    }
}
