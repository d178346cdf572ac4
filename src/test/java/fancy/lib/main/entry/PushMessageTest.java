/*
 * Finds the one service the manifest registers for the messaging event action in this package, and
 * hands it a push whose "action" extra is "christmas_sale". It then scans the posted notifications
 * for one titled with the sale string and checks that it has a tap intent.
 */
package fancy.lib.main.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import fancyoptimizer.clean.security.battery.phonemaster.R;

/** A "christmas_sale" push handed to the messaging service the manifest declares posts the sale notification. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    @Test
    @SuppressWarnings("unchecked")
    public void christmasSalePushPostsTheSaleNotification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The query is restricted to this package, and exactly one handler must answer.
        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        assertEquals(1, services.size());
        // The service class is loaded by its declared name, so the test follows whatever class the
        // manifest names.
        Class<? extends Service> service = (Class<? extends Service>) Class.forName(services.get(0).serviceInfo.name);

        // The push is shaped as a received message, with "from" and "action" as extras.
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("from", "/topics/test")
                .putExtra("action", "christmas_sale");
        // Creating the service and starting it with the push delivers the message; idling then
        // runs any work it posted to the main looper.
        Robolectric.buildService(service, push).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        Notification sale = null;
        // Only notifications titled with the sale string count; if several match, the last one is
        // kept.
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            if (app.getString(R.string.title_christmas_sale).equals(
                    notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())) {
                sale = notification;
            }
        }
        assertNotNull(sale);
        assertNotNull(sale.contentIntent);
    }
}
