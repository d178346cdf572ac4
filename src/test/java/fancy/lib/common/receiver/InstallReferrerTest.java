/*
 * Sends two INSTALL_REFERRER broadcasts addressed to the app's own package and idles the main
 * looper so the receiver runs. It then reads "promotion_source" from the "main" preferences. A
 * referrer that carries utm_source stores its value, and one that carries only utm_medium leaves
 * the stored value as it was.
 */
package fancy.lib.common.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InstallReferrerTest {

    @Test
    public void referrerWithASourceStoresItAndOneWithoutChangesNothing() {
        Application app = RuntimeEnvironment.getApplication();
        // As the Play Store sends it: to the app's package, the referrer URL-encoded.
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.getPackageName())
                .putExtra("referrer", "utm_source%3Dads"));
        // The broadcast is delivered on the main looper; idling runs the receiver before the
        // preferences are read.
        shadowOf(Looper.getMainLooper()).idle();
        // "%3D" decodes to "=", so the referrer reads as utm_source=ads and the stored source is
        // "ads".
        assertEquals("ads", app.getSharedPreferences("main", Context.MODE_PRIVATE).getString("promotion_source", null));

        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.getPackageName())
                .putExtra("referrer", "utm_medium%3Dcpc"));
        shadowOf(Looper.getMainLooper()).idle();
        // With no utm_source in the second referrer, the value from the first is still there.
        assertEquals("ads", app.getSharedPreferences("main", Context.MODE_PRIVATE).getString("promotion_source", null));
    }
}
