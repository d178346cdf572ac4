/*
 * Puts a storage permission step ahead of a subclass's work. On Android 11 and later,
 * requestStoragePermission opens the all-files-access settings with request code 1433, unless
 * FeatureGates.isConfig15On skips the check. onActivityResult then tests
 * Environment.isExternalStorageManager. Older versions request read and write external storage
 * through a PermissionManager. Both routes meet in onStoragePermissionChecked, which runs the
 * granted hook, or runs the denied hook and finishes.
 */
package app.permission.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;

import app.callback.DispatchCallback;

import app.core.FeatureGates;

import logging.Logger2;

import com.velvotra.core.AdsManager;

import com.welvelix.common.permissionguide.activity.CommonGuideDialogActivity;

import permission.PermissionManager;

import guide.StorageAccessHelper;

import mvp.BasePresenter;

public abstract class StoragePermissionActivity<P extends BasePresenter> extends BaseInterstitialActivity<P> {
    public static final Logger2 LOG3 = Logger2.getLogger(StoragePermissionActivity.class);
    public static final String[] STORAGE_PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    public PermissionManager permissionRequester;
    /**
     * Elapsed-realtime moment the permission was confirmed. It is set only on the granted path.
     */
    public long startTimeMillis;

    public abstract int getPermissionRequestCode();

    public abstract void onStoragePermissionDenied();

    public abstract void onStoragePermissionGranted();

    public final void onStoragePermissionChecked(boolean granted) {
        // Ignored once finishing, so a late result cannot start work on a closing screen.
        if (!isFinishing()) {
            if (granted) {
                this.startTimeMillis = SystemClock.elapsedRealtime();
                onStoragePermissionGranted();
                return;
            }
            onStoragePermissionDenied();
            finish();
        }
    }

    public final void requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (FeatureGates.isConfig15On(this)) {
                onStoragePermissionChecked(true);
                return;
            }
            // If the settings helper throws, this falls back to the plain settings intent with the
            // same code 1433 and shows guide 3.
            try {
                StorageAccessHelper.openManageStorageSettings(this, 1433, true);
                AdsManager.getInstance().getClass();
                AdsManager.markStartTime();
            } catch (Exception e) {
                LOG3.error((String) null, e);
                startActivityForResult(new Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION"), 1433);
                CommonGuideDialogActivity.showGuide(3, this);
                AdsManager.getInstance().getClass();
                AdsManager.markStartTime();
            }
        } else {
            PermissionManager permissionManager = this.permissionRequester;
            String[] strArr = STORAGE_PERMISSIONS;
            if (permissionManager.hasPermissions(strArr)) {
                onStoragePermissionChecked(true);
            } else {
                this.permissionRequester.requestPermissions(strArr, new DispatchCallback(this, 24), false, false);
                AdsManager.getInstance().getClass();
                AdsManager.markStartTime();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The SDK check matches the only branch that uses 1433, so a result with that code on
        // older versions is ignored.
        if (requestCode == 1433 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                onStoragePermissionChecked(true);
            } else {
                // A refusal here finishes without calling onStoragePermissionDenied, unlike the
                // runtime-permission route.
                LOG3.debug("Manager external storage permission not granted");
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Built with the subclass's request code. It must exist before requestStoragePermission
        // runs on pre-Android 11 devices.
        this.permissionRequester = new PermissionManager(this, getPermissionRequestCode());
        this.permissionRequester.register();
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy, then cleared.
        this.permissionRequester.unregister();
        this.permissionRequester = null;
        super.onDestroy();
    }
}
