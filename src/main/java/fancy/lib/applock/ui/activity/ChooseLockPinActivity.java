/*
 * Collects a new PIN from a dial pad into an EditText. The text watcher, backspace listeners and
 * dial-pad listener are separate classes handed this activity; they share its mode field, which
 * holds the current stage, and firstPin. setStage records the stage, empties the input and picks
 * the hint; validatePin checks a candidate and returns the message to show.
 */
package fancy.lib.applock.ui.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import app.applock.listener.ChooseLockPinBackspaceListener;
import app.applock.listener.ChooseLockPinClearListener;
import app.applock.listener.ChooseLockPinCloseListener;
import app.applock.listener.ChooseLockPinTextWatcher;
import app.applock.listener.DialPadKeyListener;
import com.welvelix.common.ui.view.TitleBar;
import com.welvelix.common.ui.view.dialpad.DialPadView;
import fancyoptimizer.clean.security.battery.phonemaster.R;
import keypad.DialKeyTheme;
import logging.Logger2;
import mvp.BasePresenter;

/**
 * Sets a new PIN: entered (stage 1, or 2 when resetting), confirmed (stage 3), and entered again
 * after a mismatch (stage 4).
 */
public class ChooseLockPinActivity extends AppLockBaseActivity<BasePresenter> {
    public static final Logger2 LOG = Logger2.forClass(ChooseLockPinActivity.class);
    public EditText pinInput;
    public TextView hintView;
    public int mode = 1;
    public String firstPin;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_lock_pin);
        TitleBar.Configure configure = ((TitleBar) findViewById(R.id.title_bar)).getConfigure();
        configure.setTitle(R.string.title_set_pin);
        configure.setBackClickListener(new ChooseLockPinCloseListener(this));
        configure.apply();
        hintView = findViewById(R.id.tv_hint);
        pinInput = findViewById(R.id.et_pin);
        pinInput.addTextChangedListener(new ChooseLockPinTextWatcher(this));
        findViewById(R.id.iv_backspace).setOnClickListener(new ChooseLockPinBackspaceListener(this));
        findViewById(R.id.iv_backspace).setOnLongClickListener(new ChooseLockPinClearListener(this));
        DialPadView dialPad = findViewById(R.id.dial_pad);
        DialPadView.DialPadItem left = new DialPadView.DialPadItem();
        left.code = -1;
        DialPadView.DialPadItem right = new DialPadView.DialPadItem();
        right.title = getString(R.string.ok);
        right.code = 100;
        // Passes false where ConfirmLockPinActivity passes the random_password_keyboard_enabled
        // setting; the left item carries code -1 and the OK item code 100.
        dialPad.populate(new DialKeyTheme(), left, right, false);
        dialPad.setOnDialPadListener(new DialPadKeyListener(this));
        // With the "to_reset" extra set the screen starts at stage 2, else 1; both show the same
        // header, since setStage only singles out 3 and 4.
        setStage(getIntent().getBooleanExtra("to_reset", false) ? 2 : 1);
    }

    public final void setStage(int stage) {
        mode = stage;
        // The text watcher is already attached, so clearing the input here also reaches
        // ChooseLockPinTextWatcher.
        pinInput.setText(null);
        if (stage == 3) {
            hintView.setText(R.string.lockpassword_confirm_your_pin_header);
        } else if (stage == 4) {
            hintView.setText(R.string.lockpassword_confirm_pins_dont_match);
        } else {
            hintView.setText(R.string.lockpassword_choose_your_pin_header);
        }
    }

    /**
     * Null for a usable PIN, else the reason it is not.
     */
    public final String validatePin(String pin) {
        // Length is checked before characters, so "12a" is reported too short while "12a4" is
        // reported as an illegal character; accepted PINs have 4 to 16 digits inclusive.
        if (pin.length() < 4) {
            return getString(R.string.lockpassword_passcode_too_short, 4);
        }
        if (pin.length() > 16) {
            return getString(R.string.lockpassword_passcode_too_long, 16);
        }
        for (int i = 0; i < pin.length(); i++) {
            if (!Character.isDigit(pin.charAt(i))) {
                return getString(R.string.lockpassword_illegal_character);
            }
        }
        return null;
    }
}
