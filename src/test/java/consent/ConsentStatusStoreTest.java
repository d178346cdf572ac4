/*
 * Checks how ConsentStatusStore maps a saved status name to an int code. With nothing saved it
 * reads 1, "Obtained" reads 4 and "NotRequired" reads 2. A name that differs only in letter case
 * reads 1 again.
 */
package consent;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConsentStatusStoreTest {

    @Test
    public void savedStatusReadsBackAsItsCodeAndUnknownNamesAsUnknown() {
        Context context = RuntimeEnvironment.getApplication();
        // Before any save, the stored code is 1, the same value an unmatched name gives later.
        assertEquals(1, ConsentStatusStore.getLastConsentStatus(context));
        ConsentStatusStore.saveLastConsentStatus(context, "Obtained");
        assertEquals(4, ConsentStatusStore.getLastConsentStatus(context));
        ConsentStatusStore.saveLastConsentStatus(context, "NotRequired");
        assertEquals(2, ConsentStatusStore.getLastConsentStatus(context));
        // The match is case-sensitive: lower-case "obtained" replaces the saved 4 and reads back
        // as 1 rather than 4.
        ConsentStatusStore.saveLastConsentStatus(context, "obtained");
        assertEquals(1, ConsentStatusStore.getLastConsentStatus(context));
    }
}
