/*
 * Checks a drawn pattern against the hash stored under "pattern_code_hash" in the "app_lock"
 * preferences. On a match it runs the base class's performPurposeAction and finishes; otherwise it
 * shows the wrong-pattern hint and the view's wrong state and stays open for another try. The
 * title bar carries a forgot-password item and a close handler, and the fingerprint container is
 * handed to the base class through getFingerprintIconView.
 */
package fancy.lib.applock.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import app.applock.listener.BaseLockActivity;
import app.applock.listener.ConfirmPatternCloseListener;
import app.applock.listener.ConfirmPatternResetListener;
import com.welvelix.common.ui.view.TitleBar;
import core.AppLockConstants;
import fancy.lib.applock.ui.view.PatternLockViewFixed;
import fancyoptimizer.clean.security.battery.phonemaster.R;
import mvp.BasePresenter;

import java.util.ArrayList;

/**
 * Asks for the unlock pattern before the app lock screens open.
 */
public class ConfirmLockPatternActivity extends BaseLockActivity<BasePresenter> implements PatternLockViewFixed.PatternListener {
    public PatternLockViewFixed patternView;
    public TextView hintView;
    public ViewGroup fingerprintView;
    public String patternHash;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_lock_pattern);
        TitleBar titleBar = findViewById(R.id.title_bar);
        ArrayList<TitleBar.MenuItem2> items = new ArrayList<>();
        items.add(new TitleBar.MenuItem2(new TitleBar.IconHolder(R.drawable.ic_vector_help),
                new TitleBar.TextHolder(R.string.forgot_password), new ConfirmPatternResetListener(this)));
        titleBar.menuItems = items;
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_app_lock);
        configure.setBackClickListener(new ConfirmPatternCloseListener(this));
        configure.apply();
        SharedPreferences prefs = getSharedPreferences("app_lock", MODE_PRIVATE);
        hintView = findViewById(R.id.tv_hint);
        hintView.setText(R.string.lockpattern_need_to_unlock);
        fingerprintView = findViewById(R.id.fl_fingerprint);
        patternView = findViewById(R.id.pattern_view);
        // Hides the drawn path only when "hide_pattern_path_enabled" is true; missing preferences
        // or key mean the path is shown.
        patternView.inStealthMode = prefs != null && prefs.getBoolean("hide_pattern_path_enabled", false);
        patternView.listener = this;
    }

    @Override
    public final ViewGroup getFingerprintIconView() {
        return fingerprintView;
    }

    @Override
    public final void onPatternDetected(String pattern) {
        // The hash is reread on every attempt and compared with AppLockConstants.hash of the
        // drawing; when no hash is stored every attempt fails.
        patternHash = getSharedPreferences("app_lock", MODE_PRIVATE).getString("pattern_code_hash", null);
        if (patternHash != null && patternHash.equals(AppLockConstants.hash(pattern))) {
            // The purpose action runs before finish so it executes while this activity is still
            // alive.
            performPurposeAction();
            finish();
            return;
        }
        hintView.setText(R.string.lockpattern_need_to_unlock_wrong);
        patternView.setWrongState();
    }
}
