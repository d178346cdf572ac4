/*
 * Agreement screen for the antivirus engine: it shows the agreement text with the app name filled
 * in, a pre-checked acknowledgement box, and close and continue buttons. It also blocks the back
 * key so back presses do not leave the screen.
 */
package fancy.lib.antivirus.ui.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;

import app.handlers.ClickListener;
import app.handlers.SecurityQuestionBackListener;

import app.permission.ui.BaseActivity;

import fancy.lib.common.ui.view.ImageCheckBox;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import mvp.BasePresenter;

import compat.ColorUtils;

import utils.ScreenUtils;

public class AntivirusAgreementActivity extends BaseActivity<BasePresenter> {
    public ImageCheckBox checkBox;
    public Button continueButton;
    /**
     * One listener instance serves both the box and its label, so a tap on either is handled the
     * same way.
     */
    public final SecurityQuestionBackListener checkClickListener = new SecurityQuestionBackListener(this, 10);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_antivirus_agreement);
        TextView agreementText = findViewById(R.id.tv_agreement);
        // The format string takes the app name twice.
        agreementText.setText(getString(R.string.trustlook_agreement,
                getString(R.string.app_name),
                getString(R.string.app_name)));

        Button closeButton = findViewById(R.id.btn_close);
        closeButton.setOnClickListener(new ClickListener(this, 10));

        checkBox = findViewById(R.id.v_check_box);
        checkBox.setOnClickListener(checkClickListener);
        TextView acknowledgeText = findViewById(R.id.tv_acknowledge);
        acknowledgeText.setOnClickListener(checkClickListener);
        checkBox.setChecked(true);
        continueButton = findViewById(R.id.btn_continue);
        continueButton.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.b_2(this, 5));
        // The status bar is tinted, and setLightStatusBar(true) asks for dark status bar icons.
        ScreenUtils.setStatusBarColor(getWindow(), ColorUtils.getColor(this,
                R.color.colorPrimaryOpacity10));
        ScreenUtils.setLightStatusBar(getWindow(), true);

        OnBackPressedDispatcher onBackPressedDispatcher = getOnBackPressedDispatcher();
        // With this activity as lifecycle owner, the callback swallows every back press while the
        // activity is at least started.
        onBackPressedDispatcher.addCallback(this, new BackPressedCallback(true));
    }

}
