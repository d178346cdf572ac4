/*
 * Presents the lock screen for the package in the "package_name" extra, showing that app's title
 * and icon and an optional fake crash cover. Unlock comes by password through LockingView's
 * listener, or by fingerprint through FingerprintManager while the activity is started. On unlock
 * it marks the package as the engine's pending unlock, clears the shared LockingScreenView's
 * showing flag and may open new break-in alerts. On a wrong attempt it may take a front-camera
 * photo and store a break-in report. It links itself into the LockingScreenView held by
 * LockingScreenController and clears that link in onDestroy if it still points here.
 */
package fancy.lib.applock.business.lockingscreen;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.applock.db.AppLockDatabase;
import app.applock.db.BreakInReportDao;
import applock.AppLockManager;
import auth.FingerprintCallback;
import fancy.lib.applock.ui.activity.BreakInAlertsAfterUnlockActivity;
import fancy.lib.applock.ui.view.LockingView;
import fancyoptimizer.clean.security.battery.phonemaster.R;
import fingerprint.FingerprintManager;
import model.AppInfo;
import model.LockedAppInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The locking screen over a locked app. The right password, or a fingerprint when that is on,
 * lets the app through once; back goes to the home screen.
 */
public class AppLockingActivity extends AppCompatActivity implements LockingView.UnlockListener, FingerprintCallback {
    public String packageName;
    public LockingView lockingView;
    public boolean fingerprintEnabled;
    public int wrongAttempts;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_locking);
        lockingView = findViewById(R.id.locking_view);
        lockingView.listener = this;
        SharedPreferences prefs = getSharedPreferences("app_lock", MODE_PRIVATE);
        // The fingerprint setting is read only here, so a reused instance that receives
        // onNewIntent keeps the value read at creation.
        fingerprintEnabled = prefs != null && prefs.getBoolean("fingerprint_unlock_enabled", false);
        // onCreate and onNewIntent both go through showPackage, so a reused single-top instance
        // switches to the new package.
        showPackage(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showPackage(intent);
    }

    private void showPackage(Intent intent) {
        packageName = intent.getStringExtra("package_name");
        LockingScreenView screen = LockingScreenController.getInstance(this).lockingScreen;
        if (screen != null) {
            // Linking this instance to the shared view lets dismiss() there finish it.
            screen.activity = this;
        }
        AppInfo appInfo = new AppInfo(packageName);
        appInfo.loadLabel(this);
        lockingView.titleView.setText(appInfo.label);
        showDisguise(appInfo);
        try {
            Drawable icon = getPackageManager().getApplicationIcon(packageName);
            lockingView.iconView.setImageDrawable(icon);
        } catch (Exception e) {
            lockingView.iconView.setImageResource(android.R.drawable.sym_def_app_icon);
        }
    }

    /**
     * With disguise lock on and the app marked for it, a fake crash message covers the locking
     * view: OK leaves the app, a long press on OK shows the locking view.
     */
    private void showDisguise(AppInfo appInfo) {
        final View disguise = findViewById(R.id.v_disguise);
        SharedPreferences prefs = getSharedPreferences("app_lock", MODE_PRIVATE);
        boolean disguised = false;
        if (prefs != null && prefs.getBoolean("disguise_enabled", false)) {
            for (LockedAppInfo info : app.lock.AppLockManager.getInstance(this).getLockedAppInfos()) {
                // disguised becomes true if any locked entry has disguise on and matches this
                // package; |= keeps it true for the rest of the loop.
                disguised |= info.disguiseLock && info.packageName.equals(packageName);
            }
        }
        // Visibility is set in both directions because the same instance can be reused for another
        // package through onNewIntent.
        disguise.setVisibility(disguised ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.tv_message)).setText(getString(R.string.dialog_message_fake_force_stop,
                appInfo.label == null ? packageName : appInfo.label));
        View ok = findViewById(R.id.btn_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK behaves like back: it goes to the home screen and finishes, leaving the
                // locked app unopened.
                onBackPressed();
            }
        });
        ok.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so no click follows it and the user
                // stays on the revealed locking view.
                disguise.setVisibility(View.GONE);
                return true;
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        if (fingerprintEnabled) {
            // Listening is paired with stopListening in onStop, so it runs only while the activity
            // is started.
            FingerprintManager.getInstance(this).startIdentify(this);
        }
    }

    @Override
    public void onStop() {
        if (fingerprintEnabled) {
            FingerprintManager.getInstance(this).stopListening();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        LockingScreenView screen = LockingScreenController.getInstance(this).lockingScreen;
        // State is cleared only when the view still points to this instance; a newer instance may
        // have replaced the link.
        if (screen != null && screen.activity == this) {
            screen.activity = null;
            screen.showing = false;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        // NEW_TASK lets the launcher come forward over the locked app instead of returning to it.
        home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(home);
        finish();
    }

    /**
     * Lets the unlocked package pass the engine once, and starts its delay when delay lock is on.
     * New break-in alerts are shown after the unlock.
     */
    @Override
    public final void onUnlocked() {
        AppLockManager engine = AppLockManager.instance;
        // The engine is null when the monitor service is not running, because that service
        // publishes it in onCreate and clears it in onDestroy; the screen still closes in that
        // case.
        if (engine != null) {
            engine.pendingUnlockPackage = packageName;
            if (engine.delayLockEnabled) {
                engine.delayLockController.markLocked(packageName);
            }
        }
        LockingScreenView screen = LockingScreenController.getInstance(this).lockingScreen;
        if (screen != null) {
            screen.showing = false;
        }
        // try-with-resources closes the cursor. The alerts screen is started before finish(), so
        // it is opened from this activity.
        try (Cursor newAlerts = new BreakInReportDao(this, AppLockDatabase.getInstance(this)).getNewAlerts()) {
            if (newAlerts.getCount() > 0) {
                startActivity(new Intent(this, BreakInAlertsAfterUnlockActivity.class));
            }
        }
        finish();
    }

    /**
     * With break-in alerts on, the try after the allowed number of wrong ones takes a photo with
     * the front camera and records it.
     */
    @Override
    public final void onWrongAttempt(String attempt) {
        // The counter is never reset, so it spans every package this instance shows.
        wrongAttempts++;
        SharedPreferences prefs = getSharedPreferences("app_lock", MODE_PRIVATE);
        // Example: with the default allowance of 2, only the third wrong attempt takes a photo;
        // the fourth and later do not, since the check is equality.
        if (prefs == null || !prefs.getBoolean("break_in_alert_enabled", false)
                || wrongAttempts != prefs.getInt("break_in_alert_entries_allowed", 2) + 1
                || checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        takeIntruderPhoto(attempt, prefs.getInt("lock_type", 1));
    }

    @SuppressWarnings("deprecation")
    public final void takeIntruderPhoto(final String attempt, final int lockType) {
        int front = -1;
        Camera.CameraInfo info = new Camera.CameraInfo();
        // The loop keeps the last front-facing camera found. If there is none, front stays -1 and
        // no photo is taken.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                front = i;
            }
        }
        if (front < 0) {
            return;
        }
        final Camera camera;
        try {
            camera = Camera.open(front);
        } catch (RuntimeException e) {
            return;
        }
        try {
            // An off-screen SurfaceTexture gives the preview a target with no visible view, and
            // the preview must be running before takePicture.
            camera.setPreviewTexture(new SurfaceTexture(0));
            camera.startPreview();
        } catch (RuntimeException | IOException e) {
            // The camera is released before giving up, so a failed preview does not hold it.
            camera.release();
            return;
        }
        // The package is captured now because onNewIntent may change the field before the picture
        // callback runs.
        final String lockedPackage = packageName;
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera c) {
                // Releasing first frees the camera even when saving fails below.
                camera.release();
                File dir = new File(getFilesDir(), "break_in_alerts");
                long now = System.currentTimeMillis();
                // The file name and the report's timestamp use the same millisecond value.
                File photo = new File(dir, now + ".jpg");
                if (!dir.isDirectory() && !dir.mkdirs()) {
                    return;
                }
                try (FileOutputStream out = new FileOutputStream(photo)) {
                    out.write(data);
                } catch (IOException e) {
                    // A report is inserted only after the photo file has been written.
                    return;
                }
                BreakInReportDao.BreakInReport report = new BreakInReportDao.BreakInReport();
                report.timestamp = now;
                report.photoPath = photo.getAbsolutePath();
                report.lockingType = lockType;
                report.wrongAttemptCode = attempt;
                report.packageName = lockedPackage;
                new BreakInReportDao(AppLockingActivity.this, AppLockDatabase.getInstance(AppLockingActivity.this)).insertReport(report);
            }
        });
    }

    @Override
    public final void onAuthenticationFailed() {
    }

    @Override
    public final void onAuthenticationError(int errorId) {
    }

    @Override
    public final void onAuthenticationSucceeded() {
        // A successful fingerprint takes the same unlock path as a correct password.
        onUnlocked();
    }
}
