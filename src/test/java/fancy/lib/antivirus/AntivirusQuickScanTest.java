/*
 * Drives the antivirus flow through real activities under Robolectric. Each screen is built from
 * the intent its predecessor started, with the main looper advanced by fixed seconds between
 * steps. The first test scans three fake installs and checks the threat and safe groups and the
 * header. The second test prepares three device risks, taking preferences, clipboard, ADB setting
 * and a resolvable settings activity together with an SDK level forced for the scan. It then
 * presses each row's button in turn, checking the side effect and the shrinking threat list after
 * each press. The helpers share no state: they use only the application and the main looper.
 */
package fancy.lib.antivirus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import adapter.ThreatGroup;
import adapter.ThreatListAdapter;
import fancy.lib.antivirus.model.ThreatData;
import fancy.lib.antivirus.ui.activity.AntivirusAgreementActivity;
import fancy.lib.antivirus.ui.activity.AntivirusEngineReadyActivity;
import fancy.lib.antivirus.ui.activity.AntivirusMainActivity;
import fancy.lib.antivirus.ui.activity.PrepareScanVirusActivity;
import fancy.optimizer.ui.activity.MainActivity;
import fancyoptimizer.clean.security.battery.phonemaster.R;
import testing.BackgroundWork;
import testing.InstalledApps;

/**
 * Home → Antivirus → agreement → engine ready → Quick scan, with three installed apps of which the
 * scanner's own rules flag one: the result lists that one as a threat and the other two as safe.
 */
@RunWith(RobolectricTestRunner.class)
public class AntivirusQuickScanTest {
    /**
     * Group 0 of the adapter holds threats and group 1 holds safe apps; both are read back through
     * titles().
     */
    @Test
    public void quickScanShowsTheFlaggedAppAsThreatAndTheOthersAsSafe() throws Exception {
        // install() also writes a file at each app's sourceDir, so every scanned app has a
        // readable package file.
        install("com.example.notes", "Notes");
        install("com.example.music", "Music");
        install("test.virus.sample", "Free Game");

        // openAntivirus() leaves the flow on the engine-ready screen, so its scan button starts
        // AntivirusMainActivity.
        AntivirusEngineReadyActivity ready = openAntivirus();
        ready.findViewById(R.id.btn_scan).performClick();
        AntivirusMainActivity scan = start(ready, AntivirusMainActivity.class);

        // Polls until the flipper shows any child but the first, which the test takes as the end
        // of the scan.
        BackgroundWork.waitFor(() -> scan.flipper.getDisplayedChild() != 0);
        List<ThreatGroup> groups = scan.threatListAdapter.groups;
        assertEquals(List.of("Free Game"), titles(groups.get(0)));
        List<String> safe = titles(groups.get(1));
        // The message passed to assertTrue is the whole safe list, so a failure prints what was
        // listed.
        assertTrue(safe.toString(), safe.contains("Notes") && safe.contains("Music") && !safe.contains("Free Game"));
        // The flagged app is counted: the safe group doesn't say that no viruses were found.
        assertFalse(safe.toString(), safe.contains(scan.getString(R.string.text_no_viruses_detected)));
        // The header reports danger, the progress text ends at "100", and the settings menu action
        // is visible.
        assertEquals(scan.getString(R.string.text_threat_danger), scan.threatStateText.getText().toString());
        assertEquals("100", scan.progressValueText.getText().toString());
        assertTrue(scan.settingsMenuAction.visible);
    }

