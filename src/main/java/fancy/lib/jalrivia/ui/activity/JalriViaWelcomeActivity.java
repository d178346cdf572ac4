/*
 * Welcome screen for the compress feature that asks for storage access on its first creation and
 * ties the start button to the answer: a grant enables the button, and a denial closes the screen.
 * It gives no finish or task-result ad placement, and its back click and start button use
 * listeners built with this activity.
 */
package fancy.lib.jalrivia.ui.activity;

import mvp.BasePresenter;
import android.os.Bundle;
import android.widget.Button;

import com.welvelix.common.ui.view.TitleBar;

import app.telsara.MultiPurposeClickListener;

import app.handlers.ActionClickListener2;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import callbacks.ActivityCallbacks;

import app.permission.ui.StoragePermissionActivity;

public class JalriViaWelcomeActivity extends StoragePermissionActivity<BasePresenter> implements ActivityCallbacks {

    public Button startButton;

    @Override
    public final String getFinishAdPlacement() {
        return null;
    }

    @Override
    public final String getTaskResultAdPlacement() {
        return null;
    }

    @Override
    public final int getPermissionRequestCode() {
        return R.string.title_photo_compress;
    }

    @Override
    public final void onStoragePermissionDenied() {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_compress_welcome);
        TitleBar titleBar = findViewById(com.ironsource.sdk.mediation.R.id.title_bar);
        TitleBar.Configure titleBarConfigure = titleBar.getConfigure();
        titleBarConfigure.setTitle(R.string.title_photo_compress);
        titleBarConfigure.setBackClickListener(new ActionClickListener2(this, 25));
        titleBarConfigure.apply();

        // Bound before the permission request below, so the button exists even if the grant
        // callback arrives right away.
        startButton = findViewById(R.id.btn_start);
        startButton.setOnClickListener(new MultiPurposeClickListener(this, 2));
        // Not asked again when the activity is rebuilt from saved state.
        if (savedInstanceState == null) {
            requestStoragePermission();
        }
    }

    @Override
    public final void onStoragePermissionGranted() {
        startButton.setEnabled(true);
    }

    @Override
    public final void onDelayedResume() {
    }

    public static final  int DEFAULT_VALUE = 0;
}
