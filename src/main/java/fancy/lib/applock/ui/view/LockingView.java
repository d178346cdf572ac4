/*
 * Unlocks a locked app by pattern or PIN, chosen once in the constructor from the stored lock
 * type: 1, or no preferences at all, means the pattern grid, and any other value means the dial
 * pad with a typed PIN field. Both paths end in check. It reads the stored hash for that lock type
 * and compares it with the hash of the attempt. On a match it tells the listener of the unlock;
 * otherwise it marks the failure, vibrates if allowed and reports the wrong attempt. The menu
 * button opens the popup menu with this view as its listener.
 */
package fancy.lib.applock.ui.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.lock.AppLockManager;
import app.lock.view.ClearTextOnLongClick;
import com.welvelix.common.ui.view.dialpad.DialPadView;
import core.AppLockConstants;
import fancy.lib.applock.ui.activity.AppLockResetPasswordActivity;
import fancyoptimizer.clean.security.battery.phonemaster.R;
import keypad.DialKeyTheme;

/**
 * Asks for the app lock password over a locked app: the pattern or the PIN, as the lock type
 * says. Tells the listener when the password matches and when a try is wrong.
 */
public class LockingView extends FrameLayout implements PatternLockViewFixed.PatternListener, DialPadView.OnDialKeyListener,
        AppLockMenuView.Listener {
    public interface UnlockListener {
        void onUnlocked();

        void onWrongAttempt(String attempt);
    }

    public final ImageView iconView;
    public final TextView titleView;
    public final TextView inputTextView;
    public final PatternLockViewFixed patternView;
    public final DialPadView dialPadView;
    public final PasswordInputView passwordInputView;
    /**
     * May stay null; check then skips the callbacks but still shows the wrong state and vibrates.
     */
    public UnlockListener listener;
    public int lockType;
    /**
     * Re-read from preferences on every check, so a changed password applies without rebuilding
     * the view.
     */
    public String passwordHash;

    public LockingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_locking, this, true);
        iconView = findViewById(R.id.iv_app_icon);
        titleView = findViewById(R.id.tv_title);
        passwordInputView = findViewById(R.id.v_password_input);
        inputTextView = passwordInputView.passwordText;
        findViewById(R.id.iv_menu).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is anchored to the menu button that was tapped.
                new AppLockMenuView(getContext(), LockingView.this).show(v);
            }
        });
        patternView = findViewById(R.id.pattern_view);
        dialPadView = findViewById(R.id.dial_pad);
        SharedPreferences prefs = context.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        // Without preferences the lock type falls back to 1, the pattern.
        lockType = prefs == null ? 1 : prefs.getInt("lock_type", 1);
        if (lockType == 1) {
            // Hides the drawn path when the "hide pattern path" preference is on; it is off by
            // default.
            patternView.inStealthMode = prefs != null && prefs.getBoolean("hide_pattern_path_enabled", false);
            patternView.listener = this;
            passwordInputView.setVisibility(View.GONE);
            dialPadView.setVisibility(View.GONE);
        } else {
            patternView.setVisibility(View.GONE);
            // The left key gets code -1 and the right key gets the OK title with code 100, which
            // onKey treats as submit.
            DialPadView.DialPadItem left = new DialPadView.DialPadItem();
            left.code = -1;
            DialPadView.DialPadItem right = new DialPadView.DialPadItem();
            right.title = context.getString(R.string.ok);
            right.code = 100;
            // The last argument passes the random keyboard preference, which is off by default.
            dialPadView.populate(new DialKeyTheme(), left, right,
                    prefs != null && prefs.getBoolean("random_password_keyboard_enabled", false));
            dialPadView.setOnDialPadListener(this);
            // Key feedback defaults to on, also when preferences are missing.
            dialPadView.setTactileFeedbackEnabled(prefs == null || prefs.getBoolean("vibration_feedback_enabled", true));
            inputTextView.setOnLongClickListener(new ClearTextOnLongClick(this));
        }
    }

    /**
     * Option 1 opens the password reset.
     */
    @Override
    public final void onOptionSelected(int option) {
        if (option == 1) {
            Intent intent = new Intent(getContext(), AppLockResetPasswordActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        }
    }

    /**
     * Item 4 is the delay lock switch.
     */
    @Override
    public final void onMenuItemChecked(int item, boolean checked) {
        if (item == 4) {
            AppLockManager.getInstance(getContext()).setDelayLockEnabled(checked);
        }
    }

    @Override
    public final void onPatternDetected(String pattern) {
        check(pattern);
    }

    @Override
    public final void onKey(int code) {
        String input = inputTextView.getText().toString();
        // Any code other than 100 is appended to the typed text as its number. Code 100 submits,
        // and an empty entry is ignored.
        if (code != 100) {
            inputTextView.setText(input + code);
            return;
        }
        if (!TextUtils.isEmpty(input)) {
            check(input);
        }
    }

    private void check(String attempt) {
        // The key is "pattern_code_hash" for lock type 1 and "pin_code_hash" otherwise; with no
        // stored hash nothing matches, so every attempt counts as wrong.
        passwordHash = getContext().getSharedPreferences("app_lock", Context.MODE_PRIVATE)
                .getString(lockType == 1 ? "pattern_code_hash" : "pin_code_hash", null);
        if (passwordHash != null && passwordHash.equals(AppLockConstants.hash(attempt))) {
            if (listener != null) {
                listener.onUnlocked();
            }
            return;
        }
        // On failure the pattern switches to its wrong state, or the PIN field is cleared so the
        // next try starts empty.
        if (lockType == 1) {
            patternView.setWrongState();
        } else {
            inputTextView.setText("");
        }
        // Vibrates for 200 ms unless vibration feedback is turned off; it is on by default.
        if (getContext().getSharedPreferences("app_lock", Context.MODE_PRIVATE).getBoolean("vibration_feedback_enabled", true)) {
            ((Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(200L);
        }
        if (listener != null) {
            listener.onWrongAttempt(attempt);
        }
    }
}
