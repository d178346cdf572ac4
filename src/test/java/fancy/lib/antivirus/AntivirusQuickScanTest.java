package fancy.lib.antivirus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import adapter.ThreatGroup;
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
    @Test
    public void quickScanShowsTheFlaggedAppAsThreatAndTheOthersAsSafe() throws Exception {
        install("com.example.notes", "Notes");
        install("com.example.music", "Music");
        install("test.virus.sample", "Free Game");

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(3);
        assertTrue(clickText(home.getWindow().getDecorView(), home.getString(R.string.title_antivirus)));
        idle(1);
        AntivirusAgreementActivity agreement = start(home, AntivirusAgreementActivity.class);
        agreement.findViewById(R.id.btn_continue).performClick();
        PrepareScanVirusActivity prepare = start(agreement, PrepareScanVirusActivity.class);
        idle(3);
        AntivirusEngineReadyActivity ready = start(prepare, AntivirusEngineReadyActivity.class);
        ready.findViewById(R.id.btn_scan).performClick();
        AntivirusMainActivity scan = start(ready, AntivirusMainActivity.class);

        BackgroundWork.waitFor(() -> scan.flipper.getDisplayedChild() != 0);
        List<ThreatGroup> groups = scan.threatListAdapter.groups;
        assertEquals(List.of("Free Game"), titles(groups.get(0)));
        List<String> safe = titles(groups.get(1));
        assertTrue(safe.toString(), safe.contains("Notes") && safe.contains("Music") && !safe.contains("Free Game"));
        // The flagged app is counted: the safe group doesn't say that no viruses were found.
        assertFalse(safe.toString(), safe.contains(scan.getString(R.string.text_no_viruses_detected)));
        assertEquals(scan.getString(R.string.text_threat_danger), scan.threatStateText.getText().toString());
        assertEquals("100", scan.progressValueText.getText().toString());
        assertTrue(scan.settingsMenuAction.visible);
    }

    private static void install(String packageName, String label) throws Exception {
        File apk = new File(RuntimeEnvironment.getApplication().getFilesDir(), packageName + ".apk");
        Files.write(apk.toPath(), packageName.getBytes());
        InstalledApps.install(RuntimeEnvironment.getApplication(), packageName, label).applicationInfo.sourceDir = apk.getPath();
    }

    private static <T extends Activity> T start(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, next).setup().get();
        idle(1);
        return activity;
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static List<String> titles(ThreatGroup group) {
        List<String> titles = new ArrayList<>();
        for (Object item : group.getItems()) {
            titles.add(((ThreatData) item).title);
        }
        return titles;
    }

    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners()) {
                    return v.performClick();
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
