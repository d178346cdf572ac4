/*
 * Exercises the notification cleaner under Robolectric. The first test fakes a launchable app,
 * grants notification-listener and usage access, and turns the cleaner on. It then syncs the
 * config and posts a notification through the listener service, and checks that the main screen
 * lists it and that clean-all empties the stored notifications. The second test turns the cleaner
 * off from its settings and checks that a fresh settings screen still shows it off. Static
 * singletons are reset before each test so no state carries over between them.
 */
package fancy.lib.telsara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.Process;
import android.os.UserHandle;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import cleanconfig.NotificationCleanConfigManager;
import com.welvelix.common.ui.thinklist.ThinkToggleButton;
import notification.clean.db.NotificationCleanDatabase;
import testing.BackgroundWork;
import fancy.lib.main.service.AppNotificationListenerService;
import fancy.lib.telsara.service.SyncNCConfigJobIntentService;
import fancy.lib.telsara.ui.activity.TelsaRaMainActivity;
import fancy.lib.telsara.ui.activity.TelsaRaSettingsActivity;
import fancyoptimizer.clean.security.battery.phonemaster.R;

@RunWith(RobolectricTestRunner.class)
public class NotificationCleanTest {

    @Before
    public void forgetTheLastTestsApplication() {
        // Both classes keep a static instance, and setting it to null keeps a previous test's
        // objects from being reused with this test's application.
        ReflectionHelpers.setStaticField(NotificationCleanConfigManager.class, "instance", null);
        ReflectionHelpers.setStaticField(NotificationCleanDatabase.class, "instance", null);
    }

    @Test
    public void postedNotificationOfACleanedAppIsListedAndCleanAllEmptiesTheList() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A launcher activity is registered so the chat package appears among the installed
        // launchable apps.
        ResolveInfo chat = new ResolveInfo();
        chat.activityInfo = new ActivityInfo();
        chat.activityInfo.packageName = "com.example.chat";
        chat.activityInfo.name = "com.example.chat.Main";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), chat);
        // The user granted notification (and usage) access and went through the cleaner's guide.
        Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(context, AppNotificationListenerService.class).flattenToString());
        // Usage-stats access is set to allowed for this app's uid alongside the listener
        // permission written just above.
        shadowOf(context.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), context.getPackageName(), AppOpsManager.MODE_ALLOWED);
        NotificationCleanConfigManager manager = NotificationCleanConfigManager.getInstance(context);
        // Both the guide-seen and enabled flags are set through the manager's own preferences
        // before any screen opens.
        manager.config.edit().putBoolean("notification_clean_show_guide", true).putBoolean("notification_clean_enabled", true).apply();

        // onHandleWork is called directly, so the config sync finishes on the test thread before
        // the settings screen loads.
        Robolectric.buildService(SyncNCConfigJobIntentService.class).create().get().onHandleWork(new Intent());
        TelsaRaSettingsActivity settings = Robolectric.buildActivity(TelsaRaSettingsActivity.class).setup().get();
        // One predicate serves both the wait and the assertion, so they check the same condition.
        BooleanSupplier chatListed = () -> settings.appAdapter.apps.stream().anyMatch(app -> app.packageName.equals("com.example.chat"));
        BackgroundWork.waitFor(chatListed);
        assertTrue(chatListed.getAsBoolean());

        Notification notification = new Notification.Builder(context, "promo").setContentTitle("Big sale")
                .setContentText("Everything half price").setSmallIcon(android.R.drawable.ic_dialog_info).build();
        // Calling onNotificationPosted directly delivers the notification as though the system had
        // posted it for the chat package.
        Robolectric.buildService(AppNotificationListenerService.class).create().get().onNotificationPosted(
                new StatusBarNotification("com.example.chat", "com.example.chat", 7, null, 10123, 0,
                        notification, UserHandle.getUserHandleForUid(10123), null, 1000L));

        TelsaRaMainActivity main = Robolectric.buildActivity(TelsaRaMainActivity.class).setup().get();
        RecyclerView list = main.recyclerView;
        BackgroundWork.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Zero specs are unspecified measurements, and the layout that follows creates the one row
        // so its title can be read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("Big sale", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        main.findViewById(R.id.btn_clean_all).performClick();
        // Cleaning is complete only once the DAO returns no notifications, so the test polls for
        // that.
        BackgroundWork.waitFor(() -> manager.notificationDao.loadNotifications().isEmpty());
        // Advancing the looper two seconds lets the delayed success message be shown before its
        // text is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("1 junk notification cleaned", main.successText.getText().toString());
    }

    @Test
    public void cleanerTurnedOffInItsSettingsIsStillOffWhenTheyOpenAgain() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(context, AppNotificationListenerService.class).flattenToString());
        // The cleaner starts enabled, so the click below turns it off.
        NotificationCleanConfigManager.getInstance(context).enable();
        TelsaRaSettingsActivity settings = Robolectric.buildActivity(TelsaRaSettingsActivity.class).setup().get();
        // One second of looper time lets the screen finish loading before the switch is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settings.findViewById(R.id.sw_enable).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Finishing the first screen means the second one reads the stored setting rather than
        // sharing its views.
        settings.finish();

        TelsaRaSettingsActivity again = Robolectric.buildActivity(TelsaRaSettingsActivity.class).setup().get();
        // The loading layout being gone marks the end of the second screen's background load.
        BackgroundWork.waitFor(() -> again.loadingLayout.getVisibility() == View.GONE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(((ThinkToggleButton) again.findViewById(R.id.sw_enable)).checked);
        // With the cleaner off, the test expects the mask view to be shown over the settings.
        assertEquals(View.VISIBLE, again.maskView.getVisibility());
    }
}
