package fancy.lib.antivirus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import fancy.lib.antivirus.ui.activity.RealtimeVirusDetectedActivity;
import fancyoptimizer.clean.security.battery.phonemaster.R;
import pkgevent.PackageEventHandler;
import testing.BackgroundWork;
import testing.InstalledApps;

/** A flagged app installed from an unknown installer raises the realtime screen, naming the app. */
@RunWith(RobolectricTestRunner.class)
public class NewAppCheckTest {
    @Test
    public void installingAFlaggedAppRaisesTheRealtimeScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        InstalledApps.install(app, "test.virus.sample", "Free Game");
        app.getPackageManager().setInstallerPackageName("test.virus.sample", "com.example.sideloader");

        // Robolectric registers the manifest's receivers with their actions only (no data scheme),
        // so the system's package broadcast names the declared receiver to reach it.
        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:test.virus.sample"));
        app.sendBroadcast(added.setComponent(new ComponentName(app, PackageEventHandler.class)));
        BackgroundWork.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        RealtimeVirusDetectedActivity screen = Robolectric.buildActivity(RealtimeVirusDetectedActivity.class, next).setup().get();
        assertEquals("Free Game", ((TextView) screen.findViewById(R.id.tv_app_name)).getText().toString());
    }
}
