/*
 * Covers resetting the app lock pattern through the security question. The first test saves
 * pattern 0124 and answer "Rex" and opens the confirm and locking screens. It then resets through
 * the forgotten-password flow: a wrong answer is refused, a lower-case right answer is accepted,
 * and a new pattern is drawn twice. Both screens already open must then accept the new pattern.
 * The second test saves the same answer twice and checks that the stored strings differ.
 */
package fancy.lib.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import core.AppLockConstants;
import fancy.lib.applock.business.lockingscreen.AppLockingActivity;
import fancy.lib.applock.ui.activity.AppLockMainActivity;
import fancy.lib.applock.ui.activity.AppLockResetPasswordActivity;
import fancy.lib.applock.ui.activity.ChooseLockPatternActivity;
import fancy.lib.applock.ui.activity.ConfirmLockPatternActivity;
import fancy.lib.applock.ui.activity.SecurityQuestionActivity;
import fancy.lib.applock.ui.view.PatternLockViewFixed;
import fancyoptimizer.clean.security.battery.phonemaster.R;
import testing.InstalledApps;

/** "Forgot password" with the right answer: the new pattern opens the screens that were already open. */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest {
    @Test
    public void newPatternOpensTheScreensThatWereOpen() {
        Application app = RuntimeEnvironment.getApplication();
        InstalledApps.install(app, "com.example.chat", "Chat");
        // Pattern 0124 is in place before the reset, so the later success of 3678 shows the
        // pattern changed.
        AppLockConstants.savePattern(app, "0124");
        SecurityQuestionActivity question = Robolectric.buildActivity(SecurityQuestionActivity.class).setup().get();
        ((EditText) question.findViewById(R.id.et_answer)).setText("Rex");
        question.findViewById(R.id.btn_save).performClick();

        // Both screens are created before the reset, so they must pick up a pattern set after they
        // opened.
        ConfirmLockPatternActivity confirm = Robolectric.buildActivity(ConfirmLockPatternActivity.class).setup().get();
        Intent locked = new Intent(app, AppLockingActivity.class).putExtra("package_name", "com.example.chat");
        AppLockingActivity lock = Robolectric.buildActivity(AppLockingActivity.class, locked).setup().get();

        ArrayList<View> forgot = new ArrayList<>();
        // The forgot-password control is found by content description inside the title bar, not by
        // id.
        confirm.findViewById(R.id.title_bar).findViewsWithText(forgot, confirm.getString(R.string.forgot_password), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        forgot.get(0).performClick();
        Intent resetIntent = shadowOf(confirm).getNextStartedActivity();
        AppLockResetPasswordActivity reset = Robolectric.buildActivity(AppLockResetPasswordActivity.class, resetIntent).setup().get();
        // The wrong answer "Max" keeps the reset screen open; no activity is started yet.
        reset.answerInput.setText("Max");
        reset.findViewById(R.id.btn_confirm).performClick();
        assertFalse(reset.isFinishing());
        // The answer is saved as "Rex", yet "rex" is accepted, so the comparison ignores letter
        // case.
        reset.answerInput.setText("rex");
        reset.findViewById(R.id.btn_confirm).performClick();
        Intent chooseIntent = shadowOf(reset).getNextStartedActivity();
        ChooseLockPatternActivity choose = Robolectric.buildActivity(ChooseLockPatternActivity.class, chooseIntent).setup().get();
        // The pattern is drawn twice, first to choose it and then to confirm it, before the
        // confirm button.
        draw(choose.patternView, "3678");
        draw(choose.patternView, "3678");
        choose.confirmButton.performClick();
        assertTrue(choose.isFinishing());

        // The locking screen opened before the reset finishes on the new pattern.
        draw(lock.lockingView.patternView, "3678");
        assertTrue(lock.isFinishing());
        draw(confirm.patternView, "3678");
        assertTrue(confirm.isFinishing());
        // After confirming, the confirm screen starts the app lock main screen.
        assertEquals(AppLockMainActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sameAnswerSavedTwiceIsNotStoredTheSame() {
        String[] stored = new String[2];
        // Each pass builds a new screen and saves the same answer over the previous one in the
        // app_lock preferences.
        for (int i = 0; i < 2; i++) {
            SecurityQuestionActivity question = Robolectric.buildActivity(SecurityQuestionActivity.class).setup().get();
            ((EditText) question.findViewById(R.id.et_answer)).setText("Rex");
            question.findViewById(R.id.btn_save).performClick();
            stored[i] = question.getSharedPreferences("app_lock", Context.MODE_PRIVATE).getString("encrypted_security_answer", null);
        }
        // The two stored values differ, so the same answer is not saved as the same string.
        assertNotEquals(stored[0], stored[1]);
    }

    /** Drags a finger across the pattern's cells, numbered 0 to 8 row by row. */
    private static void draw(PatternLockViewFixed view, String cells) {
        // A 600 by 600 layout gives each cell of the 3 by 3 grid a 200 px square.
        view.layout(0, 0, 600, 600);
        long now = SystemClock.uptimeMillis();
        // Runs one step more than the cell count: down on the first cell, moves across the rest,
        // and up on the last cell again.
        for (int i = 0; i <= cells.length(); i++) {
            int cell = cells.charAt(Math.min(i, cells.length() - 1)) - '0';
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == cells.length() ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Touches the centre of the cell: cell 7 is at column 1, row 2, giving (300, 500).
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 100 + cell % 3 * 200, 100 + cell / 3 * 200, 0));
        }
    }
}
