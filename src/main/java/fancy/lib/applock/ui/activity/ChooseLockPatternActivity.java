/*
 * Records a new unlock pattern through the PatternListener callback. firstPattern holds the first
 * drawing; a matching second drawing is kept in chosenPattern, freezes the pattern view and
 * enables the confirm button, whose click goes through a ClickDispatcher with code 15. A mismatch
 * drops firstPattern so the user starts over. onPatternChosen saves a pattern through
 * AppLockConstants, returns RESULT_OK and finishes.
 */
package fancy.lib.applock.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.handlers.ClickDispatcher;
import com.welvelix.common.ui.view.TitleBar;
import core.AppLockConstants;
import fancy.lib.applock.ui.view.PatternLockViewFixed;
import fancyoptimizer.clean.security.battery.phonemaster.R;
import logging.Logger2;
import mvp.BasePresenter;

/**
 * Sets a new unlock pattern: drawn once, drawn again to confirm, then saved with the confirm
 * button.
 */
public class ChooseLockPatternActivity extends AppLockBaseActivity<BasePresenter> implements PatternLockViewFixed.PatternListener {
    public static final Logger2 logger = Logger2.forClass(ChooseLockPatternActivity.class);
    public PatternLockViewFixed patternView;
    public TextView hintView;
    public Button confirmButton;
    public String firstPattern;
    public String chosenPattern;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_lock_pattern);
        TitleBar.Configure configure = ((TitleBar) findViewById(R.id.title_bar)).getConfigure();
        configure.setTitle(R.string.title_set_pattern);
        configure.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        configure.apply();
        hintView = findViewById(R.id.tv_hint);
        hintView.setText(R.string.lockpattern_recording_intro_header);
        patternView = findViewById(R.id.pattern_view);
        patternView.listener = this;
        confirmButton = findViewById(R.id.btn_confirm);
        // Stays disabled until a second drawing matches the first.
        confirmButton.setEnabled(false);
        confirmButton.setOnClickListener(new ClickDispatcher(this, 15));
    }

    @Override
    public final void onPatternDetected(String pattern) {
        // Strings shorter than 4 are rejected before firstPattern is touched, so a too-short
        // second drawing keeps the first one and the user may try the confirmation again.
        if (pattern.length() < 4) {
            hintView.setText(getString(R.string.lockpattern_recording_incorrect_too_short, 4));
            patternView.setWrongState();
            return;
        }
        if (firstPattern == null) {
            firstPattern = pattern;
            hintView.setText(R.string.lockpattern_need_to_confirm);
            patternView.clearPattern();
        } else if (firstPattern.equals(pattern)) {
            chosenPattern = pattern;
            hintView.setText(R.string.lockpattern_pattern_confirmed_header);
            // Disabling the view stops further drawings from replacing chosenPattern after
            // confirmation.
            patternView.setEnabled(false);
            confirmButton.setEnabled(true);
        } else {
            // After a mismatch the next drawing is treated as a new first drawing, not as another
            // confirmation.
            firstPattern = null;
            hintView.setText(R.string.lockpattern_need_to_unlock_wrong);
            patternView.setWrongState();
        }
    }

    /**
     * Saves the confirmed pattern as the unlock pattern.
     */
    public void onPatternChosen(String pattern) {
        AppLockConstants.savePattern(this, pattern);
        setResult(Activity.RESULT_OK);
        finish();
    }
}
