/*
 * Checks that, on a device that reports Xiaomi as its maker, accepting the app lock screen's
 * overlay grant dialog starts two screens: the system overlay settings and a guide activity above
 * them. The guide activity is then built from the captured intent, and its dialog must show the
 * common permission guide text filled with the app name. Each main-looper idle lets work posted
 * during setup or after a click run before the test looks for its result.
 */
package fancy.lib.applock.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.welvelix.common.permissionguide.activity.CommonGuideDialogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import fancyoptimizer.clean.security.battery.phonemaster.R;
import testing.InstalledApps;

@RunWith(RobolectricTestRunner.class)
public class AppLockXiaomiOverlayGrantTest {

    @Test
    public void onXiaomiTheOverlayGrantOpensTheMiuiScreenAndGuide() {
        // Set before the activity is built, so it is already in effect while the screen starts up.
        ShadowBuild.setManufacturer("Xiaomi");
        Context context = RuntimeEnvironment.getApplication();
        // Usage-stats access is granted first; with it, the overlay grant dialog is expected to be
        // showing once setup is done.
        InstalledApps.allow(context, AppOpsManager.OPSTR_GET_USAGE_STATS);

        AppLockMainActivity activity = Robolectric.buildActivity(AppLockMainActivity.class).setup().get();
        // Runs work posted to the main thread during setup, so the dialog fragment is added before
        // it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment grant = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("GrantFloatWindowDialogFragment");
        grant.getDialog().findViewById(R.id.btn_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Robolectric hands back the last started screen first: the guide over the settings page.
        Intent guide = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonGuideDialogActivity.class.getName(), guide.getComponent().getClassName());
        // The default of 0 means a missing extra fails this check instead of matching.
        assertEquals(4, guide.getIntExtra(CommonGuideDialogActivity.EXTRA_GUIDE_TYPE, 0));
        // The second call returns the activity that was started earlier: the overlay settings
        // screen.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).getNextStartedActivity().getAction());

        // Built from the captured intent, so the guide gets the extras the main screen put in it.
        Robolectric.buildActivity(CommonGuideDialogActivity.class, guide).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog is the one the guide activity showed during its setup.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(context.getString(R.string.dialog_msg_common_permission_guide, context.getString(R.string.app_name)),
                message.getText().toString());
    }
}
