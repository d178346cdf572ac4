/*
 * Runs a full-screen flashlight screen that toggles the torch through FlashlightController. Each
 * toggle vibrates on turn-on, swaps the button image and posts a FlashlightStateEvent so
 * ToolbarService's notification follows. The torch switches on at first creation, toggles again on
 * each new intent and is turned off on destroy if lit. Finishing waits on an interstitial ad.
 */
package fancy.lib.toolbar.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.widget.ImageView;

import ads.AdType;

import app.permission.ui.BaseActivity;

import app.ui.clicklisteners.AppActionClickListener;

import com.velvotra.core.AdsManager;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import flashlight.FlashlightController;

import ads.InterstitialAdHelper;

import logging.Logger2;

import org.greenrobot.eventbus.EventBus;

import mvp.BasePresenter;

import compat.ColorUtils;

import toolbarevents.FlashlightStateEvent;

public class FlashlightActivity extends BaseActivity<BasePresenter> {

    public static final Logger2 logger = new Logger2("FlashlightActivity");

    public FlashlightController flashController;
    public ImageView ivFlashlightButton;
    public Vibrator vibrator;

    /**
     * Acts only when the controller reports a usable flash; otherwise it just logs. The state read
     * after toggle drives the 200 ms vibration (turn-on only), the button image and the posted
     * event.
     */
    public final void switchFlash() {
        FlashlightController flashlightController = this.flashController;
        if (flashlightController.isAvailable()) {
            flashlightController.toggle();
            boolean isOn = flashlightController.isOn;

            if (isOn) {
                this.vibrator.vibrate(200L);
            }
            this.ivFlashlightButton.setImageResource(isOn ? R.drawable.img_flashlight_on : R.drawable.img_flashlight_off);
            EventBus eventBus = EventBus.getDefault();
            FlashlightStateEvent event = new FlashlightStateEvent();
            event.isOn = isOn;
            eventBus.post(event);

            return;
        }

        logger.debug("No flashlight");
    }

    @Override
    public final void finish() {
        // Both callbacks end in finishActivity, so the screen closes whether the ad is shown and
        // closed or fails.
        InterstitialAdHelper.showInterstitial(this, "I_Torch", new InterstitialAdHelper.InterstitialAdCallback() {
            @Override
            public final void onAdClosed(Activity act) {
                FlashlightActivity.this.finishActivity();
            }

            @Override
            public final void onAdFailed(Activity act, String reason) {
                FlashlightActivity.this.finishActivity();
            }
        });
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_flashlight);

        AdsManager adsManager = AdsManager.getInstance();
        adsManager.notifyAdShowed(AdType.Interstitial, "I_Torch");

        getWindow().setStatusBarColor(ColorUtils.getColor(this, R.color.bg_flashlight));

        ivFlashlightButton = (ImageView) findViewById(R.id.iv_flashlight);
        ivFlashlightButton.setOnClickListener(new AppActionClickListener(this, 5));

        // A fresh controller starts with no camera id and marked off, so the first switchFlash
        // turns it on.
        FlashlightController controller = new FlashlightController();
        controller.cameraManager = (CameraManager) getSystemService(CAMERA_SERVICE);
        controller.cameraId = null;
        controller.isOn = false;
        flashController = controller;
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        // The bundle is null only on first creation; after recreation from saved state the torch
        // is not toggled again.
        if (bundle == null) {
            switchFlash();
        }
    }

    @Override
    public final void onDestroy() {
        // Turns the torch off if it is still lit so it does not stay on after the screen is gone;
        // this also posts the off event.
        if (flashController.isAvailable() && flashController.isOn) {
            switchFlash();
        }
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // Each new intent delivered to the running activity toggles the torch.
        super.onNewIntent(intent);

        switchFlash();
    }

}
