package fancy.lib.appdiary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.util.ArrayList;
import java.util.List;

import app.brinelia.RecentAppLaunchFragment;
import fancy.lib.appdiary.ui.activity.AppDiaryActivity;
import testing.BackgroundWork;
import testing.InstalledApps;
import fancy.lib.recentapp.ui.activity.RecentAppMainActivity;
import fancyoptimizer.clean.security.battery.phonemaster.R;
import signature.PackageSignature;
import usagefragment.TodayAppUsageFragment;

/** With usage access, the app diary lists today's use of each app and recent apps counts launches. */
@RunWith(RobolectricTestRunner.class)
public class AppUsageDiaryTest {
    @Test
    public void diaryAndRecentAppsShowTodaysUsage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        InstalledApps.install(app, "com.example.maps", "Maps");
        InstalledApps.install(app, "com.example.chat", "Chat");
        InstalledApps.allow(app, AppOpsManager.OPSTR_GET_USAGE_STATS);
        ShadowUsageStatsManager usage = shadowOf(app.getSystemService(UsageStatsManager.class));
        long now = System.currentTimeMillis();
        // Maps comes to the front twice, Chat once in between.
        usage.addEvent("com.example.maps", now - 60000, UsageEvents.Event.ACTIVITY_RESUMED);
        usage.addEvent("com.example.chat", now - 40000, UsageEvents.Event.ACTIVITY_RESUMED);
        usage.addEvent("com.example.maps", now - 20000, UsageEvents.Event.ACTIVITY_RESUMED);
        usage.addUsageStats(UsageStatsManager.INTERVAL_BEST, stats("com.example.chat", now, 20000));
        usage.addUsageStats(UsageStatsManager.INTERVAL_BEST, stats("com.example.maps", now, 39000));

        AppDiaryActivity diary = Robolectric.buildActivity(AppDiaryActivity.class).setup().get();
        BackgroundWork.settle();
        TodayAppUsageFragment today = (TodayAppUsageFragment) diary.getSupportFragmentManager().findFragmentByTag("f0");
        List<String> shown = new ArrayList<>();
        for (Object item : today.adapter.summary.items) {
            shown.add(((PackageSignature) item).versionName);
        }
        assertEquals(List.of("Maps", "Chat"), shown);
        assertEquals(View.GONE, today.emptyView.getVisibility());

        RecentAppLaunchFragment launches = openRecentLaunches();
        assertEquals("3", ((TextView) launches.rootView.findViewById(R.id.tv_total_time)).getText().toString());
        assertEquals(2, launches.adapter.getItemCount());
    }

    @Test
    public void returnFromHomeScreenCountsAsLaunch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        InstalledApps.install(app, "com.example.maps", "Maps");
        InstalledApps.allow(app, AppOpsManager.OPSTR_GET_USAGE_STATS);
        ShadowUsageStatsManager usage = shadowOf(app.getSystemService(UsageStatsManager.class));
        long now = System.currentTimeMillis();
        // Maps, then the home screen (no launcher entry of its own), then Maps again.
        usage.addEvent("com.example.maps", now - 60000, UsageEvents.Event.ACTIVITY_RESUMED);
        usage.addEvent("com.example.home", now - 40000, UsageEvents.Event.ACTIVITY_RESUMED);
        usage.addEvent("com.example.maps", now - 20000, UsageEvents.Event.ACTIVITY_RESUMED);

        RecentAppLaunchFragment launches = openRecentLaunches();
        assertEquals("2", ((TextView) launches.rootView.findViewById(R.id.tv_total_time)).getText().toString());
    }

    /** Opens recent apps and gives its launches page once the count is done. */
    private static RecentAppLaunchFragment openRecentLaunches() throws Exception {
        RecentAppMainActivity recent = Robolectric.buildActivity(RecentAppMainActivity.class).setup().get();
        BackgroundWork.settle();
        RecentAppLaunchFragment launches = null;
        for (Fragment fragment : recent.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RecentAppLaunchFragment) {
                launches = (RecentAppLaunchFragment) fragment;
            }
        }
        return launches;
    }

    private static android.app.usage.UsageStats stats(String packageName, long now, long foregroundTime) {
        return ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName(packageName)
                .setFirstTimeStamp(now - 60000).setLastTimeStamp(now - 1000).setLastTimeUsed(now - 1000)
                .setTotalTimeInForeground(foregroundTime).build();
    }
}