    /**
     * Real-time protection off, text on the clipboard and USB debugging on: the scan lists the
     * three risks beside the flagged app, each row's button resolves its own, and the flagged app's
     * row leaves once its uninstall has returned with the package gone.
     */
    @Test
    public void riskRowButtonsFixTheirRisksAndTheUninstalledAppLeavesTheResult() throws Exception {
        // Each setup step below creates one risk row: realtime off, clipboard text, ADB on, plus
        // the flagged app.
        Application app = RuntimeEnvironment.getApplication();
        install("test.virus.sample", "Free Game");
        // commit() writes synchronously, so the preference is false before the scan reads it.
        app.getSharedPreferences("antivirus", Context.MODE_PRIVATE).edit().putBoolean("is_realtime_monitor_enabled", false).commit();
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        clipboard.setPrimaryClip(ClipData.newPlainText("note", "my bank pin"));
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ADB_ENABLED, 1);
        // The package manager gets an activity for the development-settings action, so that intent
        // resolves when the USB row's button starts it.
        ResolveInfo developerSettings = new ResolveInfo();
        developerSettings.activityInfo = new ActivityInfo();
        developerSettings.activityInfo.packageName = "com.android.settings";
        developerSettings.activityInfo.name = "com.android.settings.DevelopmentSettings";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS), developerSettings);

        AntivirusEngineReadyActivity ready = openAntivirus();
        // The scan checks the clipboard only where the app may read it, before Android 10.
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is a static field. The original value is kept in sdk and put back once the scan
        // has finished.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        ready.findViewById(R.id.btn_scan).performClick();
        // The activity is built by hand rather than through start(), so its controller stays
        // available for the pause and resume further down.
        Intent scanIntent = shadowOf(ready).getNextStartedActivity();
        ActivityController<AntivirusMainActivity> controller = Robolectric.buildActivity(AntivirusMainActivity.class, scanIntent).setup();
        AntivirusMainActivity scan = controller.get();
        BackgroundWork.waitFor(() -> scan.flipper.getDisplayedChild() != 0);
        // Restored only after waitFor, because the scan runs in the background while the forced
        // level is in place.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        idle(1);
        String realtime = scan.getString(R.string.text_realtime_protection);
        String clip = scan.getString(R.string.desc_clipboard_privacy);
        String usb = scan.getString(R.string.title_threat_usb_debugging);
        // Risk rows come before the flagged app, in the order realtime, clipboard, USB.
        assertEquals(List.of(realtime, clip, usb, "Free Game"), titles(scan.threatListAdapter.groups.get(0)));

        // Enabling realtime protection writes the preference back to true and removes only that
        // row.
        assertEquals(scan.getString(R.string.enable), clickRowButton(scan, realtime));
        assertTrue(app.getSharedPreferences("antivirus", Context.MODE_PRIVATE).getBoolean("is_realtime_monitor_enabled", false));
        assertEquals(List.of(clip, usb, "Free Game"), titles(scan.threatListAdapter.groups.get(0)));

        // Clearing leaves a clip whose first item has empty text, and the clipboard row leaves the
        // list.
        assertEquals(scan.getString(R.string.clear), clickRowButton(scan, clip));
        assertTrue(TextUtils.isEmpty(clipboard.getPrimaryClip().getItemAt(0).getText()));
        assertEquals(List.of(usb, "Free Game"), titles(scan.threatListAdapter.groups.get(0)));

        // The USB button starts the development-settings action and shows a toast. Its row stays
        // until the screen pauses and resumes.
        assertEquals(scan.getString(R.string.settings), clickRowButton(scan, usb));
        assertEquals(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS, shadowOf(scan).getNextStartedActivity().getAction());
        assertEquals(scan.getString(R.string.text_toast_disable_usb_debugging), ShadowToast.getTextOfLatestToast());
        // Pause and resume stand in for coming back from the settings screen. After them, only the
        // flagged app remains.
        controller.pause().resume();
        idle(1);
        assertEquals(List.of("Free Game"), titles(scan.threatListAdapter.groups.get(0)));

        // The uninstall intent carries the URI package:test.virus.sample, which is checked next.
        assertEquals(scan.getString(R.string.uninstall), clickRowButton(scan, "Free Game"));
        Intent uninstall = shadowOf(scan).getNextStartedActivity();
        assertEquals(Uri.parse("package:test.virus.sample"), uninstall.getData());
        // The package is deleted before the result arrives, so the screen finds it gone when
        // handling RESULT_OK.
        shadowOf(app.getPackageManager()).deletePackage("test.virus.sample");
        shadowOf(scan).receiveResult(uninstall, Activity.RESULT_OK, null);
        assertEquals(List.of(), titles(scan.threatListAdapter.groups.get(0)));
        // The row leaves at once, but the resolved message needs two more seconds of looper time.
        idle(2);
        assertEquals(scan.getString(R.string.text_threats_resolved), scan.resultMessageText.getText().toString());
    }

    /** Home → Antivirus → agreement → engine ready. */
    private static AntivirusEngineReadyActivity openAntivirus() {
        // Three seconds let the home screen post its delayed work before its entries are searched.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(3);
        // Finds the Antivirus entry by its visible text, because only the text identifies it here.
        // assertTrue fails if nothing clickable holds that text.
        assertTrue(clickText(home.getWindow().getDecorView(), home.getString(R.string.title_antivirus)));
        idle(1);
        // Each start() step checks that the expected screen was the one started before building
        // it.
        AntivirusAgreementActivity agreement = start(home, AntivirusAgreementActivity.class);
        agreement.findViewById(R.id.btn_continue).performClick();
        PrepareScanVirusActivity prepare = start(agreement, PrepareScanVirusActivity.class);
        // The prepare screen moves on to engine-ready only after a delay, covered by these three
        // seconds.
        idle(3);
        return start(prepare, AntivirusEngineReadyActivity.class);
    }

    /** Clicks the button of the result row titled title, and returns the button's label. */
    private static String clickRowButton(AntivirusMainActivity scan, String title) {
        // Only attached children are walked, so the row must be laid out. Rows scrolled off screen
        // are not found.
        RecyclerView threats = scan.findViewById(R.id.rv_threats);
        for (int i = 0; i < threats.getChildCount(); i++) {
            ThreatListAdapter.RowHolder row = (ThreatListAdapter.RowHolder) threats.getChildViewHolder(threats.getChildAt(i));
            // contentEquals compares the title against any CharSequence, including a spanned one.
            if (title.contentEquals(row.title.getText())) {
                String label = row.action.getText().toString();
                row.action.performClick();
                // One second lets the click's posted list updates land before the caller reads the
                // adapter.
                idle(1);
                return label;
            }
        }
        // Reached when no attached row has the title. The test fails with that title named.
        throw new AssertionError("no row " + title);
    }

    /**
     * Installs a fake app and gives it a real file at sourceDir: for example,
     * com.example.notes.apk holding the bytes of "com.example.notes".
     */
    private static void install(String packageName, String label) throws Exception {
        File apk = new File(RuntimeEnvironment.getApplication().getFilesDir(), packageName + ".apk");
        Files.write(apk.toPath(), packageName.getBytes());
        InstalledApps.install(RuntimeEnvironment.getApplication(), packageName, label).applicationInfo.sourceDir = apk.getPath();
    }

    /**
     * Takes the activity that `from` started, asserts its class, and builds it from that intent so
     * its extras carry over.
     */
    private static <T extends Activity> T start(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, next).setup().get();
        // One second lets the new screen's posted setup work run before the caller touches it.
        idle(1);
        return activity;
    }

    /**
     * Advances the main looper's clock by the given seconds, running every task due within that
     * time.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Each group item is cast to ThreatData, so any other item type fails with ClassCastException.
     */
    private static List<String> titles(ThreatGroup group) {
        List<String> titles = new ArrayList<>();
        for (Object item : group.getItems()) {
            titles.add(((ThreatData) item).title);
        }
        return titles;
    }

    /**
     * Depth-first search in child order. The first matching TextView that has a clickable self or
     * ancestor wins.
     */
    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            // Walks up from the matched view to the nearest ancestor with a click listener and
            // clicks that one.
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners()) {
                    return v.performClick();
                }
            }
        }
        // A matched TextView with no clickable ancestor falls through here. Searching continues
        // only if it is a ViewGroup.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        // False means no view with this exact text had a clickable self or ancestor.
        return false;
    }
}
