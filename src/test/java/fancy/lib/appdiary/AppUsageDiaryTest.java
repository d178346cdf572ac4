/*
 * Tests the app diary and recent-apps screens against usage data fed into Robolectric's
 * UsageStatsManager shadow. Each test installs fake apps, grants usage access and adds resume or
 * pause events relative to now. It then opens a screen, waits for background work to settle, and
 * reads adapter contents, text views or chart entries. The midnight test also replaces the default
 * time zone, restoring it in finally, so that "now" falls at 00:30.
 */
package fancy.lib.appdiary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.data.BarEntry;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.util.ArrayList;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import app.brinelia.RecentAppLaunchFragment;
import app.brinelia.RecentAppScreenFragment;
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
    /**
     * Events drive the launch count, while the usage stats drive the diary's per-app totals.
     */
    @Test
    public void diaryAndRecentAppsShowTodaysUsage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        InstalledApps.install(app, "com.example.maps", "Maps");
        InstalledApps.install(app, "com.example.chat", "Chat");
        InstalledApps.allow(app, AppOpsManager.OPSTR_GET_USAGE_STATS);
        ShadowUsageStatsManager usage = shadowOf(app.getSystemService(UsageStatsManager.class));
        // All times are offsets from this one instant, so every event falls within the last
        // minute.
        long now = System.currentTimeMillis();
        // Maps comes to the front twice, Chat once in between.
        usage.addEvent("com.example.maps", now - 60000, UsageEvents.Event.ACTIVITY_RESUMED);
        // Chat's resume sits between the two Maps resumes, so Maps is never counted as launching
        // twice in a row.
        usage.addEvent("com.example.chat", now - 40000, UsageEvents.Event.ACTIVITY_RESUMED);
        usage.addEvent("com.example.maps", now - 20000, UsageEvents.Event.ACTIVITY_RESUMED);
        // Chat has 20000 ms in front and Maps 39000 ms, both within a window from now-60000 to
        // now-1000.
        usage.addUsageStats(UsageStatsManager.INTERVAL_BEST, stats("com.example.chat", now, 20000));
        usage.addUsageStats(UsageStatsManager.INTERVAL_BEST, stats("com.example.maps", now, 39000));

        AppDiaryActivity diary = Robolectric.buildActivity(AppDiaryActivity.class).setup().get();
        // settle() waits until the screen's background loading has finished before fragments are
        // read.
        BackgroundWork.settle();
        // Looks up the today page by its fragment tag, f0.
        TodayAppUsageFragment today = (TodayAppUsageFragment) diary.getSupportFragmentManager().findFragmentByTag("f0");
        List<String> shown = new ArrayList<>();
        for (Object item : today.adapter.summary.items) {
            // Each item's versionName reads back as the app's label, as the assertion below shows.
            shown.add(((PackageSignature) item).versionName);
        }
        // Maps, with 39000 ms in front, is listed before Chat, with 20000 ms.
        assertEquals(List.of("Maps", "Chat"), shown);
        // With two apps listed, the empty view is hidden.
        assertEquals(View.GONE, today.emptyView.getVisibility());

        RecentAppLaunchFragment launches = openRecentLaunches();
        // The total is "3": one launch for each of the three resume events.
        assertEquals("3", ((TextView) launches.rootView.findViewById(R.id.tv_total_time)).getText().toString());
        // Two apps appear, Maps and Chat, although Maps was launched twice.
        assertEquals(2, launches.adapter.getItemCount());
    }

    /**
     * Only Maps is installed, so the home package has no launcher entry.
     */
    @Test
    public void returnFromHomeScreenCountsAsLaunch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        InstalledApps.install(app, "com.example.maps", "Maps");
        InstalledApps.allow(app, AppOpsManager.OPSTR_GET_USAGE_STATS);
        ShadowUsageStatsManager usage = shadowOf(app.getSystemService(UsageStatsManager.class));
        long now = System.currentTimeMillis();
        // Maps, then the home screen (no launcher entry of its own), then Maps again.
        usage.addEvent("com.example.maps", now - 60000, UsageEvents.Event.ACTIVITY_RESUMED);
        // The home screen's resume is not counted, yet it splits the two Maps resumes.
        usage.addEvent("com.example.home", now - 40000, UsageEvents.Event.ACTIVITY_RESUMED);
        usage.addEvent("com.example.maps", now - 20000, UsageEvents.Event.ACTIVITY_RESUMED);

        RecentAppLaunchFragment launches = openRecentLaunches();
        // The total is "2": both Maps resumes count, because the home screen came in between.
        assertEquals("2", ((TextView) launches.rootView.findViewById(R.id.tv_total_time)).getText().toString());
    }

    /**
     * The test depends on the wall clock, so it computes a zone per run instead of fixing a date.
     */
    @Test
    public void lastHourChartRunsOnAcrossMidnight() throws Exception {
        // The default zone is kept for the finally block, because TimeZone.setDefault changes it
        // for the whole JVM.
        TimeZone zone = TimeZone.getDefault();
        long now = System.currentTimeMillis();
        // A zone (whole minutes, as real ones) where it is now 00:30, so the last hour began
        // yesterday at 23:30.
        int offset = (int) (1800000 - now / 60000 % 1440 * 60000);
        // Builds the offset in whole minutes, so local time is 00:30 plus the current seconds. For
        // 10:00 UTC, 600 minutes past midnight, the offset is 1800000 - 36000000 = -34200000
        // (-9:30). For 23:00 UTC the offset is -81000000, below -11:30, so 86400000 is added,
        // giving +1:30. Either way the local time is 00:30.
        TimeZone.setDefault(new SimpleTimeZone(offset < -41400000 ? offset + 86400000 : offset, "At 00:30"));
        try {
            Application app = RuntimeEnvironment.getApplication();
            InstalledApps.install(app, "com.example.maps", "Maps");
            InstalledApps.allow(app, AppOpsManager.OPSTR_GET_USAGE_STATS);
            ShadowUsageStatsManager usage = shadowOf(app.getSystemService(UsageStatsManager.class));
            // Maps in front from 23:50 to 23:52 and from 00:20 to 00:22.
            usage.addEvent("com.example.maps", now - 2400000, UsageEvents.Event.ACTIVITY_RESUMED);
            // The resume is 40 min before now and the pause 38 min before, covering 23:50 to 23:52
            // local time.
            usage.addEvent("com.example.maps", now - 2280000, UsageEvents.Event.ACTIVITY_PAUSED);
            // The second session runs from 10 to 8 minutes before now, 00:20 to 00:22, in today's
            // part of the chart.
            usage.addEvent("com.example.maps", now - 600000, UsageEvents.Event.ACTIVITY_RESUMED);
            usage.addEvent("com.example.maps", now - 480000, UsageEvents.Event.ACTIVITY_PAUSED);

            // The screen time tab, its duration picker, "last hour".
            RecentAppMainActivity recent = Robolectric.buildActivity(RecentAppMainActivity.class).setup().get();
            ((TabLayout) recent.findViewById(R.id.tl_tabs)).getTabAt(1).select();
            // The tab switch loads its page in the background, so this settles before the page is
            // looked up.
            BackgroundWork.settle();
            RecentAppScreenFragment screen = pageOf(recent, RecentAppScreenFragment.class);
            // Opening the duration picker shows a dialog fragment, found by its tag once work has
            // settled.
            screen.rootView.findViewById(R.id.ll_stat_duration).performClick();
            BackgroundWork.settle();
            DialogFragment sheet = (DialogFragment) recent.getSupportFragmentManager().findFragmentByTag("StatisticsDurationDialogFragment");
            // Choosing the last hour rebuilds the chart, which is read only after the next settle.
            sheet.getView().findViewById(R.id.tv_last_one_hour).performClick();
            BackgroundWork.settle();

            // One bar a minute, yesterday's left of 0 and today's from 0 on, in time order.
            List<BarEntry> bars = screen.chart.getData().getDataSetByIndex(0).getValues();
            // Every x is exactly one more than the one before: one bar per minute, with no gaps or
            // repeats.
            for (int i = 1; i < bars.size(); i++) {
                assertEquals(bars.get(i - 1).getX() + 1, bars.get(i).getX(), 0);
            }
            // Since x rises by one per bar, the bar at x = v sits at index v - first. For first =
            // -30, x = -10 is index 20.
            float first = bars.get(0).getX();
            // The first bar is negative (yesterday) and the last is at or above zero (today), so
            // the hour spans midnight.
            assertTrue(first < 0 && bars.get(bars.size() - 1).getX() >= 0);
            // The 23:50 session is the bar at -10, labelled as yesterday's minute.
            assertEquals(1, bars.get((int) (-10 - first)).getY(), 0);
            // The formatter labels x = -10 as 23:50, the previous day's minute, not a time after
            // midnight.
            assertEquals("23:50", screen.chart.getXAxis().getValueFormatter().getFormattedValue(-10));
        } finally {
            // Runs even if an assertion fails, so later tests see the original zone.
            TimeZone.setDefault(zone);
        }
    }

    /** Opens recent apps and gives its launches page once the count is done. */
    private static RecentAppLaunchFragment openRecentLaunches() throws Exception {
        // Each call builds a fresh recent-apps screen, so counts come only from the events set up
        // in that test.
        RecentAppMainActivity recent = Robolectric.buildActivity(RecentAppMainActivity.class).setup().get();
        BackgroundWork.settle();
        // May return null if the launches page was not created. The caller would then fail with
        // NullPointerException.
        return pageOf(recent, RecentAppLaunchFragment.class);
    }

    /** The recent apps screen's page of the given class. */
    private static <T extends Fragment> T pageOf(RecentAppMainActivity recent, Class<T> type) {
        // Scans the fragment manager's current fragments, so only pages already created can be
        // found.
        for (Fragment fragment : recent.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        // Null means no page of that class was attached.
        return null;
    }

    /**
     * One stats record covering now-60000 to now-1000 and last used at now-1000, with the given
     * foreground time.
     */
    private static android.app.usage.UsageStats stats(String packageName, long now, long foregroundTime) {
        return ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName(packageName)
                .setFirstTimeStamp(now - 60000).setLastTimeStamp(now - 1000).setLastTimeUsed(now - 1000)
                .setTotalTimeInForeground(foregroundTime).build();
    }
}
