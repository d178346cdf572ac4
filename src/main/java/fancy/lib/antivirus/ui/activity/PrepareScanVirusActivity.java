package fancy.lib.antivirus.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import ads.InterstitialAdHelper;

import baseactivity.ThinkActivity;

import fancy.lib.common.ui.view.ScanAnimationView;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import listeners.PrepareScanAdCallback;

import logging.Logger2;

/**
 * The entry of the antivirus: prepares the engine while its animation runs, then shows the
 * pre-scan interstitial and goes on to the engine-ready screen.
 */
public class PrepareScanVirusActivity extends ThinkActivity {
    public static final Logger2 logger = Logger2.createLogger(PrepareScanVirusActivity.class);

    public final Handler handler = new Handler(Looper.getMainLooper());
    public ScanAnimationView scanAnimationView;
    /** Set once the interstitial could not be shown, so the screen goes on by itself. */
    public boolean adHandled;
    public boolean opened;
    /** Set while the scan still needs to read the storage before it goes on. */
    public boolean needsPermission;

    /** Asks for the storage permission; the scan goes on once it is granted. */
    public final void requestPermission(Runnable onGranted) {
        permission.PermissionManager.getInstance(this).requestPermissions(
                new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, new permission.PermissionManager.PermissionResultCallback() {
                    @Override
                    public void onPermissionResult(boolean granted) {
                        needsPermission = !granted;
                        if (granted) {
                            onGranted.run();
                        }
                    }
                }, true);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prepare_scan_virus);
        scanAnimationView = findViewById(R.id.preparing_scan_view);
        scanAnimationView.firstImageView.setImageResource(R.drawable.ic_vector_virus);
        scanAnimationView.secondImageView.setImageResource(R.drawable.ic_vector_scanning);
        scanAnimationView.post(scanAnimationView::startScanAnimation);
        handler.postDelayed(() -> {
            if (!isFinishing()) {
                InterstitialAdHelper.showAd(this, "I_PreScanVirus", new PrepareScanAdCallback(this));
                if (adHandled) {
                    openEngineReady();
                }
            }
        }, 2000L);
    }

    public final void openEngineReady() {
        if (opened) {
            return;
        }
        opened = true;
        startActivity(new Intent(this, AntivirusEngineReadyActivity.class));
        finish();
    }

    /** A check that passes lets the screen go on to the engine-ready screen. */
    public final void applyCheckResult(boolean result) {
        if (result) {
            openEngineReady();
        }
    }

    @Override
    public final void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        scanAnimationView.stopScanAnimation();
        super.onDestroy();
    }
}
