/*
 * Shows a permission guide whose text names the app, fading it in on open and closing with no exit
 * animation. The primary button gets a qx_2 built with this activity. A
 * PermissionEnableGuideBackCallback consumes back presses, so back does nothing here.
 */
package fancy.lib.telsara.ui.activity;

import android.os.Bundle;

import com.ironsource.qx_2;

import app.permission.ui.BaseActivity;

import fancy.lib.telsara.ui.view.PermissionEnableGuideView;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import mvp.BasePresenter;

public class PermissionEnableGuideActivity extends BaseActivity<BasePresenter> {

    @Override
    public void finish() {
        super.finish();
        // Passing 0, 0 after super.finish() removes the exit animation, to match the fade-in set
        // in onCreate.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.guide_dialog_fade_in, 0);
        setContentView(R.layout.activity_permission_enable_guide);
        PermissionEnableGuideView guideView = findViewById(R.id.v_guide_enable_permission);
        String message = getString(R.string.desc_tutorial_open, getString(R.string.app_name));
        guideView.setText(message);
        guideView.setOnPrimaryButtonClicked(new qx_2(this, 21));

        getOnBackPressedDispatcher().addCallback(this, new PermissionEnableGuideBackCallback(true));
    }
}
