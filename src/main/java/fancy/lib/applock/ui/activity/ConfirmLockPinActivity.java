/*
 * Verifies a PIN typed on a dial pad against the hash stored under "pin_code_hash" in the
 * "app_lock" preferences. The activity is its own dial-pad listener: onKey appends key codes to
 * the text, and code 100, the OK item, hashes the text and compares. A match runs
 * performPurposeAction and finishes; a mismatch clears the input and shakes the hint.
 */
package fancy.lib.applock.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;

import app.applock.listener.BaseLockActivity;
import app.applock.listener.ConfirmPinBackspaceListener;
import app.applock.listener.ConfirmPinClearListener;
import app.applock.listener.ConfirmPinCloseListener;
import app.applock.listener.ConfirmPinResetListener;
import com.welvelix.common.ui.view.TitleBar;
import com.welvelix.common.ui.view.dialpad.DialPadView;
import core.AppLockConstants;
import fancyoptimizer.clean.security.battery.phonemaster.R;
import keypad.DialKeyTheme;
import mvp.BasePresenter;

import java.util.ArrayList;

/**
 * Asks for the PIN before the app lock screens open; the OK key checks it.
 */
public class ConfirmLockPinActivity extends BaseLockActivity<BasePresenter> implements DialPadView.OnDialKeyListener {
    public EditText pinEditText;
    public TextView hintView;
    public ViewGroup fingerprintView;
    public String pinHash;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_lock_pin);
        TitleBar titleBar = findViewById(R.id.title_bar);
        ArrayList<TitleBar.MenuItem2> items = new ArrayList<>();
        items.add(new TitleBar.MenuItem2(new TitleBar.IconHolder(R.drawable.ic_vector_help),
                new TitleBar.TextHolder(R.string.forgot_password), new ConfirmPinResetListener(this)));
        titleBar.menuItems = items;
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_app_lock);
        configure.setBackClickListener(new ConfirmPinCloseListener(this));
        configure.apply();
        SharedPreferences prefs = getSharedPreferences("app_lock", MODE_PRIVATE);
        hintView = findViewById(R.id.tv_hint);
        hintView.setText(R.string.lockpassword_confirm_your_pin_header);
        fingerprintView = findViewById(R.id.fl_fingerprint);
        pinEditText = findViewById(R.id.et_pin);
        findViewById(R.id.iv_backspace).setOnClickListener(new ConfirmPinBackspaceListener(this));
        findViewById(R.id.iv_backspace).setOnLongClickListener(new ConfirmPinClearListener(this));
        DialPadView dialPad = findViewById(R.id.dial_pad);
        DialPadView.DialPadItem left = new DialPadView.DialPadItem();
        left.code = -1;
        DialPadView.DialPadItem right = new DialPadView.DialPadItem();
        right.title = getString(R.string.ok);
        right.code = 100;
        // When "random_password_keyboard_enabled" is true the dial pad is populated with that flag
        // set; missing preferences or key give false.
        dialPad.populate(new DialKeyTheme(), left, right,
                prefs != null && prefs.getBoolean("random_password_keyboard_enabled", false));
        dialPad.setOnDialPadListener(this);
    }

    @Override
    public final ViewGroup getFingerprintIconView() {
        return fingerprintView;
    }

    @Override
    public final void onKey(int code) {
        String pin = pinEditText.getText().toString();
        // Codes other than 100 are appended as decimal text: input "12" and code 3 give "123".
        if (code != 100) {
            pinEditText.setText(pin + code);
            return;
        }
        // The stored hash is read on each OK press; if none is stored, no PIN can match.
        pinHash = getSharedPreferences("app_lock", MODE_PRIVATE).getString("pin_code_hash", null);
        if (pinHash != null && pinHash.equals(AppLockConstants.hash(pin))) {
            performPurposeAction();
            finish();
            return;
        }
        // The input is emptied after a miss so the next attempt starts from nothing.
        pinEditText.setText("");
        hintView.setText(R.string.lockpassword_invalid_pin);
        hintView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.th_shake));
    }
}
