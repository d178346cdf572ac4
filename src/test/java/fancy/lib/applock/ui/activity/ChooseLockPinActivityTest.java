/*
 * Drives the PIN screens only through their dial pad. The first entry on the choose screen changes
 * the hint to the confirm header. The second, matching entry finishes that screen with RESULT_OK
 * and writes lock type 2 to the "app_lock" preferences. A confirm screen then rejects a wrong PIN
 * by staying open with the invalid-PIN hint. A fresh confirm screen accepts the stored PIN,
 * finishes and starts the app lock main screen. The helpers turn each digit into its key index on
 * the pad and end every entry with the OK key.
 */
package fancy.lib.applock.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.welvelix.common.ui.view.dialpad.DialPadView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fancyoptimizer.clean.security.battery.phonemaster.R;

@RunWith(RobolectricTestRunner.class)
public class ChooseLockPinActivityTest {

    @Test
    public void pinEnteredTwiceIsStoredAndThenUnlocksTheLockScreen() {
        ChooseLockPinActivity choose = Robolectric.buildActivity(ChooseLockPinActivity.class).setup().get();
        type(choose, "1357");
        assertEquals(choose.getString(R.string.lockpassword_confirm_your_pin_header), choose.hintView.getText().toString());
        type(choose, "1357");
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(choose.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        // The default of 1 lets a missing value be told apart from the expected 2.
        assertEquals(2, choose.getSharedPreferences("app_lock", Context.MODE_PRIVATE).getInt("lock_type", 1));

        ConfirmLockPinActivity wrong = Robolectric.buildActivity(ConfirmLockPinActivity.class).setup().get();
        type(wrong, "1358");
        assertFalse(wrong.isFinishing());
        assertEquals(wrong.getString(R.string.lockpassword_invalid_pin), wrong.hintView.getText().toString());

        // A new confirm screen, separate from the one that saw the wrong PIN, checks that the
        // stored PIN unlocks.
        ConfirmLockPinActivity lock = Robolectric.buildActivity(ConfirmLockPinActivity.class).setup().get();
        type(lock, "1357");
        assertTrue(lock.isFinishing());
        assertEquals(AppLockMainActivity.class.getName(),
                shadowOf(lock).getNextStartedActivity().getComponent().getClassName());
    }

    /** Taps the digits on the screen's dial pad, then its OK key. */
    private static void type(Activity activity, String digits) {
        DialPadView pad = activity.findViewById(R.id.dial_pad);
        for (char digit : digits.toCharArray()) {
            key(pad, String.valueOf(digit)).performClick();
        }
        // Index 11 is the pad's OK key, pressed after all the digits.
        pad.keys.get(11).performClick();
    }

    private static View key(DialPadView pad, String title) {
        // "1" to "9" map to indices 0 to 8 and "0" maps to 10; for example "7" gives 6. Index 9 is
        // never reached this way, and a character that is not a digit would throw
        // NumberFormatException.
        int index = title.equals("0") ? 10 : Integer.parseInt(title) - 1;
        return pad.keys.get(index);
    }
}
