package android.support.v4.media;

import java.util.List;

/**
 * Stand-in for the cloud virus-scan SDK's scan callback (shipped under this obfuscated name).
 * Every callback does nothing unless overridden.
 */
public class b_2 {
    public b_2() {
    }

    public b_2(int kind) {
    }

    /** Scan finished with the reported items. */
    public void A(List<com.trustlook.sdk.data.b_2> items) {
    }

    /** Item index of count was scanned. */
    public void B(int index, int count, com.trustlook.sdk.data.b_2 item) {
    }

    /** Scan started. */
    public void C() {
    }

    /** Scan was cancelled. */
    public void y() {
    }

    /** Scan failed with an error code and message. */
    public void z(int code, String message) {
    }
}
